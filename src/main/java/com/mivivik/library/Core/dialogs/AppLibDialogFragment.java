/*
 * Base for support-library dialog fragments that close on back press or on any navigation request
 * while resumed. show logs diagnostics and reports when the activity it got differs from
 * IM.activity(). It opens the dialog only if there is an activity that has not yet reached the
 * Paused lifecycle state. The argument helpers add values to the fragment's argument bundle and
 * return the fragment, so they can be chained before show. Every dismissal posts a
 * DialogDismissListener event.
 */
package com.mivivik.library.Core.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Modules.MiviVikProduct.DialogDismissListener;
import com.mivivik.library.Utility.LastActivityResumed;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Lifecycle;
import com.inverce.mod.core.interfaces.LifecycleState;
import com.inverce.mod.events.Event;

import java.io.Serializable;

public class AppLibDialogFragment extends DialogFragment implements NavigationWatchListener {

    @Override
    public void onResume() {
        super.onResume();
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NavigationWatchListener.class, this);

        // Hides the keyboard for whatever view has focus, so it does not stay open after the
        // dialog leaves the foreground.
        if (getView() != null) {
            UI.hideSoftInput(getView().findFocus());
        }
    }

    public void show() {
        FragmentActivity activity = IM.activitySupport();

        Log.e("LastActivity", "%s is root: %s", LastActivityResumed.getActivity(), LastActivityResumed.getActivity() != null && LastActivityResumed.getActivity().isTaskRoot());
        Log.e("IM.Activity", "%s is root: %s", IM.activity(), IM.activity() != null && IM.activity().isTaskRoot());
        Log.e("IM.STATIC_CREATED", AppConfig.Timings.STATIC_CREATED.get() + "");
        Log.e("IM.APP_ON_CREATE", AppConfig.Timings.APP_ON_CREATE.get() + "");
        Log.e("IM.ACTIVITY_ON_CREATE", AppConfig.Timings.ACTIVITY_ON_CREATE.get() + "");
        Log.e("IM.ACTIVITY_ON_RESUME", AppConfig.Timings.ACTIVITY_ON_RESUME.get() + "");

        // Only reported, not enforced; the show still goes ahead.
        if (activity != IM.activity()) {
            Tools.getReporter().reportException(new IllegalStateException("last activity is not IM ACTIVITY"));
        }

        // Uses enum order: a state is accepted only if it comes before Paused in LifecycleState.
        // The fragment's hashCode is the manager tag.
        if (activity != null && Lifecycle.getActivityState().ordinal() < LifecycleState.Paused.ordinal()) {
            try {
                show(activity.getSupportFragmentManager(), hashCode() + "");
            } catch (Exception e) {
                Log.exs("Cant display Dialog", e);
                Tools.getReporter().reportException(e);
            }
        } else {
            IllegalStateException ex = new IllegalStateException("Last activity is not taks root");
            Log.ex("InfoDialog", ex);
            Log.e("InfoDialog", "%s is root: %s", activity, activity != null && activity.isTaskRoot());
            Tools.getReporter().reportException(ex);
        }
    }

    @Override
    public void onBackPressed(CancellationToken cancellationToken) {
        cancellationToken.cancel().addMsg("Canceled by dialog hiding");

        if (getView() != null) {
            UI.hideSoftInput(getView().findFocus());
        }

        dismiss();
    }

    /**
     * Reuses any existing bundle, so earlier values stay unless the same key is written again; the
     * returned type is an unchecked cast chosen by the caller.
     */
    public <T extends AppLibDialogFragment> T addArgumentInt(String key, int value) {
        Bundle arguments;
        if (getArguments() != null) {
            arguments = getArguments();
        } else {
            arguments = new Bundle();
        }

        arguments.putInt(key, value);
        setArguments(arguments);

        return (T) this;
    }

    /**
     * Returns defValue when there is no bundle or the key is missing.
     */
    public int getArgumentInt(String key, int defValue) {
        if (getArguments() != null) {
            return getArguments().getInt(key, defValue);
        }

        return defValue;
    }

    public <T extends AppLibDialogFragment> T addArgumentString(String key, String value) {
        Bundle arguments;
        if (getArguments() != null) {
            arguments = getArguments();
        } else {
            arguments = new Bundle();
        }

        arguments.putString(key, value);
        setArguments(arguments);

        return (T) this;
    }

    public String getArgumentString(String key, String defValue) {
        if (getArguments() != null) {
            return getArguments().getString(key, defValue);
        }

        return defValue;
    }

    public <T extends AppLibDialogFragment> T addArgumentSerializable(String key, Serializable value) {
        Bundle arguments;
        if (getArguments() != null) {
            arguments = getArguments();
        } else {
            arguments = new Bundle();
        }

        arguments.putSerializable(key, value);
        setArguments(arguments);

        return (T) this;
    }

    /**
     * Returns null when there is no bundle or the key is missing; the cast to T is unchecked.
     */
    public <T extends Serializable> T getArgumentSerializable(String key) {
        if (getArguments() != null) {
            return (T) getArguments().getSerializable(key);
        }

        return null;
    }

    @Override
    public void requestNavigation(CancellationToken cancellationToken, BaseViewFragment newFragment) {
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            // super.dismiss() can throw once the activity has saved its state;
            // dismissAllowingStateLoss is tried next, and any error from it is only logged.
            super.dismiss();
        }catch (Exception ex) {
            try {
                dismissAllowingStateLoss();
            }catch (Exception ex2) {
                Log.ex(ex2);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sent on every dismissal, whether it came from back press, navigation or user action.
        Event.Bus.post(DialogDismissListener.class).onDialogDismiss();
    }
}
