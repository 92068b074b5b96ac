/*
 * Shows a plain framework Fragment as an overlay inside the activity's root overlay container and
 * removes it again. While resumed it is registered on the event bus as a navigation listener. A
 * back press or any navigation request therefore closes it. Both show and dismiss act only when
 * the context is an Activity that is the task root; otherwise they log an IllegalStateException.
 * Transaction failures are logged, not rethrown.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;

import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class AppLibDialog extends Fragment implements NavigationWatchListener {
    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so the overlay reacts to back presses
        // and navigation only while it is in front.
        Event.Bus.register(NavigationWatchListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(NavigationWatchListener.class, this);
    }

    @Override
    public void onBackPressed(CancellationToken cancellationToken) {
        // Cancelling the token consumes the back press, so closing the overlay is all it does.
        cancellationToken.cancel().addMsg("Cancelled by search dialog");
        dismiss();
    }

    /**
     * Gets the context from IM.context(), while dismiss uses Tools.getContext().
     */
    public void show() {
        Context context = IM.context();
        if (context instanceof Activity && ((Activity) context).isTaskRoot()) {
            try {
                FragmentTransaction fragmentTransaction = ((Activity) context).getFragmentManager().beginTransaction();
                // The fragment is tagged with its simple class name.
                fragmentTransaction.add(R.id.layout_root_overlay, this, getClass().getSimpleName());
                fragmentTransaction.commit();
            } catch (Exception e) {
                Log.exs("Cant display Dialog", e);
            }
        } else {
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
        }
    }

    protected void dismiss() {
        Context context = Tools.getContext();
        if (context instanceof Activity && ((Activity) context).isTaskRoot()) {
            try {
                FragmentTransaction fragmentTransaction = ((Activity) context).getFragmentManager().beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
            } catch (Exception e) {
                Log.exs("Cant display Dialog", e);
            }
        } else {
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
        }
    }

    @Override
    public void requestNavigation(CancellationToken cancellationToken, BaseViewFragment newFragment) {
        dismiss();
    }
}
