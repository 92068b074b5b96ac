/*
 * Hosts a TopSheetDialog in a support dialog fragment and offers show() for use without passing a
 * fragment manager. It takes the current support activity from IM and shows itself only while the
 * reported lifecycle state ranks before Paused. Otherwise, or when showing throws, it logs and
 * reports the problem instead of throwing.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Lifecycle;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.interfaces.LifecycleState;

public class TopSheetDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Always uses the fixed top sheet theme, so the context theme lookup in TopSheetDialog is
        // never needed here.
        return new TopSheetDialog(getContext(), R.style.Theme_Design_Light_TopSheetDialog);
    }


    public void show() {
        final FragmentActivity activity = IM.activitySupport();

        // Only reported; showing continues with the support activity.
        if(activity != IM.activity())
            Tools.getReporter().reportException(new IllegalStateException("last activity is not IM ACTIVITY"));

        // Relies on the declaration order of LifecycleState: only states declared before Paused
        // allow showing.
        if(activity != null && Lifecycle.getActivityState().ordinal() < LifecycleState.Paused.ordinal()) {
            try {
                show(activity.getSupportFragmentManager(), hashCode() + "");
            } catch (Exception e) {
                Log.exs("Cant display Dialog", e);
                Tools.getReporter().reportException(e);
            }
        }else
        {
            // Reached when there is no activity or it is paused or later; nothing is shown, and
            // the root status is logged for diagnosis.
            IllegalStateException e = new IllegalStateException("Last activity is not taks root");
            Log.ex("InfoDialog", e);
            Log.e("InfoDialog", "%s is root: %s", String.valueOf(activity), String.valueOf(activity != null && activity.isTaskRoot()));
            Tools.getReporter().reportException(e);
        }
    }
}
