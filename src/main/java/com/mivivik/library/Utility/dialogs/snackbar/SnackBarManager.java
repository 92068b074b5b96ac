/*
 * Shows snackbars by binding one shared SnackbarAdapter and one swipe ItemTouchHelper to whichever
 * RecyclerView is the current host, and passes listener calls straight to the adapter.
 * initialize(rd) also remembers that view as the default host. displayIn switches to another host
 * without changing the default, and displayInDefault goes back to the default. The adapter and
 * helper are created once and reused, so the stacked snackbars survive a host switch. count and
 * the forwarding calls need an earlier initialize or displayIn, because that is where the adapter
 * is created.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;

import java.util.ArrayList;
import java.util.List;

public class SnackBarManager implements SnackbarListener {


    private RecyclerView snackbarsHolder;
    private RecyclerView snackBarDefault;
    private SnackbarAdapter snackbarAdapter;
    private ItemTouchHelper touchHelper;
    private boolean marginBottomVisible = false;


    public void displayIn(RecyclerView rd) {
        initialize(rd, false);
    }

    public void displayInDefault() {
        initialize(null, false);
    }

    public void initialize(RecyclerView rd) {
        initialize(rd, true);
    }

    private void initialize(RecyclerView rd, boolean asDefault) {
        if (snackbarAdapter == null) {
            snackbarAdapter = new SnackbarAdapter(new ArrayList<>());
        }
        if (touchHelper == null) {
            final RecyclerSimpleCallback callbackClass = new RecyclerSimpleCallback(snackbarAdapter);
            touchHelper = new ItemTouchHelper(callbackClass);
        }

        // Detaches the adapter from the previous host so two views never show the same items.
        if (snackbarsHolder != null) {
            snackbarsHolder.setAdapter(null);
        }

        // A null host falls back to the remembered default; if there is no default, it returns
        // after only detaching the old host.
        if (rd == null) {
            if (snackBarDefault != null) {
                initialize(snackBarDefault, false);
            }
            return;
        }

        snackbarsHolder = rd;
        if (asDefault) this.snackBarDefault = rd;

        LinearLayoutManager layout = new LinearLayoutManager(snackbarsHolder.getContext(), LinearLayoutManager.VERTICAL, false);
        snackbarsHolder.setLayoutManager(layout);
        // Attaching to the new host also moves the swipe handling off the previous view.
        touchHelper.attachToRecyclerView(snackbarsHolder);
        snackbarsHolder.setAdapter(snackbarAdapter);

        // Applies the stored margin state to the new host so it matches the old one.
        updateBottomBarMargin(marginBottomVisible);
    }

    public int count() {
        return snackbarAdapter.getItemCount();
    }

    @Override
    public void addNoInternetMessage() {
        snackbarAdapter.addNoInternetMessage();
    }

    @Override
    public void removeNoIntenetMessage() {
        snackbarAdapter.removeNoIntenetMessage();
    }

    @Override
    public void addSnackbar(SnackbarModel snackbarModel) {
        snackbarAdapter.add(snackbarModel);
    }

    public void addSnackbars(List<SnackbarModel> snackbarModels, boolean animate) {
        snackbarAdapter.add(snackbarModels, animate);
    }

    @Override
    public void removeSnackbar(SnackbarModel snackbarModel) {
        snackbarAdapter.remove(snackbarModel);
    }

    @Override
    public void removeSnackbar(int hash) {
        snackbarAdapter.removeId(hash);
    }

    @Override
    public void removeAll() {
        snackbarAdapter.removeAll();
    }

    @Override
    public void updateBottomBarMargin(boolean marginVisible) {
        marginBottomVisible = marginVisible;
        // The cast requires the host's parent to be a RelativeLayout; when visible, the bottom
        // margin becomes 58 dp converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) snackbarsHolder.getLayoutParams();
        if (marginVisible) {
            layoutParams.bottomMargin = Screen.dpToPx(58.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
        snackbarsHolder.setLayoutParams(layoutParams);
    }
}
