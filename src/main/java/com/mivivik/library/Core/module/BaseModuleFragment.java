/*
 * Backs a screen module identified by a module id: the module info comes from the fragment itself,
 * from newInstance, or from Schema by id, and fetchModuleData either reuses a module whose lease
 * is still running or loads fresh data from a local schema match or a network call. Every outcome,
 * success or error, goes through internalInvokeLoadModule, which runs loadModuleWorker on the
 * background executor and then loadModule, the listener and postLoadModule on the UI thread. The
 * pre-loader helpers put a placeholder view or a temporary height into a container and later undo
 * it, with previousHeight holding the saved height. Subclasses supply onCreateView and loadModule
 * and may override createFetchCall, preFetch, loadModuleRawData and shouldUseCacheForRequest.
 */
package com.mivivik.library.Core.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.interfaces.CallToIRestAsyncCompleted;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Utility.CmsConfigUtils;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.SchemaHelper;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.inverce.mod.core.IM;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public abstract class BaseModuleFragment<T extends BaseModuleInfo> extends BaseViewFragment {
    /**
     * Bundle key for the module id, written by newInstance and read back in onCreate.
     */
    public static String MODULE_ID = "DynamicPageFragment.ARG_MODULE_ID";

    /**
     * -1 means no id; onCreate uses the same -1 default when the argument is absent.
     */
    protected int moduleId = -1;
    /**
     * Set directly by newInstance or setModule, otherwise looked up through Schema by moduleId; a
     * reset fetch replaces it with a fresh lookup.
     */
    protected T module;
    /**
     * Set once a fetch path has started; reload does nothing until then.
     */
    protected boolean initialized;
    /**
     * -100 means no height is saved; it cannot collide with MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2), which are valid heights to restore.
     */
    private int previousHeight = -100;
    /**
     * Remembers the doNotDownload flag of the last worker fetch so that reload repeats the same
     * mode.
     */
    protected boolean doNotDownloadLastValue;
    /**
     * In-flight network request; cancelled in onPause and cleared as soon as a response or error
     * arrives.
     */
    protected Call currentFetchCall;
    /**
     * Started by each fetchModuleData call and finished on the UI thread after loadModule.
     */
    TimeMonitor.TimeWatch loadingWatch;

    /**
     * True once a pre-loader was shown, a height was reserved, or the pre-loader was skipped;
     * onResume logs an error while it is still false.
     */
    private boolean preLoaderAdded;

    /**
     * Reflective creation needs a public no-arg constructor. The id goes into the arguments Bundle
     * so a recreated fragment can find its module again, while the module object itself is kept
     * only in the field and is looked up again after recreation.
     */
    public static <T extends BaseModuleFragment> T newInstance(Class<T> moduleFragmentClass, BaseModuleInfo module) throws IllegalAccessException, java.lang.InstantiationException {
        T fragment = moduleFragmentClass.newInstance();
        fragment.moduleId = module.id;

        Bundle args = new Bundle();
        args.putInt(MODULE_ID, module.getId());
        fragment.setArguments(args);
        fragment.module = module;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes non-null arguments, which newInstance always sets.
        moduleId = getArguments().getInt(MODULE_ID, -1);

        try {
            // The lookup runs only when no module was handed in; a failed cast is only logged,
            // leaving module null so that the worker fetch tries the lookup again.
            if (module == null)
                module = (T) Schema.getModule(moduleId);
        } catch (ClassCastException e){
            Log.exs("Cant preload module, something might be missing", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A template height of -1 (MATCH_PARENT) makes the root view fill the leftover space of a
        // LinearLayout parent through weight 1 instead of a fixed height.
        if ( module != null && module.template != null
                && view != null && view.getLayoutParams() instanceof LinearLayout.LayoutParams
                && module.template.getHeight() == -1 ) {
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) view.getLayoutParams());
            params.height = -1;
            params.weight = 1;

            view.setLayoutParams(params);
        }
    }

    private boolean failed;
    @Override
    public void onStart() {
        super.onStart();
        // Without a current page the fragment removes itself; errors from the transaction are
        // logged rather than thrown.
        failed = getPage() == null;
        if (failed) {
            Log.i("Module", "has failed: " + getClass().getSimpleName());

            try {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(this);
                transaction.commit();
            } catch (Exception e) {
                Log.exs("Ex while disposing failed module", e);
            }
        }

        CmsConfigUtils.fetchConfig(this);
    }

    /**
     * Both 0 and -1 count as no layout set on the template; for example getVCLayout() returning 0
     * makes the method return opt.
     */
    protected int optVCLayout(int opt) {
        if (module != null && module.getTemplate() != null
                && module.getTemplate().getVCLayout() != 0
                && module.getTemplate().getVCLayout() != -1
        ) {
            return module.getTemplate().getVCLayout();
        }
        return opt;
    }


    public void setPreLoader(boolean show) {

    }

    public void skipPreLoader() {
        // Marks the pre-loader as handled so that onResume does not report it missing.
        preLoaderAdded = true;
    }

    /**
     * Saves the container's current height in previousHeight and applies the template's calculated
     * height until removePreLoader restores it; addPreLoader calls removePreLoader first, so a
     * saved height is restored before being overwritten.
     */
    protected void setPreLoaderHeight(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        if (params != null) {
            previousHeight = params.height;
            params.height = module.getTemplate().getCalculatedHeight();
            viewGroup.setLayoutParams(params);
            preLoaderAdded = true;
        }
    }

    public View addPreLoader(ViewGroup viewGroup) {
        return addPreLoader(viewGroup, true);
    }

    /**
     * Clears any earlier pre-loader first. If the module wants a pre-loader, a placeholder sized
     * to the template height is added; otherwise the container either gets a reserved height or is
     * only marked as skipped.
     */
    public View addPreLoader(ViewGroup viewGroup, boolean setLayoutParams) {
        removePreLoader(viewGroup);

        if (viewGroup != null && module != null) {
            if (module.isShowPreLoader()) {
                // Inflated with attachToRoot false so it receives layout params for this parent
                // but is added explicitly below.
                View view = Tools.getInflater().inflate(R.layout.module_pre_loader, viewGroup, false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = module.getTemplate().getHeight();
                view.setLayoutParams(params);
                viewGroup.addView(view);
                // The tag lets removePreLoader find the placeholder later without keeping it in a
                // field.
                viewGroup.setTag(R.id.pre_loader, view);
                preLoaderAdded = true;
                return view;
            } else {
                if (setLayoutParams) {
                    setPreLoaderHeight(viewGroup);
                } else {
                    preLoaderAdded = true;
                    Log.w("Preloader skipped");
                }
            }
        }
        return null;
    }

    /**
     * Undoes both pre-loader forms: removes the tagged placeholder, then restores the saved height
     * once and resets previousHeight to -100 so that a second call leaves the height alone.
     */
    public void removePreLoader(ViewGroup viewGroup) {
        if (viewGroup != null) {
            if (viewGroup.getTag(R.id.pre_loader) != null) {
                viewGroup.removeView((View) viewGroup.getTag(R.id.pre_loader));
                viewGroup.setTag(R.id.pre_loader, null);
            }
            if (previousHeight != -100) {
                ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
                if (params != null) {
                    params.height = previousHeight;
                    previousHeight = -100;
                    viewGroup.setLayoutParams(params);
                    preLoaderAdded = true;
                }
            }
        }
    }

    @Override
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.v("OnDestroyView", getClass().getSimpleName());
    }

    public void fetchModuleData() {
        fetchModuleData(null, false, false, false);
    }

    public void fetchModuleData(boolean doNotDownloadModuleData) {
        fetchModuleData(null, doNotDownloadModuleData, false, false);
    }

    public void fetchModuleData(LoadListener listener) {
        fetchModuleData(listener, false, false, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!preLoaderAdded) {
            Log.e("Preloader not added: " + getClass().getSimpleName());
        }
    }

    @Override
    public void onPause() {
        // A cancelled request still completes through its callback, where fetchModuleDataFromUrl
        // turns the cancellation into a CancelledException for loadModule.
        if (currentFetchCall != null && !currentFetchCall.isCanceled()) {
            currentFetchCall.cancel();
            currentFetchCall = null;
        }

        super.onPause();
    }

    /**
     * The cached branch needs an existing module, an unfinished lease, no lease override, no
     * blacklist entry and cache use allowed; it skips the network and passes works=false, so the
     * loaded time is not refreshed and the lease keeps counting from the real load.
     */
    public void fetchModuleData(final LoadListener listener, final boolean doNotDownloadModuleData, final boolean reset, final boolean ignoredLeaseTime) {
        loadingWatch = TimeMonitor.GLOBAL.watch("Loading module");

        final boolean useCache = shouldUseCacheForRequest();
        final boolean forceNetwork = !useCache;

        if (module != null && !module.hasLeaseTimeFinished() && !ignoredLeaseTime && !RestEx2.blackListContains(module) && useCache) {
            IM.onBg().execute(() -> {
                internalInvokeLoadModule(listener, module, null, false);
            });

            // Set on the caller's thread here, whereas the network branch sets it inside the
            // worker.
            initialized = true;
        } else {
            IM.onBg().execute(() -> {
                try {
                    fetchModuleDataOnWorker(listener, doNotDownloadModuleData, reset, forceNetwork);
                } catch (Exception e) {
                    // Any exception from the worker, including an interrupted latch wait, reaches
                    // loadModule as a load error.
                    internalInvokeLoadModule(listener, module, e);
                }
            });
        }
    }

    private void fetchModuleDataOnWorker(final LoadListener listener, final boolean doNotDownloadModuleData, final boolean reset, boolean forceNetwork) throws Exception {
        doNotDownloadLastValue = doNotDownloadModuleData;
        initialized = true;

        try {
            // reset discards the current module object, and with it any imported data, in favour
            // of a fresh Schema lookup.
            if (module == null || reset)
                module = (T) Schema.getModule(moduleId);
        } catch (ClassCastException e) {
            Log.exs("Cant load module", e);
            return;
        }
        if (module == null) {
            Log.exs("Cant load module", new NullPointerException("module is null"));
            return;
        }

        if (doNotDownloadModuleData) {
            internalInvokeLoadModule(listener, module, null);
        } else {
            // Blocks this background thread until preFetch has finished on the UI thread, so
            // preFetch always completes before the request is built; the latch is counted down in
            // finally so a throwing preFetch cannot leave the worker stuck.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            IM.onUi().execute(() -> {
                try {
                    preFetch(module);
                } finally {
                    countDownLatch.countDown();
                }
            });
            countDownLatch.await();

            // When the module's JSON url matches local schema data, that data is parsed in place
            // of a network request.
            SchemaHelper schemaHelper = SchemaHelper.with(module.getJsonUrl());
            if (schemaHelper.matchesAny()) {
                fetchModuleDataFromSchema(listener, schemaHelper);
            } else {
                TimeMonitor.TimeWatch okResponseWatch = TimeMonitor.REST.watch("ModuleRest");

                // A null call from the subclass hook means the default RestEx2 module request is
                // used.
                currentFetchCall = createFetchCall(forceNetwork);
                IRestAsyncCompleted<String> restEx2Completed = new IRestAsyncCompleted<String>() {
                    @Override
                    public void requestComplete(String value, final ConnectionManagerException e) {
                        // Moves response handling back onto the background executor so JSON import
                        // and loadModuleWorker run off the thread that delivered the callback.
                        IM.onBg().execute(() -> {
                            okResponseWatch.done();
                            fetchModuleDataFromUrl(listener, value, e);
                        });
                    }
                };

                if (currentFetchCall == null) {
                    currentFetchCall = RestEx2.getModuleDataAsyncNoWrap(module, forceNetwork, restEx2Completed);
                } else {
                    currentFetchCall.enqueue(new CallToIRestAsyncCompleted(restEx2Completed));
                }
            }
        }
    }

    protected Call createFetchCall(boolean forceNetwork) {
        return null;
    }

    private synchronized void fetchModuleDataFromSchema(final LoadListener moduleLoaded, final SchemaHelper schemaHelper) {
        String dataForMatch = schemaHelper.getDataForMatch();

        try {
            JSONObject data = new JSONObject(dataForMatch);

            TimeMonitor.TimeWatch js = TimeMonitor.JSON.watch("");
            module.importDataFromJson(data);
            js.done("MData - " + module);

            internalInvokeLoadModule(moduleLoaded, module, null);
        } catch (JSONException e) {
            Log.exs(e);
            internalInvokeLoadModule(moduleLoaded, module, e);
        }
    }

    private void fetchModuleDataFromUrl(final LoadListener loadListener, final String value, ConnectionManagerException connectionManagerException) {
        currentFetchCall = null;

        if (connectionManagerException != null) {
            // A closed socket, an IOException whose message starts with "Canceled", and an HTTP
            // 401 all count as a cancellation; for example cancelling in onPause gives an
            // IOException cause with message "Canceled", which becomes a
            // CancelledException("CANCELED") with the same cause.
            boolean ex =
                    (connectionManagerException.getCause() instanceof SocketException && connectionManagerException.getMessage() != null && connectionManagerException.getMessage().startsWith("Socket closed"))
                            || (connectionManagerException.getCause() instanceof IOException && connectionManagerException.getMessage() != null && connectionManagerException.getMessage().startsWith("Canceled"))
                            || (connectionManagerException.getCause() instanceof ConnectionManagerException.StatusCodeErrorException && ((ConnectionManagerException.StatusCodeErrorException) connectionManagerException.getCause()).getCode() == 401);
            if (ex) {
                Log.w("Request was canceled");
                connectionManagerException = new ConnectionManagerException.CancelledException("CANCELED", connectionManagerException.getCause());
                internalInvokeLoadModule(loadListener, module, connectionManagerException);
                return;
            }
        }

        try {
            // This log line dereferences module and its template; if either is null the outer
            // catch reports the exception as a load error.
            Log.d("ModuleBase", "Loaded module of type %s (%d) with id %d:%d and template: %s (%d) \n url: %s \n json: %s",
                    module.getModuleType().name(), module.getModuleType().getTypeId(),
                    module.getId(), module.getModuleId(),
                    module.getTemplate().getName(), module.getTemplate().getId(),
                    RestEx2.makeUrl(module.getJsonUrl()),
                    value);

            Log.d("module data: " + value);
            if (connectionManagerException != null) {
                Log.exs("Cant load", module.toString(), connectionManagerException);
            }

            // A null body, an empty JSON object, or an HTML page is treated as bad data: an
            // existing connection error is kept, otherwise a new exception with this message is
            // passed on, so the loaded time is not set.
            if (value == null || value.equals("{}") || value.startsWith("<!DOCTYPE") || value.startsWith("<html")) {
                final String msg = "Data is incorrect, mockup data has been loaded";
                connectionManagerException = connectionManagerException != null ? connectionManagerException : new ConnectionManagerException(msg);
                internalInvokeLoadModule(loadListener, module, connectionManagerException);
                return;
            }


            try {
                TimeMonitor.TimeWatch js = TimeMonitor.JSON.watch("ModuleJsonImport");

                // Subclasses see the raw response string before it is parsed into the module.
                loadModuleRawData(value);
                JSONObject data = Json.asJsonObjectForce(value);
                module.importDataFromJson(data);
                js.done();
            } catch (JSONException e) {
                Log.exs(e);
                internalInvokeLoadModule(loadListener, module, e);
                return;
            }
        } catch (Exception e) {
            Log.exs(e);
            internalInvokeLoadModule(loadListener, module, e);
            return;
        }

        // Only reached on a successful import, so only here does the module's loaded time get
        // refreshed.
        internalInvokeLoadModule(loadListener, module, null);
    }

    private void internalInvokeLoadModule(final LoadListener moduleLoaded, final BaseModuleInfo module, final Exception e) {
        internalInvokeLoadModule(moduleLoaded, module, e, true);
    }

    /**
     * works=false keeps the previous loaded time; every call site runs on the background executor,
     * so loadModuleWorker finishes before any UI callback is posted.
     */
    private void internalInvokeLoadModule(final LoadListener moduleLoaded, final BaseModuleInfo module, final Exception e, boolean works) {
        if (e == null && module != null && works) {
            module.setLoadedTime(System.currentTimeMillis());
        }

        loadModuleWorker((T) module, e);
        // UI order is fixed: loadModule, stop the loading timer, the listener, then
        // postLoadModule, so the listener sees a view that has already been filled.
        IM.onUi().execute(() -> {
            loadModule((T) module, e);
            loadingWatch.done();

            if (moduleLoaded != null) {
                moduleLoaded.moduleLoaded(module, e);
            }

            postLoadModule((T) module, e);
        });
    }

    /**
     * Hook receiving the raw response body; does nothing by default.
     */
    protected void loadModuleRawData(String value) {

    }

    /**
     * Load data into view, executed on UI thread
     */
    public abstract void loadModule(T module, Exception e);

    /**
     * Load extra data to main module data file. Works on background thread
     */
    public void loadModuleWorker(T module, Exception e){

    }

    /**
     * Executed on uiThread after loadModule event
     */
    public void postLoadModule(T module, Exception e) {

    }

    /**
     * Runs on the UI thread while the worker waits on its latch.
     */
    protected void preFetch(T module) { }


    public void loadedAllStates(Bundle savedInstanceState) {

    }

    public void loadSavedState(Bundle savedInstanceState) {

    }

    public Call getCurrentFetchCall() {
        return currentFetchCall;
    }

    public T getModule() {
        return module;
    }

    public BaseModuleFragment setModule(T module) {
        this.module = module;
        return this;
    }

    public int getModuleId() {
        return moduleId;
    }

    /**
     * Passes ignoredLeaseTime=true so the cached branch is skipped, and keeps the last
     * doNotDownload mode and the current module object.
     */
    public void reload(LoadListener moduleLoadListener) {
        if (initialized)
            fetchModuleData(moduleLoadListener, doNotDownloadLastValue, false, true);
    }

    /**
     * Current page from the global Page; onStart removes the fragment when this is null.
     */
    public BasePageFragment getPage() {
        return Page.page();
    }

    public static abstract class LoadListener {
        public abstract void moduleLoaded(BaseModuleInfo module, Exception e);
    }

    protected void setElevationForView(View view, float dp) {
        view.setBackgroundResource(R.drawable.frame_elevation);

        ViewCompat.setElevation(view, Screen.dpToPx(dp));
    }

    /**
     * Unchecked cast of the "caller" parameter; a wrong type only fails with ClassCastException
     * where the caller assigns the result.
     */
    public <T> T getCaller() {
        return (T) params().get("caller");
    }

    public String getCallerSid() {
        Object callerSid = params().get("caller_sid");
        // Any missing or non-String value yields "CALLER_NONE".
        return callerSid instanceof String ? ((String) callerSid) : "CALLER_NONE";
    }

    public int getCallerSidInt() {
        try {
            // Non-numeric ids, including "CALLER_NONE", are logged and give -1.
            return Integer.parseInt(getCallerSid());
        } catch (Exception e) {
            Log.ex(e);
        }
        return -1;
    }

    /**
     * Each view is looked up under two alternative ids. The container is hidden when the header is
     * "" or the text "null", when any view is missing, or when header and subheader are both
     * empty; otherwise each line shows only if it has text. For example, header "Top" with an
     * empty subheader shows the title and hides the description.
     */
    public void setHeaders(View mView) {
        LinearLayout headerContainer = (LinearLayout) mView.findViewById(R.id.l_headers);
        if (headerContainer == null) headerContainer = (LinearLayout) mView.findViewById(R.id.l_header_container);
        if ("".equals(module.getHeader()) || "null".equals(module.getHeader())) {
            if (headerContainer != null) headerContainer.setVisibility(View.GONE);
            return;
        }
        TextView headerTitle = (TextView) mView.findViewById(R.id.l_header_title);
        if (headerTitle == null) headerTitle = (TextView) mView.findViewById(R.id.l_title);

        TextView headerDescription = (TextView) mView.findViewById(R.id.l_header_description);
        if (headerDescription == null) headerDescription = (TextView) mView.findViewById(R.id.l_sub_title);

        if (headerContainer == null || headerTitle == null || headerDescription == null ||
                (Util.nullOrEmpty(module.getHeader()) && Util.nullOrEmpty(module.getSubheader()))) {
            if (headerContainer != null) headerContainer.setVisibility(View.GONE);
            return;
        }

        headerContainer.setVisibility(View.VISIBLE);
        if (!Util.nullOrEmpty(module.getHeader())) {
            headerTitle.setText(module.getHeader());
            headerTitle.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setVisibility(View.GONE);
        }
        if (!Util.nullOrEmpty(module.getSubheader())) {
            headerDescription.setText(module.getSubheader());
            headerDescription.setVisibility(View.VISIBLE);
        } else {
            headerDescription.setVisibility(View.GONE);
        }
    }


    /**
     * true allows the lease-based reuse in fetchModuleData; false skips it and also makes the
     * network request force the network.
     */
    public boolean shouldUseCacheForRequest() {
        return true;
    }
}
