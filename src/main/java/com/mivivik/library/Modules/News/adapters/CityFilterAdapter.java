/*
 * Spinner adapter over the city names in a FilterCity, with each row's position as its id. A null
 * filter gives zero rows. The closed spinner shows the SELECT_CITY prompt in place of the "Brak"
 * entry, while the drop-down list shows the raw names.
 */
package com.mivivik.library.Modules.News.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivik.library.Modules.News.model.FilterCity;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class CityFilterAdapter extends BaseAdapter {

	public static final String SELECT_CITY = "Wybierz miasto";
	
	FilterCity filter;
	
	public CityFilterAdapter(FilterCity filters) {
		filter = filters;
	}
	
	@Override
    public int getCount() {
	    return filter != null ? filter.size() : 0;
    }

	/**
	 * Returns "" when there are no rows. Otherwise the position goes to filter.get without a range
	 * check here.
	 */
	@Override
    public String getItem(int position) {
	    return getCount() > 0 ? filter.get(position) : "";
    }

	@Override
    public long getItemId(int position) {
	    return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
			 convertView = Tools.getInflater().inflate(R.layout.template_news_list_spinner, parent, false);
		
		String title = getItem(position);
		// Only the closed view replaces this entry. getDropDownView shows the stored value
		// unchanged.
		if("Brak".equals(title)) 
			title = SELECT_CITY;
		
		TextView tv = (TextView) convertView.findViewById(R.id.l_city);
		tv.setText(title);
		
		return convertView;
    }
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A recycled view is cast straight to TextView, so the drop-down layout's root must be a
		// TextView.
		TextView v = (TextView) (convertView != null ? convertView : 
			Tools.getInflater().inflate(R.layout.template_news_list_spinner_dropped, parent, false));
		
		v.setText(getItem(position));
		return v;
	}

	
}
