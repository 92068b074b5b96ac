/*
 * Shows a module's news items in a list grouped under week-based headers, with a spinner and a
 * nearby button that filter the feed by city or by device location. Filtering rewrites the city,
 * lat and lon query parameters of the module's JSON URL and then calls reload. After the reload,
 * loadModule rebuilds the list through groupElement and refills the spinner. The spinner's
 * selection listener is detached before every programmatic change and reattached only at the end
 * of loadModule, so a reload cannot set off another selection callback. The module's lastSelection
 * field is shared state between the spinner callbacks and loadModule.
 */
package com.mivivik.library.Modules.News.fragments;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Modules.News.HeaderElement;
import com.mivivik.library.Modules.News.NewsElement;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.Modules.News.adapters.CityFilterAdapter;
import com.mivivik.library.Modules.News.model.FilterCity;
import com.mivivik.library.R;
import com.mivivik.library.Rest.WebUtility;
import com.mivivik.library.Utility.LocationCallback;
import com.mivivik.library.Utility.LocationTool;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class NewsListFragment extends BaseModuleFragment<NewsModule> implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    ViewGroup preLoaderContainer;
    ListView contentList;
    TextView headerView;
    ViewGroup mView;
    Spinner spinnerCities;
    LinearLayout spinnerWrapper;
    RelativeLayout buttonLookNearby;

    /**
     * Buckets that getGroup returns; the same instances serve as map keys in groupElement and as
     * the header rows placed before their items.
     */
    HeaderElement
            headerToday = new HeaderElement("Teraz"),
            headerNextWeek = new HeaderElement("Przyszły tydzień"),
            headerNextWeek2 = new HeaderElement("Za dwa tygodnie"),
            headerNextWeeks = new HeaderElement("Kolejne tygodnie"),
            headerOld = new HeaderElement("Zakończone");
    /**
     * Fixes the section order in groupElement, so sections follow this sequence no matter which
     * element was met first.
     */
    HeaderElement[] sortedHeaders = { headerToday, headerNextWeek, headerNextWeek2, headerNextWeeks, headerOld };

    public NewsListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData();
        // Location updates start here only when permission is already held; onPause stops them
        // under the same check, and onRequestPermissionsResult starts them if permission is
        // granted later.
        if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
            LocationTool.get().start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_news_list), container, false);
        contentList = (ListView) mView.findViewById(R.id.mod_vertical_content);
        headerView = (TextView) mView.findViewById(R.id.vertical_header);
        preLoaderContainer = (ViewGroup) mView.findViewById(R.id.preLoaderContainer);
        spinnerCities = (Spinner) mView.findViewById(R.id.l_spinner_cites);
        buttonLookNearby = (RelativeLayout) mView.findViewById(R.id.l_button_look_nearby);
        spinnerWrapper = (LinearLayout) mView.findViewById(R.id.l_spinner_wrapper);
        // Attached here so a city can be picked before any data arrives; loadModule detaches and
        // reattaches it around its own updates.
        spinnerCities.setOnItemSelectedListener(this);
        addPreLoader(mView);
        return mView;
    }

    @Override
    public void loadModule(NewsModule module, Exception load_ex) {
        // The list gets the grouped rows with headers, not the raw element list.
        BaseElementAdapter adapter = BaseElementAdapter.createAdapter(this, module).initializeItems(groupElement(module));
        contentList.setAdapter(adapter);

        {
            CityFilterAdapter cityAdapter = new CityFilterAdapter(module.getFilterCity());

            buttonLookNearby.setOnClickListener(this);
            // Detached so that setAdapter and setSelection below do not fire onItemSelected, which
            // would call requestCity and reload again.
            spinnerCities.setOnItemSelectedListener(null);
            spinnerCities.setAdapter(cityAdapter);
            if (module.lastSelection != null) {
                // indexOf gives -1 when the previous choice is not in the new city list; Math.max
                // turns that into 0, the first entry.
                spinnerCities.setSelection(Math.max(0, module.getFilterCity().indexOf(module.lastSelection)));
            } else {
                // With no previous choice, the first item is recorded as current, so
                // onItemSelected treats it as already applied and does not reload.
                module.lastSelection = cityAdapter.getItem(0);
            }

            spinnerCities.setOnItemSelectedListener(this);
        }
    }

    /**
     * Sorts the module's elements in place, puts each into a bucket with getGroup, and emits every
     * non-empty bucket as its header followed by its items, in sortedHeaders order. Elements that
     * getGroup rejects are left out. If headers are not wanted, or no element landed in any
     * bucket, the sorted elements come back flat with no headers. Example: one item matched by
     * isDateInCurrentWeek, one matched by isDateInNextWeek2 and one with creation date 0 give
     * headerToday, the first item, headerNextWeek2, the second item; the third is omitted.
     */
    List<BaseModuleElement> groupElement(NewsModule module) {

        List<BaseModuleElement> list = new ArrayList<BaseModuleElement>();
        boolean included = false;
        Map<HeaderElement, List<BaseModuleElement>> elements = new HashMap<HeaderElement, List<BaseModuleElement>>();

        // Sorting changes the module's own list, so both the flat fallbacks and the order inside
        // each bucket follow the elements' natural ordering.
        Collections.sort(module.getElements());

        if(showHeaders(module)) {
            for (BaseModuleElement el : module.getElements()) {
                HeaderElement header = getGroup(el);

                if (header == null) {
                    continue;
                }

                if (elements.get(header) == null) {
                    elements.put(header, new ArrayList<BaseModuleElement>());
                }

                elements.get(header).add(el);


            }

            for (HeaderElement h : sortedHeaders) {
                if (elements.get(h) != null) {
                    list.add(h);
                    list.addAll(elements.get(h));
                    included = true;
                }
            }


            // included stays false only when getGroup rejected every element; then all elements
            // are shown without headers instead of an empty list.
            if (!included) {
                list.addAll(module.getElements());
            }
        }else{
            list.addAll(module.getElements());
        }


        return list;
    }


    /**
     * Puts an element into a bucket by its start date, testing from the current week outward; the
     * first test that matches wins. Returns null when the creation date is 0 or no test accepts
     * the start date, and the caller then skips the element. The cast assumes the module holds
     * only NewsElement instances.
     */
    private HeaderElement getGroup(BaseModuleElement _element) {
        NewsElement element = (NewsElement) _element;

        if (element.getCreationDate() == 0) {
            return null;
        }

        if (Tools.Time.isDateInCurrentWeek(element.getStartDate()) ) {
            return headerToday;
        }
        else if (Tools.Time.isDateInNextWeek(element.getStartDate())) {
            return headerNextWeek;
        }
        else if (Tools.Time.isDateInNextWeek2(element.getStartDate())) {
            return headerNextWeek2;
        }
        else if (Tools.Time.isDateInNextWeeks(element.getStartDate())) {
            return headerNextWeeks;
        }
        else if (Tools.Time.isDateInPrevious(element.getStartDate())) {
            return headerOld;
        }
        return null;
    }

    /**
     * Returns true as soon as any element's start date passes the current-week, next-week or
     * isDateInNextWeek2 test. Elements that match only the later-weeks or previous tests do not
     * count, so a module holding only those returns false and is listed flat.
     */
    boolean showHeaders(NewsModule module) {

        for (BaseModuleElement _element : module.getElements()) {
            NewsElement element = (NewsElement) _element;

            if(Tools.Time.isDateInCurrentWeek(element.getStartDate())) {
                return true;
            }else if (Tools.Time.isDateInNextWeek(element.getStartDate())) {
                return true;
            }else  if (Tools.Time.isDateInNextWeek2(element.getStartDate())) {
                return true;
            }else  if (Tools.Time.isDateInNextWeeks(element.getStartDate())) {
            }else  if (Tools.Time.isDateInPrevious(element.getStartDate())) {
            }
        }
        return false;
    }


    /**
     * Each request method edits the JSON URL query and reloads, with the spinner listener detached
     * until loadModule reattaches it. This one removes all three filter parameters, which gives
     * the unfiltered feed.
     */
    private void requestNone() {
        String url = module.getJsonUrl();
        url = WebUtility.removeParam(url, "lat");
        url = WebUtility.removeParam(url, "lon");
        url = WebUtility.removeParam(url, "city");

        module.setJsonUrl(url);
        spinnerCities.setOnItemSelectedListener(null);
        module.lastSelection = null;
        reload(null);
    }

    /**
     * Filters by position: lat and lon are set and city is removed, so the two filter kinds are
     * never sent together.
     */
    private void requestClosest(double lat, double lon) {
        String url = module.getJsonUrl();
        url = WebUtility.setParam(url, "lat", String.valueOf(lat));
        url = WebUtility.setParam(url, "lon", String.valueOf(lon));
        url = WebUtility.removeParam(url, "city");
        module.setJsonUrl(url);
        spinnerCities.setOnItemSelectedListener(null);
        module.lastSelection = null;
        reload(null);
    }

    private void requestCity(String city) {
        String url = module.getJsonUrl();
        // NO_CITY means no city filter, so the parameter is dropped instead of being sent with
        // that text. onItemSelected assigns lastSelection after this method returns, so the null
        // set here is then replaced by the selected item.
        if (FilterCity.NO_CITY.equals(city)) {
            url = WebUtility.removeParam(url, "city");
            module.lastSelection = null;
        } else {
            url = WebUtility.setParam(url, "city", String.valueOf(city));
        }
        url = WebUtility.removeParam(url, "lat");
        url = WebUtility.removeParam(url, "lon");
        module.setJsonUrl(url);
        spinnerCities.setOnItemSelectedListener(null);
        reload(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
            LocationTool.get().stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Moves the spinner back to its first entry without a callback, so picking a city
        // afterwards counts as a change. Without permission the feed reloads unfiltered, and the
        // permission request below runs in both cases.
        if (v.getId() == R.id.l_button_look_nearby) {
            spinnerCities.setOnItemSelectedListener(null);
            module.lastSelection = null;
            spinnerCities.setSelection(0);
            if (Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
                getCurrentLocationAsync();
            } else {
                requestNone();
            }
            // REQUEST_CODE_LOCATION is the request code handled in onRequestPermissionsResult.
            Permissions.requestIfShould(Permissions.LOCATION_PERMISSIONS, Permissions.REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Permissions.REQUEST_CODE_LOCATION:
                // Only the first grant result is checked; a denial leaves the filters as onClick
                // set them.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Started here because onResume starts location updates only when permission
                    // was already held.
                    LocationTool.get().start();
                    getCurrentLocationAsync();
                }
                break;
        }
    }

    /**
     * Asks for one position reading; a null result falls back to the unfiltered feed and shows the
     * news_no_location message.
     */
    private void getCurrentLocationAsync() {
        LocationTool.get().getCurrentLocationAsync(new LocationCallback() {
            @Override
            public void onReceive(Location location) {
                if (location != null) {
                    requestClosest(location.getLatitude(), location.getLongitude());
                } else {
                    requestNone();
                    InfoDialog.showInfo(R.string.news_no_location);
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String item = spinnerCities.getSelectedItem().toString();
        // Comparing with lastSelection skips a reload when the spinner reports the entry already
        // applied, for example after loadModule restores it.
        if (!item.equals(module.lastSelection)) {
            requestCity(item);
            module.lastSelection = item;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
