/*
 * Shows the locally stored product history as a horizontal list inside a module view. onCreateView
 * sets up the RecyclerView with a horizontal layout manager and a divider, and binds a header only
 * for template 11301. preFetch puts the caller_sid parameter into the module's JSON URL. Each
 * onResume triggers a fetch, and loadModule then reloads the elements from the local store, hides
 * the root view when the list is empty or the load failed, and sets a new adapter. onDestroyView
 * detaches the adapter before cleaning it up.
 */
package com.mivivik.library.Modules.LastSeenProductsModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Custom.entity.HeaderAdapter;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.recycler.HorizontalLayoutManager;
import com.mivivik.library.Custom.recycler.RecyclerBaseElementAdapter;
import com.mivivik.library.Custom.recycler.RecyclerDividerDecor;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;

public class LastSeenProductsFragment extends BaseModuleFragment<LastSeenProductsModule> {
	private RecyclerView recyclerView;
	BaseElementAdapter adapter;
	ViewGroup rootView;
	ViewGroup headerView;
	PaginationHelper paginationHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_last_seen), container, false);
		// The preloader added here is removed only in loadModule's success path; on failure it
		// stays, under a hidden root.
		addPreLoader(rootView);

		recyclerView = rootView.findViewById(R.id.mod_horizontal_content);
		recyclerView.setHasFixedSize(true);

		HorizontalLayoutManager layoutManager = new HorizontalLayoutManager(context, RecyclerView.HORIZONTAL, false);
		recyclerView.setLayoutManager(layoutManager);
		// The last_seen_padding_vertical dimension is passed twice, each time cast from float to
		// whole pixels by truncation.
		RecyclerDividerDecor dividerDecor = new RecyclerDividerDecor(0, R.drawable.divider_light_gray, (int) Tools.getContext().getResources().getDimension(R.dimen.last_seen_padding_vertical),
				(int) Tools.getContext().getResources().getDimension(R.dimen.last_seen_padding_vertical));
		recyclerView.addItemDecoration(dividerDecor);

		// headerView stays null unless the module has a header and uses template 11301; the module
		// builds a header only for that template.
		if (module.header != null && module.isTemplateOneOf(11301)) {
			headerView = HeaderAdapter.bindData(module, rootView, ActionBank.wrapOrEmpty(module.header.getAction(), module, this, null));
		}
		return rootView;
	}

	@Override
	protected void preFetch(LastSeenProductsModule module) {
		super.preFetch(module);
		// The "{product_id}" placeholder is replaced with caller_sid, which is cast to String. For
		// example, ".../{product_id}/seen" with caller_sid "42" becomes ".../42/seen".
		if (module != null && module.getJsonUrl() != null && getParameter("caller_sid") != null)
			module.setJsonUrl(module.getJsonUrl().replace("{product_id}", (String) getParameter("caller_sid")));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Fetching on every resume reruns loadModule, which reads the history from the local store
		// again.
		fetchModuleData(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (paginationHelper != null) {
			paginationHelper.dispose();
		}
		paginationHelper = null;
	}

	@Override
	public void loadModule(LastSeenProductsModule module, Exception load_ex) {
		if (module == null) return;

		// Elements come from the local database, not from the fetched data, and are reloaded
		// before the isAdded check, even when the load failed.
		module.loadElementsLocally();
		if (isAdded() && load_ex == null) {
			removePreLoader(rootView);
			if (module.getElements().size() == 0) {
				rootView.setVisibility(View.GONE);
			} else {
				rootView.setVisibility(View.VISIBLE);
			}
			// A new adapter is built on every load and wrapped for the RecyclerView, replacing the
			// previous one.
			adapter = BaseElementAdapter.createAdapter(this, module)
					.initializeItems(module.getElements());

			recyclerView.setAdapter(new RecyclerBaseElementAdapter(adapter));
			if (module.getElements().size() > 0) {
				UI.visible(headerView, true);
			}
		} else {
			rootView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (recyclerView != null) {
			// The adapter is detached first, so the RecyclerView no longer uses it when
			// cleanUpAdapter runs.
			recyclerView.setAdapter(null);
		}

		if (adapter != null) {
			adapter.cleanUpAdapter();
		}
	}

}
