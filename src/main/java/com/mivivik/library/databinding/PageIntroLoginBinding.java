/*
 * Binds the page_intro_login layout: bind looks up six required views under the RelativeLayout
 * root by id (three TextViews named for next, repeat and skip, a TabLayout, a ViewPager and a
 * version TextView) and stores them in final public fields beside the root. Both inflate overloads
 * end in bind. A missing view aborts with a NullPointerException naming its resource, and the
 * constructor is reached only after every lookup succeeds, so a built binding has all fields set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.R;
import com.google.android.material.tabs.TabLayout;

public final class PageIntroLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introLoginNext;

  @NonNull
  public final TextView introLoginRepeat;

  @NonNull
  public final TextView introLoginSkip;

  @NonNull
  public final TabLayout introLoginTabLayout;

  @NonNull
  public final ViewPager introLoginViewPager;

  @NonNull
  public final TextView versionInfo;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private PageIntroLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introLoginNext, @NonNull TextView introLoginRepeat,
      @NonNull TextView introLoginSkip, @NonNull TabLayout introLoginTabLayout,
      @NonNull ViewPager introLoginViewPager, @NonNull TextView versionInfo) {
    this.rootView = rootView;
    this.introLoginNext = introLoginNext;
    this.introLoginRepeat = introLoginRepeat;
    this.introLoginSkip = introLoginSkip;
    this.introLoginTabLayout = introLoginTabLayout;
    this.introLoginViewPager = introLoginViewPager;
    this.versionInfo = versionInfo;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIntroLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageIntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the layout root, which bind needs; parent only contributes layout
    // params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.page_intro_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageIntroLoginBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id still
    // holding the failing id; for example, if intro_login_skip is absent, the first two lookups
    // succeed, id is R.id.intro_login_skip when the break happens, and the error names that
    // resource.
    missingId: {
      id = R.id.intro_login_next;
      TextView introLoginNext = ViewBindings.findChildViewById(rootView, id);
      if (introLoginNext == null) {
        break missingId;
      }

      id = R.id.intro_login_repeat;
      TextView introLoginRepeat = ViewBindings.findChildViewById(rootView, id);
      if (introLoginRepeat == null) {
        break missingId;
      }

      id = R.id.intro_login_skip;
      TextView introLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (introLoginSkip == null) {
        break missingId;
      }

      id = R.id.intro_login_tab_layout;
      TabLayout introLoginTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLoginTabLayout == null) {
        break missingId;
      }

      id = R.id.intro_login_view_pager;
      ViewPager introLoginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introLoginViewPager == null) {
        break missingId;
      }

      id = R.id.version_info;
      TextView versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast throws
      // ClassCastException if the view is not a RelativeLayout.
      return new PageIntroLoginBinding((RelativeLayout) rootView, introLoginNext, introLoginRepeat,
          introLoginSkip, introLoginTabLayout, introLoginViewPager, versionInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
