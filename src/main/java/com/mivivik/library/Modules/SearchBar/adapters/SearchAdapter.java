/*
 * List adapter for search autocomplete rows. Each row shows a title, an optional category and a
 * footer that appears only on the last row. It works on its own copy of the element list, which
 * setItems replaces before notifying the list view.
 */
package com.mivivik.library.Modules.SearchBar.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

	List<SearchElement> elements;
	@Override public int getCount() {
		return elements.size();
	}

	@Override public SearchElement getItem(final int position) {
		return elements.get(position);
	}

	@Override public long getItemId(final int position) {
		return position;
	}

	public SearchAdapter(final List<SearchElement> elemsList) {
		// The list is copied, so later changes to the caller's list do not reach the adapter.
		this.elements = new ArrayList<>(elemsList);
	}

	@Override public View getView(final int position, View view, final ViewGroup parent) {

		// A passed-in view is reused only when its tag holds a ViewHolder. Otherwise a new row is
		// inflated.
		ViewHolder h = view!=null && view.getTag()!=null ? (ViewHolder)view.getTag() : null;
		if(h == null) {
			view = Tools.getInflater().inflate(R.layout.template_search_autocomplete_element, parent, false);
			h = new ViewHolder(view);
		}

		final SearchElement element = getItem(position);
		h.title.setText(element.title);


        // The category row is hidden when the element has no category. SearchElement turns an
        // empty category into null.
        UI.visible(h.category, element.category!=null, true);
        h.category.setText(element.category);

        // Only the last row shows the footer. For example, with 5 items only position 4 satisfies
        // 4+1==5.
        UI.visible(h.footer, position+1==getCount(), true);

		return h.root;
	}

	public static class ViewHolder {
		public View root;
		public TextView title, category;
		public View footer;

		public ViewHolder(View root) {
			this.root = root;
			category = (TextView)root.findViewById(R.id.l_category);
			title = (TextView)root.findViewById(R.id.l_title);
			footer = root.findViewById(R.id.footer);
		}
	}

	public void setItems(List<SearchElement> elements) {
		// Copied for the same reason as in the constructor, then both data-set callbacks are
		// fired.
		this.elements = new ArrayList<>(elements);
		notifyDataSetChanged();
		notifyDataSetInvalidated();
	}
}
