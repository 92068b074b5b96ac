/*
 * Fluent builder that attaches action wrappers as click listeners to the views of a row or layout.
 * Callers set the lookup sources (root view, BindViewHolder, child array), the context (module,
 * fragment and element) and extra properties, then call bind for each view id or view. Each bind
 * builds its own ActionWrapper from the helper's state at that moment, resolving the weak
 * references at that point.
 */
package com.mivivik.library.Core.actions;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Utility.data.Properties;

import java.lang.ref.WeakReference;

public class ActionBindHelper {
    BindViewHolder holder;
    View root;
    SparseArray<View> children;
    /**
     * Held weakly so the helper does not keep the module, fragment or element alive; starting with
     * empty references lets get() return null without separate null checks.
     */
    WeakReference<BaseModuleInfo> module = new WeakReference<>(null);
    WeakReference<BaseModuleFragment> fragment = new WeakReference<>(null);
    WeakReference<BaseModuleElement> element = new WeakReference<>(null);
    /**
     * Merged into each wrapper that bind creates.
     */
    Properties properties = new Properties();

    public static ActionBindHelper create() {
        Log.d("LOGLOGLOG", "tworzy nowy bindHelper ");
         return new ActionBindHelper();
    }

    private ActionBindHelper() {
    }

    public ActionBindHelper withRoot(View root) {
        this.root = root;
        return this;
    }

    public ActionBindHelper withHolder(BindViewHolder holder) {
        this.holder = holder;
        return this;
    }

    public ActionBindHelper withChildrenArray(SparseArray<View> children) {
        this.children = children;
        return this;
    }

    public ActionBindHelper setModule(BaseModuleInfo module) {
        this.module = new WeakReference<>(module);
        return this;
    }

    public ActionBindHelper setFragment(BaseModuleFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
        return this;
    }

    public ActionBindHelper setElement(BaseModuleElement element) {
        this.element = new WeakReference<>(element);
        return this;
    }

    public ActionBindHelper set(String key, Object value) {
        this.properties.put(key, value);
        return this;
    }

    public ActionBindHelper rem(String key) {
        // Stores null rather than removing the key; a null value makes ActionWrapper.getParameter
        // fall back to the fragment and page parameters.
        this.properties.put(key, null);
        return this;
    }

    public ActionBindHelper setWrapData(BaseModuleInfo module, BaseModuleFragment fragment, Object element) {
        // Wraps an arbitrary object in WrapModuleElement so it can serve as the calling element.
        return setModule(module).setFragment(fragment).setElement(new WrapModuleElement(element));
    }

    public ActionBindHelper setWrapData(BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement element) {
        return setModule(module).setFragment(fragment).setElement(element);
    }

    /**
     * Looks in the explicit child array first, then the holder's children, then findViewById under
     * root; returns null when nothing matches or no source is set.
     */
    public View getView(int id) {
        View view = null;
        if (children != null) {
            view = children.get(id);
        }
        if (view == null && holder != null && holder.children != null) {
            view = holder.children.get(id);
        }
        if (view == null && children != null) {
            view = children.get(id);
        }
        if (view == null && root != null) {
            view = root.findViewById(id);
        }
        return view;
    }

    public ActionBindHelper bindAll(IAction action, BindViewHolder bvh, EditActionWrapper editWrapper) {
        if (bvh == null) {
            return this;
        }
        // Each child of the holder gets its own wrapper for the same action; bvh.children must not
        // be null.
        for (int i = 0; i < bvh.children.size(); i++) {
            bind(action, bvh.children.valueAt(i), editWrapper);
        }
        return this;
    }

    public ActionBindHelper bind(IAction action, int id, EditActionWrapper editWrapper) {
        return bind(action, getView(id), editWrapper);
    }

    public ActionBindHelper bind(IAction action, View view, EditActionWrapper editWrapper) {
        // The weak references are resolved here, so a module or fragment that has already been
        // collected is passed as null.
        ActionWrapper actionWrapper = ActionBank.wrapOrEmpty(action, module.get(), fragment.get(), element.get());
        actionWrapper.setProperties(properties);
        Log.d("LOGLOGLOG", " wrapper przed IF --- " + actionWrapper);
        // The editor's return value replaces the wrapper, so an editor that returns null makes
        // setOnClickListener clear the view's listener.
        if (editWrapper != null) {
            actionWrapper = editWrapper.edit(actionWrapper);
        }
        Log.d("LOGLOGLOG", "  view? --- " + view);
        // A missing view is skipped silently, although the wrapper was still built and edited.
        if (view != null) {
            Log.d("LOGLOGLOG", "jestem w IF = wrapper " + actionWrapper);
            view.setOnClickListener(actionWrapper);
        }
        return this;
    }

    /**
     * Static shortcut for attaching a plain listener; a null root or an unknown id does nothing.
     */
    public static void bind(View rootView, int viewId, View.OnClickListener onClickListener) {
        if (rootView == null) {
            return;
        }
        View view = rootView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    public interface EditActionWrapper {
        ActionWrapper edit(ActionWrapper action);
    }
}
