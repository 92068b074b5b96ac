/*
 * Gives typed access to the views of the page_join_program_register_successful layout so callers
 * need no findViewById calls or casts. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up thirteen descendant views by id, one after another, and either
 * returns a binding holding all of them or throws NullPointerException naming the first id it
 * could not find. An instance holds only final references into that one tree, and getRoot returns
 * the same RelativeLayout on every call.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * The constructor is private, so instances come only from bind, and bind calls it only after every
 * lookup has returned a view; every public field is therefore non-null for the life of the object.
 */
public final class PageJoinProgramRegisterSuccessfulBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageJoinProgramRegisterSuccessfulAddChild;

  @NonNull
  public final RadioGroup pageJoinProgramRegisterSuccessfulChildRadioGroup;

  @NonNull
  public final RecyclerView pageJoinProgramRegisterSuccessfulChildrenList;

  @NonNull
  public final TextView pageJoinProgramRegisterSuccessfulChildrenTitle;

  @NonNull
  public final Button pageJoinProgramRegisterSuccessfulExit;

  /**
   * This radio button and the next are looked up from rootView on their own, not through the radio
   * group field; bind requires both to exist.
   */
  @NonNull
  public final AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioHaveChildren;

  @NonNull
  public final AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioNotHaveChildren;

  @NonNull
  public final SimpleNavigationBar pageSearchTopBar;

  @NonNull
  public final ProgressBar progresBarAddChild;

  /**
   * Stores references without checking them; each must come from the tree under rootView, which
   * bind ensures by finding every view beneath that root.
   */
  private PageJoinProgramRegisterSuccessfulBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesOverlayMenu, @NonNull LinearLayout modulesTop,
      @NonNull Button pageJoinProgramRegisterSuccessfulAddChild,
      @NonNull RadioGroup pageJoinProgramRegisterSuccessfulChildRadioGroup,
      @NonNull RecyclerView pageJoinProgramRegisterSuccessfulChildrenList,
      @NonNull TextView pageJoinProgramRegisterSuccessfulChildrenTitle,
      @NonNull Button pageJoinProgramRegisterSuccessfulExit,
      @NonNull AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioHaveChildren,
      @NonNull AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioNotHaveChildren,
      @NonNull SimpleNavigationBar pageSearchTopBar, @NonNull ProgressBar progresBarAddChild) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageJoinProgramRegisterSuccessfulAddChild = pageJoinProgramRegisterSuccessfulAddChild;
    this.pageJoinProgramRegisterSuccessfulChildRadioGroup = pageJoinProgramRegisterSuccessfulChildRadioGroup;
    this.pageJoinProgramRegisterSuccessfulChildrenList = pageJoinProgramRegisterSuccessfulChildrenList;
    this.pageJoinProgramRegisterSuccessfulChildrenTitle = pageJoinProgramRegisterSuccessfulChildrenTitle;
    this.pageJoinProgramRegisterSuccessfulExit = pageJoinProgramRegisterSuccessfulExit;
    this.pageJoinProgramRegisterSuccessfulRadioHaveChildren = pageJoinProgramRegisterSuccessfulRadioHaveChildren;
    this.pageJoinProgramRegisterSuccessfulRadioNotHaveChildren = pageJoinProgramRegisterSuccessfulRadioNotHaveChildren;
    this.pageSearchTopBar = pageSearchTopBar;
    this.progresBarAddChild = progresBarAddChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static PageJoinProgramRegisterSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJoinProgramRegisterSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent; parent, when given, only supplies layout params. With true, the returned view
    // would be parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.page_join_program_register_successful, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as its root is a RelativeLayout containing all
   * thirteen ids; any other root type throws ClassCastException at the constructor call.
   */
  @NonNull
  public static PageJoinProgramRegisterSuccessfulBinding bind(@NonNull View rootView) {
    // Every lookup assigns this first, so after a break it holds exactly the id of the view that
    // was not found.
    int id;
    // A break leaves this labelled block, skips the return and falls through to the throw below;
    // the block never ends normally because its last statement returns.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first is
      // reported: with modules_top and page_search_top_bar both missing, the message names
      // modules_top.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_add_child;
      Button pageJoinProgramRegisterSuccessfulAddChild = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulAddChild == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_child_radio_group;
      RadioGroup pageJoinProgramRegisterSuccessfulChildRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulChildRadioGroup == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_children_list;
      RecyclerView pageJoinProgramRegisterSuccessfulChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulChildrenList == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_children_title;
      TextView pageJoinProgramRegisterSuccessfulChildrenTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulChildrenTitle == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_exit;
      Button pageJoinProgramRegisterSuccessfulExit = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulExit == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_radio_have_children;
      AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioHaveChildren = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulRadioHaveChildren == null) {
        break missingId;
      }

      id = R.id.page_join_program_register_successful_radio_not_have_children;
      AppCompatRadioButton pageJoinProgramRegisterSuccessfulRadioNotHaveChildren = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRegisterSuccessfulRadioNotHaveChildren == null) {
        break missingId;
      }

      id = R.id.page_search_top_bar;
      SimpleNavigationBar pageSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTopBar == null) {
        break missingId;
      }

      id = R.id.progres_bar_add_child;
      ProgressBar progresBarAddChild = ViewBindings.findChildViewById(rootView, id);
      if (progresBarAddChild == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new PageJoinProgramRegisterSuccessfulBinding((RelativeLayout) rootView, closeBtn,
          modulesBottom, modulesOverlayMenu, modulesTop, pageJoinProgramRegisterSuccessfulAddChild,
          pageJoinProgramRegisterSuccessfulChildRadioGroup,
          pageJoinProgramRegisterSuccessfulChildrenList, pageJoinProgramRegisterSuccessfulChildrenTitle,
          pageJoinProgramRegisterSuccessfulExit, pageJoinProgramRegisterSuccessfulRadioHaveChildren,
          pageJoinProgramRegisterSuccessfulRadioNotHaveChildren, pageSearchTopBar, progresBarAddChild);
    }
    // getResourceName turns the int id back into its full package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
