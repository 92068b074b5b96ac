/*
 * Holds search configuration read from JSON: target page, fallback page, module ids, and the query
 * parameter name and wildcard. The reParse methods use it to rewrite search URLs with the typed
 * query, category and recognized artist or track. The action cannot be performed; the search bar
 * reads its getters and calls the reParse methods instead. The search type is fixed in the
 * constructor by which target modules are present.
 */
package com.mivivik.library.Actions;

import android.os.Bundle;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Rest.WebUtility;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.data.Properties;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ActionSearch extends IAction {

	protected int page_id; 		//id strony z modułem wyszukiwarki
	protected int page_fail_id; 	//id strony w razie problemów
	protected int module_id ; 	//module na którym szukamy
	protected int module_category; //module z kategoriami
	protected int module_performers; //module wykonwawców
	protected String param;
	protected String any_char; 	//np. *
	/**
	 * Stays Default when there is no target object or neither a performers nor a bestseller module
	 * is set.
	 */
	protected Type searchType = Type.Default;




    public ActionSearch(JSONObject jsonData) {
		super(jsonData);

		// With a target, missing keys default to -1; without one the ids stay 0 and param and
		// any_char stay null.
		JSONObject target = jsonData.optJSONObject("target");
		if(target != null) {
			page_id = target.optInt("page", -1);
			page_fail_id = target.optInt("page_fail", -1);
			module_id = target.optInt("module", -1);
			// The category module id is read from the "bestseller" key.
			module_category = target.optInt("bestseller", -1);
			module_performers = target.optInt("module_performers", -1);

			param = jsonData.optString("param", "query");
			any_char = jsonData.optString("any_char", "");

            // A performers module takes priority, e.g. module_performers 5 with bestseller 7 gives
            // AudioRecognizer.
            if(module_performers != -1) {
                searchType = Type.AudioRecognizer;
            } else if(module_category != -1) {
                searchType = Type.CategorySearch;
            }
        }
	}
	
	@Override
	public void performAction(View v, ActionWrapper properties) {
		// Always throws, since the action only serves as search bar configuration.
		throw new RuntimeException(new IllegalAccessException("Running this action is not allowed. This action is special since only allowed on search bar and should never be called as is."));
    }

	public int getModuleId() {
		return module_id;
	}
	
	public int getCategoryId() {
		return module_category;
	}

	public int getPageId() {
		return page_id;
	}

	public String getParam() {
		return param;
	}

	public String getAnyChar() {
		return any_char;
	}

	public int getPageFailId() {
		return page_fail_id;
	}

	public int getModulePerformers() {
		return module_performers;
	}

	public Type getSearchType() {
		return searchType;
	}

    public String reParse(String input, Properties prop) {

		// Reads query and category from the properties; the casts expect a String or null for
		// each.
		return reParse(input, (String)prop.get("query"), (String)prop.get("search_category"));
    }

	public String reParse(String input, Bundle bundle) {

		return reParse(input, bundle.getString("query"), bundle.getString("search_category"));
	}

	/**
	 * Wraps a non-empty query in any_char, URL-encodes it and sets it as the param parameter, then
	 * applies the category. With any_char "*" and query "red dress" the value is "*red+dress*",
	 * because URLEncoder keeps "*" and turns spaces into "+"; a null or empty query becomes just
	 * the wildcard.
	 */
	public String reParse(String input, String query, String category) {
		if(query!=null && query.length()>=1)
			query = getAnyChar()+query+getAnyChar();
		else
			query = getAnyChar();

		try {
			query = URLEncoder.encode(query, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the unencoded query is still set.
			Log.exs(e);
		}

		input = WebUtility.setParam(input, getParam(), query);
		return reParseCategory(input, category);
	}

    /**
     * The URL is returned untouched when the properties carry no category.
     */
    public String reParseCategory(String input, Properties prop){
        String category = prop.get(String.class, "search_category");

        if(category != null)
            return reParseCategory(input, category);

        return input;
    }

	public String reParseSongAndAuthor(String input, Properties properties) {
		try {
			// A missing artist or song name makes encode throw before any setParam runs, so the
			// input comes back unchanged.
			String author = URLEncoder.encode(properties.get(String.class, "ar.artist"), "utf-8");
			String track = URLEncoder.encode(properties.get(String.class, "ar.songName"), "utf-8");

			input = WebUtility.setParam(input, "authorAnyOrder", author);
			input = WebUtility.setParam(input, "track", track);
		} catch (Exception e) {
			Log.ex(TAG, e);
		}
		return input;
	}

    public String reParseAuthor(String input, Properties properties) {
        try {
            // A missing artist makes encode throw, and the input is returned unchanged.
            String author = URLEncoder.encode(properties.get(String.class, "ar.artist"), "utf-8");

            input = WebUtility.setParam(input, "authorAnyOrder", author);
        } catch (Exception e) {
            Log.ex(TAG, e);
        }
        return input;
    }

	/**
	 * A non-null category first removes searchCategory; "all" or an empty string leave it removed,
	 * any other value sets it. A null category keeps the URL as is.
	 */
	public String reParseCategory(String input, String category){

		if(category != null) {
			input = WebUtility.removeParam(input, "searchCategory");
			if(!"all".equals(category) && category.length() > 0) {
				input = WebUtility.setParam(input, "searchCategory", category);
			}
		}

		return input;
	}

    public enum Type {
        AudioRecognizer, CategorySearch, Default;
    }

    private static final String TAG = "ActionSearch";
}
