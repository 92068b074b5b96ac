/*
 * Binds an IAction to the place it was triggered from and runs it when a view, list item or dialog
 * button is clicked. The click handlers record the view, adapter and position, then invokeInternal
 * merges page parameters, asks the pre-execute listener whether to proceed and calls
 * performAction. For synchronous actions only, it then calls the post-execute listener. Module,
 * fragment and element are held by weak references. Actions read their inputs through
 * getParameter, which searches the wrapper's own properties, then the fragment, then the current
 * page.
 */
package com.mivivik.library.Core.actions;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionPostExecuteListener;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.Properties;

import java.lang.ref.WeakReference;

/**
 * klasa opakowywująca IAction dla  AdaptarView i View
 * dostarcza informacje o wymaganych elementach dla akcji
 */
public class ActionWrapper implements AdapterView.OnItemClickListener, View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Weak references keep a pending wrapper from holding a closed screen in memory; the getters
     * may therefore return null.
     */
    protected WeakReference<BaseModuleInfo> module;
    protected WeakReference<BaseModuleFragment> fragment;
    protected WeakReference<BaseModuleElement> self;
    protected WeakReference<AdapterView<?>> parent;
    protected WeakReference<View> view;
    protected Properties properties;
    /**
     * Set only by onItemClick; it stays 0 for plain view clicks.
     */
    protected int position;
    private IAction action;
    private ActionPreExecuteListener preExecuteListener;
    private ActionPostExecuteListener postExecuteListener;

    /**
     * Stores the element under "caller" and its sid under "caller_sid", so properties is non-null
     * after construction even when self is null.
     */
    public ActionWrapper(IAction action, BaseModuleInfo module, BaseModuleFragment fragment, BaseModuleElement self) {
        this.action = action;
        this.module = new WeakReference<>(module);
        this.fragment = new WeakReference<>(fragment);
        this.self = new WeakReference<>(self);
        this.parent = new WeakReference<>(null);
        set("caller", self);
        set("caller_sid", self != null ? self.sid : null);
    }

    /**
     * Returns nullValue when none of the sources in the lookup chain has the key.
     */
    public Object getParameter(String name, Object nullValue) {
        Object prop = getParameter(name);
        return prop != null ? prop : nullValue;
    }

    /**
     * Returns null instead of throwing when the stored value has a different type; for example, an
     * Integer requested as String gives null.
     */
    public <T> T getParameterT(Class<T> type, String name) {
        @SuppressWarnings("unchecked") T prop = (T) getParameter(name);
        if (prop == null || !type.isInstance(prop)) {
            return null;
        }
        return prop;
    }

    /**
     * Checks own properties first, then the fragment's parameters, then Page.param; a key stored
     * with a null value therefore falls through to the next source.
     */
    public Object getParameter(String name) {
        Object prop = properties != null ? properties.get(name) : null;
        if (prop == null && fragment != null && fragment.get() != null) {
            prop = fragment.get().getParameter(name);
        }
        if (prop == null) {
            prop = Page.param(name);
        }
        return prop;
    }

    public Context getContext() {
        // Uses the fragment's activity only while the fragment is attached; otherwise it falls
        // back to Tools.getContext.
        if (fragment != null && fragment.get() != null && fragment.get().isAdded()) {
            return fragment.get().getActivity();
        }
        return Tools.getContext();
    }

    /**
     * zwraca moduł ktory wywołał ta akcję
     */
    public BaseModuleInfo getModule() {
        return module.get();
    }

    /**
     * zwraca fragment ktory wywołał ta akcję
     */
    public BaseModuleFragment getFragment() {
        return fragment.get();
    }

    /**
     * zwraca adwpter ktory wywołał ta akcję
     */
    public AdapterView<?> getAdapter() {
        return parent.get();
    }

    /**
     * zwraca widok ktory wywołał ta akcję
     */
    public View getView() {
        return view != null ? view.get() : null;
    }

    /**
     * zwraca pozycję elementu ktory wywołał ta akcję
     */
    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        view = new WeakReference<>(v);
        invokeInternal(v);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A dialog button has no view, so a fresh View built on Tools.getContext is passed into
        // the normal click path.
        onClick(new View(Tools.getContext()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the adapter and position before running, so the action can read them through
        // getAdapter and getPosition.
        this.view = new WeakReference<>(view);
        this.parent = new WeakReference<>(parent);
        this.position = position;
        invokeInternal(view);
    }

    private void invokeInternal(View view) {
        // Page parameters are merged before the pre-execute listener runs, so both the listener
        // and the action see them.
        if (action instanceof ActionPage) {
            if (properties == null) {
                properties = new Properties();
            }
            if (((ActionPage) action).getParams() != null) {
                properties.putAll(((ActionPage) action).getParams());
            }
        }
        // A cancelled pre-execute skips both the action and the post-execute listener.
        if (onPreExecute(action, this)) {
            if (action instanceof IAsyncAction) {
                //async nie postexecute-uje (od razu)
                ((IAsyncAction) action).beforeExecute(this);
                // Async actions get beforeExecute first, and the post-execute listener is not
                // fired here.
                action.performAction(view, this);
            } else {
                action.performAction(view, this);
                onPostExecute(action, this);
            }
        }
    }

    /**
     * metoda wołana przed wykonaniem akcji, można anulować akcję zwracając false
     */
    protected boolean onPreExecute(IAction action, ActionWrapper wrapper) {
        // A fresh token is created for each call; the listener cancels by marking it, and the
        // token is checked only after the listener returns.
        if (preExecuteListener != null) {
            CancellationToken cancellationToken = new CancellationToken();
            preExecuteListener.onPreExecute(action, wrapper, cancellationToken);
            if (cancellationToken.isCancel()) {
                Log.d("ActionWrapper", "action canceled by listener: " + cancellationToken);
                return false;
            }
        }
        return true;
    }

    /**
     * metoda wołana po wykonaniu akcji
     */
    protected void onPostExecute(IAction action, ActionWrapper wrapper) {
        if (postExecuteListener != null) {
            postExecuteListener.onPostExecute(action, wrapper);
        }
    }

    /**
     * przypisuje słuchacza akcji
     */
    public ActionWrapper setListener(ActionWrapListener listener) {
        // One ActionWrapListener serves as both the pre- and post-listener, replacing any
        // listeners set separately.
        this.postExecuteListener = listener;
        this.preExecuteListener = listener;
        return this;
    }

    /**
     * przypisuje słuchacza postExecute akcji
     */
    public ActionWrapper setPostListener(ActionPostExecuteListener postExecuteListener) {
        this.postExecuteListener = postExecuteListener;
        return this;
    }

    /**
     * przypisuje słuchacza preExecute akcji
     */
    public ActionWrapper setPreListener(ActionPreExecuteListener preExecuteListener) {
        this.preExecuteListener = preExecuteListener;
        return this;
    }

    /**
     * zwraca properties przypisane do akcji
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * przypisuje properties do akcji
     */
    public ActionWrapper setProperties(Properties properties) {
        // Merges into the existing properties instead of replacing them, so the caller entries set
        // by the constructor remain.
        if (this.properties == null) {
            this.properties = new Properties();
        }
        this.properties.putAll(properties);
        return this;
    }

    /**
     * Ustawia property w akcji
     */
    public ActionWrapper set(String name, Object object) {
        if (this.properties == null) {
            this.properties = new Properties();
        }
        this.properties.put(name, object);
        return this;
    }

    /**
     * Zwraca TRUE jeżeli jesteś na głównej stronie
     */
    public boolean isOnMain() {
        // Compares the current page id with the schema's home page; any exception, or a missing
        // home page, gives false.
        try {
            int i = Page.pageId();
            PageModel main = Schema.getPage(SpecialPage.Home);
            if (main != null && i == main.getId()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * zwraca akcję
     */
    public IAction getAction() {
        return action;
    }

    public BaseModuleElement getElement() {
        if (self != null && self.get() != null) {
            return self.get();
        }
        // Falls back to the "caller" parameter stored by the constructor; this lookup can also
        // find a caller provided by the fragment or page.
        if (getParameter("caller") != null) {
            Object caller = getParameter("caller");
            if (caller instanceof BaseModuleElement) {
                return (BaseModuleElement) caller;
            }
        }
        return null;
    }

    /**
     * Shares the old wrapper's references, including the same properties object, so later set
     * calls on either wrapper affect both. The new wrapper's own caller entries are dropped, while
     * its action is kept.
     */
    public ActionWrapper copyFrom(ActionWrapper old){
        this.fragment = old.fragment;
        this.module = old.module;
        this.parent = old.parent;
        this.properties = old.properties;
        this.preExecuteListener = old.preExecuteListener;
        this.postExecuteListener = old.postExecuteListener;
        this.position = old.position;
        this.view = old.view;
        this.self = old.self;
        return this;
    }
}
