/*
 * Shows a bottom-anchored single-choice list of product variants and asks the hosting product
 * fragment to reload when one is picked. newInstance puts the variant list in the arguments bundle
 * and the fragment reference in a field. onCreateDialog reads the list back, builds the adapter
 * through setupListView and applies the window, cancel and title settings gathered before showing.
 * The selected index is shared state: it starts at the entry matching the product the fragment
 * currently shows, and each click unchecks the previous entry before checking the new one.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.MiviVikProduct.MiviVikProductFragment;
import com.mivivik.library.Modules.MiviVikProduct.adapters.ProductVariantAdapter;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductVariant;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ProductVariantDialog extends DialogFragment implements ActionWrapListener, View.OnClickListener {
    private ListView listView;
    private ProductVariantAdapter adapter;
    /**
     * Adapter position of the checked entry, or -1 before any match; written only by
     * selectProductFromPage and selectByPosition.
     */
    private int selected = -1;
    /**
     * Both flags are applied to the AlertDialog in onCreateDialog.
     */
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;
    /**
     * -1 keeps the layout's own heading text; any other value, set by showTitle, replaces it when
     * the dialog is created.
     */
    private int titleResource = -1;
    /**
     * Held weakly so the dialog does not keep the fragment alive. It must hold an
     * MiviVikProductFragment, because setupListView casts to it and reads its module's product.
     */
    WeakReference<BaseModuleFragment> productFragment;

    /**
     * The variant list goes into the arguments bundle, which the framework keeps with the
     * fragment; the fragment reference is a plain field and is not part of that bundle.
     */
    public static ProductVariantDialog newInstance(ArrayList<ProductVariant> elements, WeakReference<BaseModuleFragment> productFragment){
        ProductVariantDialog dialog = new ProductVariantDialog();
        dialog.productFragment = productFragment;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("elements", elements);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogThemeBottom);

        View view = View.inflate(getActivity(), R.layout.dialog_product_variants, null);
        listView = (ListView) view.findViewById(R.id.l_product_variants);

        ArrayList<ProductVariant> elements = getArguments().getParcelableArrayList("elements");
        // A missing list becomes empty so the adapter always receives a non-null list.
        if(elements == null) elements = new ArrayList<>();

        // Must run after listView is assigned, since setupListView also preselects the current
        // product through the adapter it creates.
        setupListView(elements, listView);
        view.findViewById(R.id.f_cancel).setOnClickListener(this);

        if(titleResource != -1){
            ((TextView) view.findViewById(R.id.l_move_to)).setText(titleResource);
        }

        AlertDialog dialog = builder.setView(view).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Copies the current window attributes and writes them back with full width and content
        // height, repeating through the attributes object the layout set just above.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        view.setPadding(0, 0, 0, Screen.getNavigationBottomMarginAsNeeded());
        return dialog;
    }

    /**
     * The adapter is kept in a field for later lookups; checked state lives on the ProductVariant
     * items through setChecked, not in the ListView.
     */
    private void setupListView(List<ProductVariant> elements, ListView listView) {
        listView.setAdapter(adapter = new ProductVariantAdapter(elements));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Uncheck the previous entry first so only one item is flagged; e.g. selected 2,
                // click 5: item 2 is cleared, item 5 is set and selected becomes 5.
                if(selected != -1)selectByPosition(selected, false);
                selectByPosition(position, true);
                // The variant's sid is handed to the product fragment together with this dialog,
                // which implements ActionWrapListener.
                String sid = adapter.getItem(position).sid;
                ((MiviVikProductFragment)productFragment.get()).refreshIntoSid(sid, ProductVariantDialog.this);

            }
        });

        // Preselects the entry whose page id equals the sid of the product that the fragment's
        // module currently holds.
        selectProductFromPage(((MiviVikProductFragment)productFragment.get()).getModule().product.sid);
    }



    /**
     * Both ActionWrapListener callbacks are empty, so the dialog does nothing around the refresh
     * it starts.
     */
    @Override
    public void onPreExecute(IAction action, ActionWrapper wrappper, CancellationToken token) {

    }

    @Override
    public void onPostExecute(IAction action, ActionWrapper wrappper) {

    }


    @Override
    public void onClick(View v) {
        if(v==null) return;

        if(v.getId() == R.id.f_cancel){
            dismiss();
        }
    }

    /**
     * Shows only when Tools.getContext() is an Activity that is the root of its task, tagged with
     * this instance's hash code; an exception while showing is logged, and any other context only
     * logs an IllegalStateException.
     */
    public void show(){
        Context context = Tools.getContext();

        if (context instanceof Activity && ((Activity) context).isTaskRoot()) {
            try {
                show(((Activity) context).getFragmentManager(), "" + hashCode());
            }catch (Exception e){
                Log.exs("Cant display Dialog", e);
            }
        }else{
            Log.ex("InfoDialog", new IllegalStateException("Cant show dialog without activity context, try to set one before using Dialog Fragment using Tools.setActivity(activity, true)"));
        }
    }

    /**
     * Returns this for chaining, e.g. newInstance(list, ref).showTitle(id).show().
     */
    public ProductVariantDialog showTitle(@StringRes int titleResource){
        this.titleResource = titleResource;
        return this;
    }

    private void selectProductFromPage(String pageId) {
        // The lookup result is stored as is; selectByPosition ignores negative positions, so a
        // miss leaves nothing checked.
        selected = adapter.findByPageId(pageId);
        selectByPosition(selected, true);
    }

    /**
     * Unchecking leaves selected unchanged; the click handler overwrites it straight after by
     * selecting the new position.
     */
    private void selectByPosition(int pos, boolean select){
        if(pos >=0) {
            adapter.getItem(pos).setChecked(select);
            adapter.notifyDataSetChanged();
            if(select) selected = pos;
        }
    }
}
