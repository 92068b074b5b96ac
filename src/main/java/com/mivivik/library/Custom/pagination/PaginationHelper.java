/*
 * Attaches a PagingRow to a parent view and turns the row's page changes into reloads of a list
 * module's data. showOnView reads the start and limit query values from the module's JSON URL to
 * size the row, then registers this helper as the row's listener. Each page change rewrites the
 * module URL, fetches it through RestEx2, imports the JSON and hands the new elements to every
 * held adapter. The module and fragment are held weakly, so a page change after either is gone is
 * dropped, and after dispose both setActPage and page changes do nothing.
 */
package com.mivivik.library.Custom.pagination;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Events.page.PaginationListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PaginationHelper implements PagingListener {

    /**
     * Chooses what goes into the start query value: TYPE_PAGE sends the page number, TYPE_START
     * the first item index of the page.
     */
    public enum PaginationType {
        TYPE_PAGE,
        TYPE_START
    }

    ViewGroup parent;

    PagingRow pagingRow;
    WeakReference<ListModuleInfoBase> module;
    WeakReference<BaseModuleFragment> fragment;

    /**
     * Each entry is either a BaseElementAdapter or a RecyclerViewAdapter; other objects are
     * skipped when new data arrives.
     */
    private Object[] adapters;
    private String startParam = "start";
    private String endParam = "limit";
    private PaginationType paginatorType = PaginationType.TYPE_START;

    ModifyCall modifyCall;

    public PaginationHelper(ListModuleInfoBase module, BaseModuleFragment fragment, Object... adapter) {
        this.module = new WeakReference<>(module);
        this.fragment = new WeakReference<>(fragment);
        this.adapters = adapter;
    }

    public static PaginationHelper createFor(ListModuleInfoBase module, BaseModuleFragment fragment, BaseElementAdapter... adapter) {
        return new PaginationHelper(module, fragment, (Object[]) adapter);
    }

    public static PaginationHelper createFor(ListModuleInfoBase module, BaseModuleFragment fragment, RecyclerViewAdapter<?, ?> ... recycler) {
        return new PaginationHelper(module, fragment, (Object[]) recycler);
    }

    /**
     * Must be called before showOnView for the names to affect the initial start and limit read
     * from the URL.
     */
    public PaginationHelper setType(PaginationType type, String start, String limit) {
        this.startParam = start;
        this.endParam = limit;
        this.paginatorType = type;
        return this;
    }

    public PaginationHelper showOnView(ViewGroup parent, ModifyCall modCall) {
        // Removes a row left by an earlier call, so repeated calls keep a single paging row in the
        // parent.
        parent.removeView(parent.findViewById(R.id.l_paging_row));
        pagingRow = new PagingRow(Tools.getContext());
        pagingRow.setId(R.id.l_paging_row);

        if(module.get() != null) {
            // 36 items per page from item 1 remain if parsing throws; e.g. start=73&limit=36 with
            // 100 products gives page 3 of 3.
            int limit = 36, start = 1;
            try {
                Uri parsed = Uri.parse(module.get().getJsonUrl());
                String pStart = parsed.getQueryParameter(startParam);
                String pEnd = parsed.getQueryParameter(endParam);
                start = Tools.MathEx.parseInt(pStart, 1);
                limit = Tools.MathEx.parseInt(pEnd, 36);
            } catch (Exception e) {/*ignore*/}
            pagingRow.initCounter(module.get().productsCount, limit, start);
        }
        // The hook styles the row before it is added and is kept, when given, for refreshes after
        // later loads.
        if (modCall != null) {
            modCall.modifyView(pagingRow);
            modifyCall = modCall;
        }
        parent.addView(pagingRow);
        this.parent = parent;
        // Set after initCounter, so the row's first notification reaches only its empty listener
        // and records the starting page without a fetch.
        pagingRow.setPagingListener(this);
        return this;
    }

    public PagingRow getPagingRow(){
        return pagingRow;
    }

    public void dispose() {
        if (parent != null && pagingRow != null) {
            parent.removeView(pagingRow);
        }
        adapters = new Object[0];
        parent = null;
        pagingRow = null;
        module = null;
        fragment = null;
        if(modifyCall!=null)
            modifyCall.data = null;
        modifyCall = null;
    }

    /**
     * Moves the row (page is a delta when step is true). With justSelect, when page equals the
     * row's last reported page, the label is rewritten and this helper is called directly, so data
     * reloads even if the row skipped its own notification.
     */
    public boolean setActPage(int page, boolean step, boolean justSelect) {
        if(pagingRow==null){
            return false;
        }
        pagingRow.setActPage(page, step);
        if(justSelect) {
            if (page == pagingRow.prev) {
                pagingRow.page_text.setText(String.format("%d z %d", page, pagingRow.pageRange.getUpper()));
                pagingRow.userListener.onPageDataChanged(pagingRow, page);
                pagingRow.prev = page;
            }
        }
        return true;
    }

    @Override
    public void onPageDataChanged(PagingRow sender, final int page) {
        if (pagingRow == null) {
            return;
        }
        // Buttons stay disabled until the request callback unlocks them, which blocks overlapping
        // loads.
        pagingRow.lock(true);

        final ListModuleInfoBase module = this.module.get();
        final BaseModuleFragment fragment = this.fragment.get();

        // Shown before the null check, so the early-return branch must cancel it too.
        final ProgressDialog progressDialog = ProgressDialog.show(Tools.getContext(), null, parent.getContext().getString(R.string.progress_dialog_text), true);

        if (module == null || fragment == null) {
            pagingRow.lock(false);
            Tools.cancel(progressDialog);
            return;
        }

        // E.g. at 36 per page, jumping to page 3 sends start 3 for TYPE_PAGE and item index 72 for
        // TYPE_START.
        if(paginatorType != null && paginatorType == PaginationType.TYPE_PAGE) {
            module.setJsonUrl(module.getUrlForPage(sender.getActPage(), sender.getItemsPerPage(), startParam, endParam));
        } else {
            module.setJsonUrl(module.getUrlForPage(sender.getItemRange().getLower(), sender.getItemsPerPage(), startParam, endParam));
        }
        RestEx2.getModuleDataAsync(module, new IRestAsyncCompleted<String>() {
            @Override
            public void requestComplete(String result, ConnectionManagerException ex) {
                if (result != null && ex == null) {
                    try {
                        final JSONObject object = new JSONObject(result);
                        module.importDataFromJson(object);


                        // The new count may change the page count; reSyncItemCount adjusts the row
                        // without firing another page change.
                        if (pagingRow != null) {
                            pagingRow.reSyncItemCount(module.productsCount);
                        }

                        for (Object o : adapters) {
                            if (o instanceof BaseElementAdapter) {
                                ((BaseElementAdapter) o).initializeItems(module.getElements());
                            }
                            if (o instanceof RecyclerViewAdapter) {
                                ((RecyclerViewAdapter) o).setDataRaw(module.getElements(), false);
                            }
                        }

                        // Fields are checked again inside the runnable because dispose may clear
                        // them before it runs.
                        if (modifyCall != null && pagingRow != null && pagingRow.getContext() instanceof Activity) {
                            ((Activity) pagingRow.getContext()).runOnUiThread(() -> {
                                if (modifyCall != null && pagingRow != null) {
                                    modifyCall.refreshViews(pagingRow);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.exs(e);
                        UI.makeToast("Could not load page");
                    }
                }
                // Posted, followed by unlock and dialog cancel, even when the request or parsing
                // failed; on failure the adapters keep their old elements.
                Event.Bus.post(PaginationListener.class).onPageChanged(module, PaginationHelper.this, page);
                if (pagingRow != null) {
                    pagingRow.lock(false);
                }
                Tools.cancel(progressDialog);
            }
        });
    }

    /**
     * modifyView runs once in showOnView before the row is added, refreshViews after each
     * successful page load; data is a free payload that dispose clears.
     */
    public abstract static class ModifyCall {

        public ModifyCall() {
        }

        public ModifyCall(Object data) {
            this.data = data;
        }

        protected Object data;
        public abstract void modifyView(PagingRow row);
        public abstract void refreshViews(PagingRow row);
    }

    public ListModuleInfoBase getModule() {
        return module != null ? module.get() : null;
    }

    public String getStartParam() {
        return startParam;
    }

    public String getEndParam() {
        return endParam;
    }

    public PaginationType getPaginatorType() {
        return paginatorType;
    }

}
