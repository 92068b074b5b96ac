/*
 * Dialog shown at the top of the screen that lists a NavigationModule's top-sheet elements. It
 * closes itself on the close button, a title tap, basket navigation or any item action.
 * newInstance stores the module and a weak reference to the calling module fragment, and
 * onCreateView builds the list and calls bindTitle, which reads both. The title depends on what
 * the calling fragment was opened for, with the current page name and the module header as
 * fallbacks.
 */
package com.mivivik.library.Modules.NavigationBar.top_sheet_actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.AppLibDialogScreenTop;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Pages.BasketPage.models.CartProduct;
import com.mivivik.library.Pages.ClipBoard.model.ClipBoardProductTable;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.integrations.support.recycler.SimpleDividerDecorator;

import java.lang.ref.WeakReference;

public class TopSheepNavigationMenuDialog extends AppLibDialogScreenTop {

    TopSheetAdapter adapter;
    RecyclerView recyclerView;
    TextView title;
    /**
     * Held weakly so the dialog does not keep the calling fragment from being collected; bindTitle
     * reads it through get().
     */
    WeakReference<BaseModuleFragment> fragment;
    BasketView basketView;
    NavigationModule module;

    public static TopSheepNavigationMenuDialog newInstance(NavigationModule elements, BaseModuleFragment fragment) {
        return new TopSheepNavigationMenuDialog()
                .setModule(elements)
                .setFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.module_navigation_top_sheet, container, false);
        recyclerView = v.findViewById(R.id.top_sheet_recycler_view);
        title = v.findViewById(R.id.l_title);
        basketView = v.findViewById(R.id.basket_content);
        // The basket view is optional in the layout. When present it is hidden but keeps its
        // space.
        if (basketView != null) {
            basketView.setVisibility(View.INVISIBLE);
        }

        v.findViewById(R.id.button_close).setOnClickListener(view -> dismissAllowingStateLoss());
        title.setOnClickListener(view -> dismissAllowingStateLoss());
        // The adapter gets this dialog so that its item actions can dismiss it.
        recyclerView.setAdapter(adapter = new TopSheetAdapter(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(IM.context()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(R.drawable.divider_gray));
        bindTitle();
        if (module != null && module.getTopSheetElements() != null)
            adapter.setData(module.getTopSheetElements());

        if (basketView != null)
            basketView.setPreNavigationAction(this::dismissAllowingStateLoss);

        // With more than six rows the list height is capped at 300 through Ui.Layout; shorter
        // lists keep the layout height.
        if (adapter.getItemCount() > 6) {
            Ui.Layout.on(recyclerView).height(300, false).done();
        }
        return v;
    }

    /**
     * Runs only for modules with template 1008 or 1010. The title is a ProductElement caller's
     * title; otherwise the name of a ClipBoardProductTable or CartProduct wrapped in a
     * WrapModuleElement; otherwise Page.getPageName(). Failing all of these, it is the module's
     * title element, and an empty result falls back to the module header.
     */
    private void bindTitle() {
        if (module != null && module.isTemplateOneOf(1008, 1010) && title != null) {
            String t = module.getTitleElement().title;
            if (fragment.get() != null && fragment.get().getCaller() instanceof ProductElement) {
                t = ((ProductElement) fragment.get().getCaller()).getTitle();
            } else if (fragment.get() != null && fragment.get().getCaller() instanceof WrapModuleElement && ((WrapModuleElement) fragment.get().getCaller()).getData() != null) {
                Object localT = ((WrapModuleElement) fragment.get().getCaller()).getData();
                if (localT instanceof ClipBoardProductTable) {
                    t = ((ClipBoardProductTable) localT).getName();
                }
                if (localT instanceof CartProduct) {
                    if (((CartProduct) localT).getData() != null) {
                        t = ((CartProduct) localT).getData().getName();
                    }
                }
            } else if (Page.getPageName() != null) {
                t = Page.getPageName();
            }

            if (Util.nullOrEmpty(t) && module.getHeader() != null) {
                t = module.getHeader();
            }

            title.setText(t == null ? null : removeNewLine(t));
        }
    }

    /**
     * The regex matches a literal backslash followed by n, not a newline character. Example: the
     * text A, backslash, n, B splits into A and B and returns "A B " with a trailing space. Text
     * without that sequence is returned unchanged.
     */
    private String removeNewLine(String text) {
        String[] p = text.split("\\\\n");
        if (p.length > 1) {
            text = "";
            for (String s : p) {
                text = text.concat(s).concat(" ");
            }
        }
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume. The dialog or its window may be absent, so both are checked
        // first.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.l_white_30);
        }
    }

    public TopSheepNavigationMenuDialog setModule(NavigationModule module) {
        this.module = module;
        return this;
    }

    public TopSheepNavigationMenuDialog setFragment(BaseModuleFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        return this;
    }
}
