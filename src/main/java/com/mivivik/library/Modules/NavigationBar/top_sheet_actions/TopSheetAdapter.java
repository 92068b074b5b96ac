/*
 * RecyclerView adapter for the top-sheet dialog. Each NavigationElement becomes one row showing
 * its title, and tapping the row dismisses the owning dialog and then runs the element's action.
 */
package com.mivivik.library.Modules.NavigationBar.top_sheet_actions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationElement;
import com.mivivik.library.R;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.lang.ref.WeakReference;

public class TopSheetAdapter extends MultiRecyclerAdapter<NavigationElement> {

    /**
     * Weak, so the adapter does not keep the dialog alive.
     */
    private WeakReference<TopSheepNavigationMenuDialog> dialog;

    public TopSheetAdapter(TopSheepNavigationMenuDialog dialog) {
        this.dialog = new WeakReference<>(dialog);
        // The predicate accepts every element, so all rows use the single item layout and VH.
        register((E)-> true, (v)-> new VH(v), R.layout.template_navigation_top_sheet_item);
    }

    class VH extends RecyclerView.ViewHolder implements IBinder<NavigationElement> {
        TextView text;

        VH(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.l_title);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onBindViewHolder(NavigationElement value, int position) {
            text.setText(value.title);

            // The pre-step runs before the action itself, so the dialog is dismissed before the
            // action executes.
            ActionBindHelper.create().bind(value.action, itemView, ActionWrapEditUtils.withPre(TopSheetAdapter.this::preAction));
        }
    }

    /**
     * The arguments are ignored. The dialog is dismissed only when Conditions.nullOrEmpty reports
     * the weak reference as non-empty.
     */
    private void preAction(IAction action, ActionWrapper wrapper, CancellationToken token) {
        if (!Conditions.nullOrEmpty(dialog)) {
            dialog.get().dismissAllowingStateLoss();
        }
    }
}
