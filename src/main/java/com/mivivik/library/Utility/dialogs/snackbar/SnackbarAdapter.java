/*
 * Renders a stack of SnackbarModel in a RecyclerView, using SnackbarDialogButton rows for button
 * models and SnackbarDialogImage rows for all others. The list passed in is shared with the caller
 * and sorted once, in place, at construction. Later single inserts go to the top, except the
 * no-internet model, which goes to the bottom. Binding a row schedules its removal on the UI
 * thread after the model's show time. One reused no-internet model, guarded by a flag, makes
 * addNoInternetMessage add it at most once.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarButtonModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarImageModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarNoInternetModel;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SnackbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int WITH_IMAGE = 0, WITH_BUTTON = 1;
    private List<SnackbarModel> stack;
    private SnackbarNoInternetModel noInternetMessage = new SnackbarNoInternetModel();
    private boolean containsInternetMessage = false;

    public SnackbarAdapter(List<SnackbarModel> stack) {
        this.stack = stack;
        // Sorting needs SnackbarModel to be comparable; it reorders the caller's list itself.
        Collections.sort(stack);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case WITH_IMAGE:
                return new ViewHolderImage(new SnackbarDialogImage(parent.getContext()));
            case WITH_BUTTON:
                return new ViewHolderButton(new SnackbarDialogButton(parent.getContext()));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This instanceof test must agree with getItemViewType so that the holder cast matches the
        // view type it was created for.
        if (stack.get(position) instanceof SnackbarButtonModel) {
            ViewHolderButton vh = (ViewHolderButton) holder;
            SnackbarButtonModel model = (SnackbarButtonModel) stack.get(position);
            vh.snackbarDialogButton.setTitle(model.getTitle())
                .setButton(model.getActionText(), model.getAction())
                .setSnackBarModel(model);
            vh.snackbarDialogButton.setBackgroundColor(Util.getColor(model.getBackgroundColor()));
            // Every rebind schedules another timer; the contains check in the callback makes any
            // later timers do nothing once the item is gone.
            scheduleClosingDialog(position, model.getShowTimeInSecs());
        } else {
            ViewHolderImage vh = (ViewHolderImage) holder;
            SnackbarImageModel model = (SnackbarImageModel) stack.get(position);
            vh.snackbarDialogImage.setTitle(model.getTitle())
                .setDescription(model.getDescription())
                .setImage(model.getLeftImage())
                .setAction(model.getAction())
                .setSnackBarModel(model);
            vh.snackbarDialogImage.setBackgroundColor(Util.getColor(model.getBackgroundColor()));
            scheduleClosingDialog(position, model.getShowTimeInSecs());
        }
    }

    @Override
    public int getItemCount() {
        return stack.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (stack.get(position) instanceof SnackbarButtonModel) {
            return WITH_BUTTON;
        }
        return WITH_IMAGE;
    }

    /**
     * The time is in seconds, and zero or less keeps the item until it is removed. The model is
     * captured instead of the position, so an item shifted by later inserts is still found.
     */
    private void scheduleClosingDialog(final int position, int time) {
        if (time > 0) {
            final SnackbarModel model = stack.get(position);
            IM.onUi().schedule(() -> {
                if (stack.contains(model)) {
                    remove(model);
                }
            }, time, TimeUnit.SECONDS);
        }
    }

    public void remove(int position) {
        if (position < stack.size()) {
            stack.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeId(int hash) {
        // Searches a copy by id and removes every match. No match removes nothing.
        Stream.of(new ArrayList<>(stack))
            .filter(item -> item.getId() == hash)
            .forEach(item -> remove(item));
    }

    /**
     * The index is read before removal so the correct row is animated out; a null model is
     * ignored.
     */
    public void remove(SnackbarModel snackbar) {
        if (snackbar == null) return;
        final int i = stack.indexOf(snackbar);
        stack.remove(snackbar);
        notifyItemRemoved(i);
    }

    public void removeAll() {
        stack.clear();
        // Clearing the flag lets the no-internet message be added again after a full clear.
        containsInternetMessage = false;
        notifyDataSetChanged();
    }

    public void add(SnackbarModel snackbar) {
        // A unique model first removes every item with the same id; for example, two items with id
        // 7 are both dropped before the new id-7 item goes in at position 0.
        if (snackbar.isUnique()) {
            removeId(snackbar.getId());
        }
        int position = 0;
        if (snackbar instanceof SnackbarNoInternetModel) {
            position = stack.size();
        }
        stack.add(position, snackbar);
        notifyItemInserted(position);
    }

    public void add(List<SnackbarModel> snackbarModels, boolean animate) {
        // The batch goes to the top in the given order, without re-sorting or uniqueness checks.
        stack.addAll(0, snackbarModels);
        if (animate) {
            notifyItemRangeInserted(0, snackbarModels.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public void addNoInternetMessage() {
        if (!containsInternetMessage) {
            containsInternetMessage = true;
            add(noInternetMessage);
        }
    }

    public void removeNoIntenetMessage() {
        if (containsInternetMessage) {
            containsInternetMessage = false;
            remove(noInternetMessage);
        }
    }

    static class ViewHolderImage extends RecyclerView.ViewHolder {
        private SnackbarDialogImage snackbarDialogImage;

        public ViewHolderImage(View itemView) {
            super(itemView);
            snackbarDialogImage = (SnackbarDialogImage) itemView;
        }
    }

    static class ViewHolderButton extends RecyclerView.ViewHolder {
        private SnackbarDialogButton snackbarDialogButton;

        public ViewHolderButton(View itemView) {
            super(itemView);
            snackbarDialogButton = (SnackbarDialogButton) itemView;
        }
    }
}
