/*
 * Intro fragment that pages through IntroSlideAdapter slides with dot indicators and skip, next
 * and repeat controls, and also steers login. It resets local data when a stored-session integrity
 * check fails, and on resume it calls reLoginUser when auto-login applies. Once the user is logged
 * in, it asks AppLibMainActivity to move on, either at resume or through userStateChanged while
 * resumed. It also displays the app's version name.
 */
package com.mivivik.library.Pages.Intro.intro_slide;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Pages.Intro.intro_slide.adapter.IntroSlideAdapter;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.google.android.material.tabs.TabLayout;
import com.inverce.mod.core.IM;

@Deprecated
public class IntroLoginPage extends BasePageFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @SuppressWarnings("unused")
    public static IntroLoginPage newInstance() {
        return new IntroLoginPage();
    }

    private ViewPager introViewPager;
    private TabLayout dotsView;
    private TextView skipTv, nextTv, repeatTv;
    private TextView versionInfo;
    Dialog dialog;
    boolean isCheckingOffers;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_intro_login, container, false);
        IntroSlideAdapter slideAdapter = new IntroSlideAdapter(getChildFragmentManager());
        findViews(view);

        introViewPager.setAdapter(slideAdapter);
        dotsView.setupWithViewPager(introViewPager);
        introViewPager.addOnPageChangeListener(this);

        skipTv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        repeatTv.setOnClickListener(this);

        // just to reset the value - we want that help only once.
        if (DataSource.SHOW_HELP_WIZARD.getValue()) {
            DataSource.SHOW_HELP_WIZARD.setValue(false);
        } else {
            // When the help wizard was already shown, the pager jumps straight to the last slide
            // without animation.
            introViewPager.setCurrentItem(slideAdapter.getCount() - 1, false);
        }

        // Storage is checked only when a session exists or is about to be restored; on failure the
        // exception is reported, the data source is reset and the user's stored state is cleared.
        if (User.shouldAutoLogin() || User.getInstance().isLoggedIn()) {
            if (!DataSource.checkIntegrity()) {
                Exception ex = new IllegalStateException("DataBase integrity check has failed for device");
                Tools.getReporter().reportException(ex);

                DataSource.reset();
                User.getInstance().clearAll();
            }
        }

        // Any failure looking up the version name is ignored, leaving the label's layout text;
        // versionInfo is null-checked because findViewById returns null when the layout lacks that
        // view.
        try {
            PackageManager pm = Tools.getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(Tools.getContext().getPackageName(), 0);
            String version = info.versionName;
            if (versionInfo != null)
                versionInfo.setText("" + version);
        } catch (Exception e) {
        }

        return view;
    }

    private void findViews(View view) {
        introViewPager = view.findViewById(R.id.intro_login_view_pager);
        dotsView = view.findViewById(R.id.intro_login_tab_layout);
        skipTv = view.findViewById(R.id.intro_login_skip);
        nextTv = view.findViewById(R.id.intro_login_next);
        repeatTv = view.findViewById(R.id.intro_login_repeat);
        versionInfo = view.findViewById(R.id.version_info);
    }

    @Override public void onResume() {
        super.onResume();

        // A logged-in user is sent onward by the host activity straight away; otherwise
        // reLoginUser runs only when auto-login applies.
        if (User.getInstance().isLoggedIn()) {
            if (getActivity() instanceof AppLibMainActivity) {
                AppLibMainActivity activity = Tools.getAppLibActivity();

                if (activity != null) {
                    activity.proceedAsNeeded(false, true);
                }
            }
        } else {
            if (User.shouldAutoLogin()){
                // log in user.
                User.getInstance().reLoginUser();
            }
        }
    }

    @Override public void userStateChanged(User mUser, ModuleVisibility previous, ModuleVisibility newVisibility) {
        super.userStateChanged(mUser, previous, newVisibility);

        // Acts on a switch to LOGGED only while the page is resumed; when it is not, onResume
        // covers the logged-in case once the page comes back.
        if (newVisibility == ModuleVisibility.LOGGED) {
            if (getActivity() instanceof AppLibMainActivity) {
                if (isResumed()) {

                    AppLibMainActivity activity = Tools.getAppLibActivity();
                    if (activity != null) {
                        activity.proceedAsNeeded(false, true);
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Skip jumps to slide index 4 and leaves only the repeat button visible.
        if (id == R.id.intro_login_skip) {
            hideTexts(true);
            introViewPager.setCurrentItem(4);
        } else if (id == R.id.intro_login_next) {
            // Button visibility is set for the current index before advancing; onPageSelected then
            // recalculates it for the newly selected page.
            int currentItemOnScreen = introViewPager.getCurrentItem();
            isCheckLoginPage(currentItemOnScreen);
            introViewPager.setCurrentItem(currentItemOnScreen + 1);
        } else if (id == R.id.intro_login_repeat) {
            hideTexts(false);
            introViewPager.setCurrentItem(0);
        }
    }

    private void hideTexts(boolean hide) {
        if (hide) {
            skipTv.setVisibility(View.GONE);
            nextTv.setVisibility(View.GONE);
            repeatTv.setVisibility(View.VISIBLE);
        } else {
            skipTv.setVisibility(View.VISIBLE);
            nextTv.setVisibility(View.VISIBLE);
            repeatTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only repeat when the index equals PAGES_NUMBER, and skip plus next otherwise. Because
     * onPageSelected passes position + 1, repeat-only applies when the selected position is
     * PAGES_NUMBER minus one.
     */
    private void isCheckLoginPage(int currentPage) {
        if (IntroSlideAdapter.PAGES_NUMBER == currentPage) {
            hideTexts(true);
        } else {
            hideTexts(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        isCheckLoginPage(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void requestNavigation(CancellationToken token, BaseViewFragment tab) {
        super.requestNavigation(token, tab);
        // Dismisses any progress dialog still open when navigation away from this page is
        // requested.
        cancelDialog();
    }

    /**
     * Replaces any open progress dialog with an indeterminate, non-cancelable one showing the
     * given string.
     */
    private void showDialog(@StringRes int messageRes) {
        cancelDialog();
        this.dialog = ProgressDialog.show(IM.context(), null, IM.resources().getString(messageRes), true, false);
    }

    private void cancelDialog() {
        Tools.cancel(dialog);
    }
}
