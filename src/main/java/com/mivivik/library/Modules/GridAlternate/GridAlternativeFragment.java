/*
 * Shows a grid module as a RecyclerView with a column-based GridLayoutManager and fetches the
 * module's data each time the fragment resumes. onCreateView builds the layout and a preloader.
 * loadModule then receives the parsed module and either hides the whole view on error or empty
 * data, or fills a GridBindRecyclerAdapter, attaches pagination below the grid, adds spacing and
 * sets headers.
 */
package com.mivivik.library.Modules.GridAlternate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.recycler.BindRecyclerAdapter;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Custom.pagination.PaginationHelper;
import com.mivivik.library.Custom.pagination.PaginationHelperFragment;
import com.mivivik.library.Custom.pagination.PagingRow;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;

public class GridAlternativeFragment extends PaginationHelperFragment<GridAlternativeModule> {

	ViewGroup mView;
	RecyclerView contentList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = (ViewGroup) inflater.inflate(R.layout.module_grid_alternative, container, false);

		contentList = mView.findViewById(R.id.mod_grid_content);
		// Nested scrolling is off for the grid; the page layer's scroll position is what
		// refreshViews resets to 0.
		contentList.setNestedScrollingEnabled(false);

		// The module may not be set yet when the view is created, so two columns are the fallback,
		// matching the default used in the module's JSON import.
		int columns = (module!=null)?module.getColumns():2;

		GridLayoutManager manager = new GridLayoutManager(getContext(), columns);
		contentList.setLayoutManager(manager);

		addPreLoader(mView);

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refetches on every resume, so loadModule can run many times on the same view.
		fetchModuleData();
	}

	@Override
	public void loadModule(GridAlternativeModule module, Exception load_ex) {
		// A null module, a load exception, a detached fragment or zero elements each hide the root
		// view and leave the preloader in place.
		if (module == null || !isAdded() || load_ex != null || module.getElements().size()==0) {
			Ui.visible(mView, false);
			return;
		}

		Ui.visible(mView, true);
		removePreLoader(mView);

		BindRecyclerAdapter<BindElement> adapter = new GridBindRecyclerAdapter<>(module.columns, this, module, module.getTemplate().getLayout());
		// setData is posted to the UI thread, so the adapter may be attached below before its data
		// arrives.
		IM.onUi().execute(()-> adapter.setData(Stream.of(module.getElements()).map(m -> (BindElement) m).toList()));
		setPaginationHelper(PaginationHelper.createFor(module, this, adapter).showOnView(mView, new PaginationHelper.ModifyCall() {
			@Override
			public void modifyView(PagingRow pagingRow) {
				// Places the paging row directly below the grid inside the RelativeLayout.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.BELOW, R.id.mod_grid_content);
				pagingRow.setLayoutParams(params);
			}

			@Override
			public void refreshViews(PagingRow pagingRow) {
				ViewGroup group = getPage().getLayer(TargetLayer.DEFAULT);
				if (group != null) group.setScrollY(0);
			}
		}));

		// Adds spacing only when there is no decoration or the first one is not a
		// GridSpacingItemDecoration, so repeated loads on resume don't stack extra spacing; 9 dp
		// is converted to pixels for the current screen.
		if(contentList.getItemDecorationCount() == 0) {
			contentList.addItemDecoration(new GridSpacingItemDecoration(module.getColumns(), Screen.dpToPx(9), false));
		}else if(contentList.getItemDecorationCount() > 0 && !(contentList.getItemDecorationAt(0) instanceof GridSpacingItemDecoration)) {
			contentList.addItemDecoration(new GridSpacingItemDecoration(module.getColumns(), Screen.dpToPx(9), false));
		}

		contentList.setAdapter(adapter);

		setHeaders(mView);
	}
}
