/*
 * Base fragment that keeps the application context from attach and tracks whether it sits between
 * onPause and onResume. It also offers two kinds of per-instance data. Typed addArgument calls
 * write into the fragment's arguments Bundle and return the fragment itself, so they can be
 * chained right after construction, and the matching getArgument calls read back with a default
 * when no Bundle exists. A separate Properties object holds loose key-value parameters through
 * getParameter, setParameter, putAllParams and params; these live only in this instance's field,
 * not in the arguments.
 */
package com.mivivik.library.Core.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.mivivik.library.Utility.data.Properties;

import java.io.Serializable;
import java.util.HashMap;

public class BaseViewFragment extends Fragment {

    /**
     * False until onPause runs; onPause sets it true and onResume sets it back to false, so a
     * fragment that was never resumed also reports not paused.
     */
    private boolean isPaused;

    public BaseViewFragment() {
        super();
    }

    public BaseViewFragment(int layout) {
        super(layout);
    }

    protected Context context;
    protected Properties params = new Properties();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the application context instead of the activity passed in, so this field does not
        // hold on to the host activity.
        this.context = context.getApplicationContext();
    }


    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
    }

    public boolean isPaused(){
        return isPaused;
    }

    /**
     * Uses the simple class name, so every instance of the same subclass gets the same tag.
     */
    public String getFragmentTagName() {
        return getClass().getSimpleName();
    }

    /**
     * Reuses the current arguments Bundle when there is one, so values from earlier calls are
     * kept, then writes the value and stores the Bundle again with setArguments. The unchecked
     * cast to T lets a chain keep the subclass type, e.g. MyFragment f = new
     * MyFragment().addArgumentInt("page", 2).addArgumentBoolean("edit", true). The other
     * addArgument methods follow the same steps.
     */
    public <T extends BaseViewFragment> T addArgumentInt(String key, int value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putInt(key, value);
        setArguments(b);
        return (T) this;
    }

    public <T extends BaseViewFragment> T addArgumentString(String key, String value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putString(key, value);
        setArguments(b);
        return (T) this;
    }

    public <T extends BaseViewFragment> T addArgumentBoolean(String key, boolean value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putBoolean(key, value);
        setArguments(b);
        return (T) this;
    }

    public <T extends BaseViewFragment> T addArgumentDouble(String key, double value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putDouble(key, value);
        setArguments(b);
        return (T) this;
    }

    public <T extends BaseViewFragment> T addArgumentSerializable(String key, Serializable value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putSerializable(key, value);
        setArguments(b);
        return (T) this;
    }

    public <T extends BaseViewFragment> T addArgumentParcelable(String key, Parcelable value) {
        Bundle b;
        if (getArguments() != null)
            b = getArguments();
        else
            b = new Bundle();
        b.putParcelable(key, value);
        setArguments(b);
        return (T) this;
    }

    /**
     * Falls back to defaultValue when there is no arguments Bundle, and through Bundle.getInt also
     * when the key is missing.
     */
    public int getArgumentInt(String key, int defaultValue) {
        Bundle args = getArguments();
        return args != null ? args.getInt(key, defaultValue) : defaultValue;
    }

    public String getArgumentString(String key, String defaultValue) {
        Bundle args = getArguments();
        return args != null ? args.getString(key, defaultValue) : defaultValue;
    }

    public boolean getArgumentBoolean(String key, Boolean defaultValue) {
        Bundle args = getArguments();
        return args == null ? defaultValue : args.getBoolean(key, defaultValue);
    }

    public double getArgumentDouble(String key, double defaultValue) {
        Bundle args = getArguments();
        return args != null ? args.getDouble(key, defaultValue) : defaultValue;
    }

    /**
     * Returns null when there is no Bundle. The cast to T is unchecked, so a stored value of
     * another type fails only where the caller uses the result as T.
     */
    public <T extends Serializable> T getArgumentSerializable(String key) {
        Bundle args = getArguments();
        return args == null ? null : (T) args.getSerializable(key);
    }

    public <T extends Parcelable> T getArgumentParcelable(String key) {
        Bundle args = getArguments();
        return args == null ? null : (T) args.getParcelable(key);
    }

    public Object getParameter(String key) {
        return params.get(key);
    }

    /**
     * Returns defaultValue whenever params.get yields null for the key.
     */
    public Object getParameter(String key, Object defaultValue) {
        Object obj = params.get(key);
        return obj != null ? obj : defaultValue;
    }


    public void setParameter(String key, Object value) {
        params.put(key, value);
    }

    /**
     * Copies the entries of the given map into the existing params, ignores a null map, and
     * returns the fragment for chaining.
     */
    public BaseViewFragment putAllParams(HashMap<String, Object> params) {
        if (params != null)
            this.params.putAll(params);
        return this;
    }

    public Properties params() {
        return params;
    }
}
