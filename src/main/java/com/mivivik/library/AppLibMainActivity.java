/*
 * Hosts every screen as a fragment in layout_root: it downloads the page schema, shows the main
 * page and turns each NavigationRequest into a fragment transaction on the back stack. Start-up
 * goes through downloadPageDataAndDisplayMain, which is gated by the shared flags waiting,
 * preMainState and mainPageLoaded; saveNewSchemaOnRequestComplete imports the result and calls
 * loadMainPage. Deep links from the launch or a new intent are stored in DeepLinks, and
 * tryInvokeDeepLink replays them once a suitable fragment is attached. Bus registrations follow
 * the lifecycle: the interaction, schema and login listeners are active between onResume and
 * onPause, and the snackbar and EventBus subscriptions between onStart and onStop.
 */
package com.mivivik.library;

import ai.priledex.Priledex;
import ai.priledex.PriledexAuthenticationType;
import ai.priledex.PriledexConfiguration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.managers.KeyBoardWatcher;
import com.mivivik.library.Core.managers.NavigationUtils;
import com.mivivik.library.Core.module.AppUpdateHandler;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Custom.exceptions.HandledException;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.load.SchemaParser;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.OnRequestPermissionResultListener;
import com.mivivik.library.Events.RegisterToSmykProgramEvent;
import com.mivivik.library.Events.UserLoginListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Events.navigation.SchemaRefreshInterface;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Pages.CardBenefit.models.UserConsentsConfirmationResponse;
import com.mivivik.library.Pages.ChatPage.ChatConfigResponse;
import com.mivivik.library.Pages.Intro.intro_slide.IntroLoginPage;
import com.mivivik.library.Pages.Intro.synchronization.SynchronizationPage;
import com.mivivik.library.Rest.CartHelper;
import com.mivivik.library.Rest.ConnectionManagerException;
import com.mivivik.library.Rest.ConnectivityService;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.interfaces.IRestAsyncCompleted;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.animation.Animation;
import com.mivivik.library.Utility.appupdate.AppUpdateUtil;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarManager;
import com.mivivik.library.Utility.dialogs.snackbar.SnackBarPresets;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.mivivik.library.Utility.dialogs.snackbar.model.ActivityResultListener;
import com.mivivik.library.Utility.fcmConsents.PushConsentHelper;
import com.mivivik.library.Utility.fcmConsents.PushConsentHelperSettings;
import com.mivivik.library.Utility.im.linq.Linq;
import com.mivivik.library.Utility.im.linq.Where;
import com.mivivik.library.Utility.urchin.tracking.module.Utm;
import com.mivivik.library.systemcompat.dynamicLink.DynamicLinkHandlerImpl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main page activity.
 * <p>
 * Class manages fragment showing, app resume and back navigation
 */
public class AppLibMainActivity extends AppCompatActivity
        implements InteractionListener, OnKeyboardSizeChanged, SchemaRefreshInterface, UserLoginListener, AppUpdateHandler {

    /**
     * Log tag shared by all navigation and back-press log lines.
     */
    final String NAV_TAG = "NavHistory";

    /**
     * Raised on each forward navigation and lowered on each back press; it is part of every back
     * stack entry name, so entries for the same page tag still get different names.
     */
    int backStackLevel = 0;
    /**
     * Start time of the latest schema request; refreshSchemaOnHome throttles on it, and it is
     * subtracted from lastSchemaUpdate to get the reported sync time.
     */
    public static long lastSchemaRequestTime;
    /**
     * Time the last schema import finished, or 0 if none has finished since onCreate; being
     * static, it keeps its value across activity instances in the same process.
     */
    static long lastSchemaUpdate;
    ViewGroup layout_root;
    ViewGroup layout_root_overlay;
    /**
     * Full-screen overlay that covers the content until a main page is shown or the schema request
     * fails.
     */
    ImageView imageOverlay;
    /**
     * Last value given to onWindowFocusChanged.
     */
    boolean hasFocus;
    /**
     * Set in onDestroy and cleared in onCreate and onResume; requestNavigation stops before
     * building a transaction while it is true.
     */
    boolean destroyed = false;

    /**
     * Weak references, so the list does not keep fragments alive after they are detached.
     */
    List<WeakReference<Fragment>> fragList = new ArrayList<>();

    /**
     * True between onResume and onPause.
     */
    private boolean isXResumed = false;

    /**
     * Environment badges, both hidden in onCreate.
     */
    ImageView stgBadge;
    ImageView prodBadge;

    KeyBoardWatcher kayBoardWatcher;
    NavigationUtils navigationUtils;

    /**
     * Created in onCreate and bound to the snackbars holder; it shows the no-internet message and
     * the preset snackbars.
     */
    private SnackBarManager snackBarManager;

    /**
     * 1000 * 60 * 10 = 600000 ms; a schema older than this is downloaded again instead of reusing
     * the cached page.
     */
    private static final int SCHEMA_TIME_REFRESH = 1000 * 60 * 10; // 10 minut

    /**
     * The special page loaded as the main page; every loadMainPage call in this class passes the
     * model Schema returns for it.
     */
    public SpecialPage startingPage = SpecialPage.Home;
    /**
     * Toggled by onFiveTimesRefreshClicked; while true, refreshSchemaOnHome does nothing and the
     * draft refresh button is visible.
     */
    private boolean draftOn = false;
    private View draftRefresh;
    /**
     * Holds the Rx subscription made in onUserLogin; disposing it in onDestroy stops its callbacks
     * after the activity is gone.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @SuppressLint({"NewApi", "MissingPermission"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // White window background, visible behind the overlay and behind fragments before they
        // draw.
        getWindow().setBackgroundDrawableResource(R.color.white);
        // The chat library is initialized before any view is created.
        configureChat();
        AppConfig.Timings.ACTIVITY_ON_CREATE.set(System.currentTimeMillis());
        // The manager must exist before setContentView and initialize below, and before
        // checkInternet can add messages to it.
        snackBarManager = new SnackBarManager();
        navigationUtils = new NavigationUtils(this);
        destroyed = false;

        setContentView(R.layout.activity_main);

        layout_root = (ViewGroup) findViewById(R.id.layout_root);
        layout_root_overlay = (ViewGroup) findViewById(R.id.layout_root_overlay);
        imageOverlay = (ImageView) findViewById(R.id.image_overlay);
        snackBarManager.initialize(findViewById(R.id.snackbars_holder));
        stgBadge = findViewById(R.id.stg_badge);
        prodBadge = findViewById(R.id.prod_badge);

        // If an earlier instance in this process already imported a schema, the overlay is hidden
        // at once; otherwise it stays and gets margins from UI.addHardwareMargins.
        if (imageOverlay != null) {
            if (lastSchemaUpdate != 0)
                imageOverlay.setVisibility(View.GONE);
            else UI.addHardwareMargins(this, imageOverlay);
        }

        UI.visible(stgBadge, false);
        UI.visible(prodBadge, false);

        // Must run after setContentView, because it looks up the draft refresh button.
        setupDraft();

        // Draft mode starts off with every new activity, matching draftOn = false.
        SharedUtils.setIsDraftOn(false);

        // Runs before the flag resets below; ignoreNextSyncMainLoad is not among them, so a deep
        // link found here keeps it set for the first schema import.
        handleIntent(getIntent());

        Log.w("Creating activity");

        // Reset after the overlay check above; refreshSchema makes the same reset before it forces
        // a new download.
        AppLibMainActivity.lastSchemaUpdate = 0;
        // True only when the activity is being recreated from saved state.
        clearOnNavigation = savedInstanceState != null;
        mainPageLoaded = false;
        // Clears the field default, so downloadPageDataAndDisplayMain is no longer blocked by
        // preMainState once onResume calls it.
        preMainState = false;
        kayBoardWatcher = KeyBoardWatcher.init(layout_root);
        // On API 33 and above, asks at start-up for the runtime notification permission.
        if (Util.isApi(33)) {
            Log.i("PERM33", "onCreat requesting permision");
            askNotificationPermission();
        }

    }

    /**
     * Initializes the chat library with the application and an anonymous configuration built from
     * the instance id held by ChatConfig.
     */
    private void configureChat() {
        Priledex.INSTANCE.initialize(getApplication());
        Priledex.INSTANCE.setConfiguration(
                new PriledexConfiguration.Builder()
                        .setInstanceId(ChatConfig.INSTANCE.getInstanceId())
                        .setAuthenticationType(PriledexAuthenticationType.Anonymous.INSTANCE)
                        .setChatHost("client.chat.example/api/v1/core")
                        .build());
    }


    /**
     * The draft refresh button downloads the schema again in the current mode: draft data while
     * draftOn is true, the regular schema otherwise.
     */
    private void setupDraft() {
        draftRefresh = findViewById(R.id.draft_field_refresh);
        draftRefresh.setOnClickListener(v -> {
            refreshDraftSchema(draftOn);
        });
    }

    /**
     * Links delivered to a running activity go through the same handleIntent as the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Looks for a link in two places, in order: the "deep_link" extra, then the intent data URI. A
     * value starting with "http" is replaced by its "link" query parameter. If it has none, the
     * result is null and the intent goes to the dynamic link handler instead. Any exception is
     * logged and the intent is ignored.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) return;
        try {
            String deepLink = null;
            if (intent.getExtras() != null && intent.getExtras().keySet().contains("deep_link"))
                deepLink = (String) intent.getExtras().get("deep_link");

            if (deepLink == null && intent.getData() != null)
                deepLink = intent.getData().toString();

            if (deepLink != null && deepLink.startsWith("http")) {
                deepLink = parseDynamicLink(deepLink);
            }

            // The link is stored as the pending request. ignoreNextSyncMainLoad is set so the next
            // schema import does not replace the page the link opens unless the pages changed.
            if (deepLink != null) {
                Log.w("App started a deep link");

                DeepLinks.setRequest(NavigationRequest.parseDeepLink(deepLink));
                Utm.parseFromLink(deepLink);

                ignoreNextSyncMainLoad = true;
                tryInvokeDeepLink();
            } else new DynamicLinkHandlerImpl().handle(this, intent, url -> {
                DeepLinks.setRequest(NavigationRequest.parseDeepLink(url.toString()));
                ignoreNextSyncMainLoad = true;
                tryInvokeDeepLink();
            });
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    /**
     * Returns the "link" query parameter, or null when the URI has none.
     */
    private String parseDynamicLink(String deepLink) {
        Uri uri = Uri.parse(deepLink);
        return uri != null ? uri.getQueryParameter("link") : null;
    }

    /**
     * Refreshes the schema in the background at most once per SCHEMA_TIME_REFRESH, and not at all
     * in draft mode. The request time is stamped before the call, so further calls during the
     * request do not start another. The response's "version" field is compared with the stored
     * version; a missing field or an unparseable body gives 0. The schema is imported only when
     * the version differs, and the new version is stored first.
     */
    public void refreshSchemaOnHome() {
        if (draftOn) return;
        if (TimeMonitor.hasTimePassed(lastSchemaRequestTime, SCHEMA_TIME_REFRESH)) {
            AppLibMainActivity.lastSchemaRequestTime = System.currentTimeMillis();
            RestEx2.getPagesDataAsync(new IRestAsyncCompleted<String>() {
                @Override
                public void requestComplete(String request, ConnectionManagerException error) {
                    int miviVikVersion = 0;
                    try {
                        miviVikVersion = new JSONObject(request).optInt("version", 0);
                    } catch (Exception e) {
                        Log.ex(e);
                    }
                    final int finalMiviVikVersion = miviVikVersion;
                    // The comparison and the import run on the UI thread, because they touch views
                    // and fragments.
                    IM.onUi().execute(() -> {
                        if (SharedUtils.getMiviVikVersion() != finalMiviVikVersion) {
                            SharedUtils.setMiviVikVersion(finalMiviVikVersion);
                            saveNewSchemaOnRequestComplete(request, error);
                        }
                    });
                }
            }, false);
        }
    }

    /**
     * Downloads and imports the schema with no version check; draftSchema selects draft data. Only
     * non-draft requests stamp lastSchemaRequestTime, so draft fetches do not push back the
     * periodic refresh.
     */
    public void refreshDraftSchema(boolean draftSchema) {
        if (!draftSchema)
            AppLibMainActivity.lastSchemaRequestTime = System.currentTimeMillis();
        RestEx2.getPagesDataAsync(new IRestAsyncCompleted<String>() {
            @Override
            public void requestComplete(String request, @Nullable final ConnectionManagerException error) {
                IM.onUi().execute(() -> saveNewSchemaOnRequestComplete(request, error));
            }
        }, draftSchema);
    }

    /**
     * Start-up gates. waiting: a schema request or import is running. preMainState: the start
     * screens have not finished. ignoreNextSyncMainLoad: a deep link is pending. mainPageLoaded:
     * the main page has been committed.
     */
    boolean waiting = false;
    boolean preMainState = true;
    boolean ignoreNextSyncMainLoad = false;
    boolean mainPageLoaded = false;

    /**
     * Runs only when no download is running, no main page is loaded and the start screens are
     * done. It asks for the initial permissions, clears the cache if requested and fetches the
     * chat configuration. It then downloads the schema when the last import is older than ten
     * minutes or no main page is cached; otherwise it shows the cached main page and fades the
     * overlay out.
     */
    public void downloadPageDataAndDisplayMain() {
        if (waiting || mainPageLoaded || preMainState) return;
        SharedUtils.shouldShowSplashScreen();
        // From API 23, Permissions.requestIfShould decides what to ask; below that, the initial
        // permissions are requested directly.
        if (Util.isApi(23))
            Permissions.requestIfShould(Permissions.INITIAL_PERMISSIONS, Permissions.REQUEST_CODE_INITIAL_PERMISSIONS_ASK_PUSH);
        else ActivityCompat.requestPermissions(this, Permissions.INITIAL_PERMISSIONS, Permissions.REQUEST_CODE_INITIAL_PERMISSIONS_ASK_PUSH);

        if (SharedUtils.shouldClearCache())
            Tools.Cache.clearCache();

        fetchChatDataAsync();

        // Set before the request so overlapping calls return at the guard until the import or
        // loadMainPage clears it.
        waiting = true;
        PageModel mainPageModel = Schema.getPage(startingPage);
        if (TimeMonitor.hasTimePassed(AppLibMainActivity.lastSchemaUpdate, SCHEMA_TIME_REFRESH) ||
                mainPageModel == null) {

            AppLibMainActivity.lastSchemaRequestTime = System.currentTimeMillis();
            RestEx2.getPagesDataAsync(new IRestAsyncCompleted<String>() {
                @Override
                public void requestComplete(String request, @Nullable final ConnectionManagerException error) {
                    saveNewSchemaOnRequestComplete(request, error);
                }
            });

        } else {
            // Minutes left until the next refresh; for example, an import 4 minutes ago gives
            // (600000 - 240000) / 60000 = 6.
            Log.w("Skipping schema refreshing, will refresh in: %d minutes",
                    (SCHEMA_TIME_REFRESH - (System.currentTimeMillis() - lastSchemaUpdate)) / (60 * 1000));
            loadMainPage(mainPageModel);
            Animation.fadeOutAndClear(imageOverlay);
        }
    }

    /**
     * Stores the chat availability configuration when the response has a body; an empty body or a
     * failed call leaves the previous configuration in place.
     */
    private void fetchChatDataAsync() {
        Rest.getServiceRest2().getChatAvailability().enqueue(new Callback<ChatConfigResponse>() {
            @Override
            public void onResponse(Call<ChatConfigResponse> call, Response<ChatConfigResponse> response) {
                ChatConfigResponse chatConfigResponse = response.body();
                if (chatConfigResponse == null) {
                    return;
                }
                ChatConfig.INSTANCE.setConfig(chatConfigResponse);
            }

            @Override
            public void onFailure(Call<ChatConfigResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The error path and the success path both clear waiting. On error, an online device gets the
     * network error dialog and falls back to the cached main page, if there is one, clearing the
     * overlay. An offline device only gets the no-internet dialog and keeps the overlay.
     */
    private void saveNewSchemaOnRequestComplete(String request, ConnectionManagerException error) {
        waiting = false;
        if (error != null) {
            Log.e("MainActivity", "connect error: " + error.toString());
            if (NetUtil.isDeviceOnline(AppLibMainActivity.this)) {
                InfoDialog.show(R.string.network_error);
                PageModel mainPageModel = Schema.getPage(startingPage);
                if (mainPageModel != null)
                    loadMainPage(mainPageModel);
                Animation.clear(imageOverlay);
            } else InfoDialog.show(R.string.no_internet);
        } else {
            // The import runs asynchronously; its callback stamps lastSchemaUpdate, clears the
            // overlay and logs any import exception without stopping, then looks up the main page.
            TimeMonitor.TimeWatch watch = TimeMonitor.JSON.watch("schema import");
            SchemaParser.importAppDataAsync(request, (model, e) -> {

                watch.done();

                AppLibMainActivity.lastSchemaUpdate = System.currentTimeMillis();

                Animation.clear(imageOverlay);
                if (e != null) Log.exs(e);
                PageModel mainPageModel = Schema.getPage(startingPage);
                if (mainPageModel == null) {
                    waiting = false;
                    return;
                }
                // Time from request to finished import; for example, a request at 1000 ms and an
                // import done at 3500 ms gives a reported 2500 ms.
                long syncTime = lastSchemaUpdate - lastSchemaRequestTime;
                Tools.getReporter().reportSyncTime(syncTime);
                // A pending deep link consumes the flag. If the pages did not change, the main
                // page is not reloaded, so the page the link opened stays. If they changed, the
                // main page is reloaded and the link is replayed 3 seconds later.
                if (ignoreNextSyncMainLoad) {
                    ignoreNextSyncMainLoad = false;
                    if (model.pagesChanged) {
                        loadMainPage(mainPageModel);
                        // pages changed, so run the pending deep link again on top of the reloaded main page
                        IM.onUi().schedule(() -> {
                            DeepLinks.restart();
                            tryInvokeDeepLink();
                        }, 3, TimeUnit.SECONDS);
                    }
                } else loadMainPage(mainPageModel);
            });
        }
    }

    /**
     * Set in onCreate when restoring from saved state, and cleared by requestNavigation while
     * navigation is enabled.
     */
    boolean clearOnNavigation = false;

    /**
     * Skipped while finishing or destroyed. The transaction runs on the activity from
     * Tools.getContext() when that is an AppLibMainActivity. It removes the visible fragments and
     * adds the main page marked as main. commitAllowingStateLoss lets this run from async
     * callbacks after the state is saved. A logged-in user also starts the consent check.
     */
    private void loadMainPage(PageModel mainPageModel) {
        if (isFinishing())
            return;
        if (isDestroyed())
            return;
        final BasePageFragment main = BasePageFragment.newInstanceForPage(mainPageModel, null);
        if (Tools.getContext() != null && Tools.getContext() instanceof AppLibMainActivity) {

            AppLibMainActivity activity = (AppLibMainActivity) Tools.getContext();
            if (!activity.isFinishing()) {

                FragmentManager fm = activity.getSupportFragmentManager();
                final FragmentTransaction trans = fm.beginTransaction();

                for (Fragment f : getActiveFragments(fm)) trans.remove(f);

                modifyPageOnNavigation(main, true);
                // Added without addToBackStack, so the main page sits under every back stack entry
                // and going back from the first pushed page returns to it.
                trans.add(R.id.layout_root, main, main.getFragmentTagName());
                trans.commitAllowingStateLoss();
                mainPageLoaded = true;
            }
            waiting = false;
            // Preset snackbars are added only while the manager holds none, so repeated main page
            // loads do not duplicate them.
            if (snackBarManager.count() == 0)
                snackBarManager.addSnackbars(SnackBarPresets.getItems(), false);
        }
        if (Tools.getUser().isLoggedIn()) onUserLogin();
    }

    /**
     * With main true, clears the start-up gates so the download can pass its guard, then checks
     * the connection. With only sync true, shows the synchronization page alone. With both false,
     * does nothing.
     */
    public void proceedAsNeeded(boolean sync, boolean main) {
        if (main) {
            preMainState = false;
            mainPageLoaded = false;
            downloadPageDataAndDisplayMain();
            checkInternet();
        } else if (sync) {
            loadAsSingle(SynchronizationPage.newInstance(false));
        }
    }

    /**
     * Like loadMainPage, but the page is marked non-main and mainPageLoaded and waiting are left
     * unchanged; it is added without a back stack entry.
     */
    private void loadAsSingle(BasePageFragment main) {
        if (isFinishing())
            return;
        if (isDestroyed())
            return;
        if (Tools.getContext() != null && Tools.getContext() instanceof AppLibMainActivity) {

            AppLibMainActivity activity = (AppLibMainActivity) Tools.getContext();
            if (!activity.isFinishing()) {

                FragmentManager fm = activity.getSupportFragmentManager();
                final FragmentTransaction trans = fm.beginTransaction();

                for (Fragment f : getActiveFragments(fm)) trans.remove(f);

                modifyPageOnNavigation(main, false);
                trans.add(R.id.layout_root, main, main.getFragmentTagName());
                trans.commitAllowingStateLoss();
                Animation.clear(imageOverlay);
            }
        }
    }

    /**
     * Shows the overlay, then after 50 ms clears the back stack with the Linq.Not(Linq.ANY())
     * selector, resets the gates and lastSchemaUpdate, and downloads again. preMainState is not
     * reset, so the download still returns early before the start screens finish.
     */
    @Override
    public void refreshSchema() {
        UI.visible(imageOverlay, true);
        IM.onUi().schedule(() -> {
            requestNavigation(NavigationRequest.clearStack(Linq.Not(Linq.ANY())));

            waiting = false;
            mainPageLoaded = false;
            AppLibMainActivity.lastSchemaUpdate = 0;
            downloadPageDataAndDisplayMain();
        }, 50, TimeUnit.MILLISECONDS);
    }

    /**
     * Clears the back stack with the same selector as refreshSchema, then loads the cached main
     * page directly without downloading.
     */
    @Override
    public void toMainPage() {
        requestNavigation(NavigationRequest.clearStack(Linq.Not(Linq.ANY())));
        loadMainPage(Schema.getPage(startingPage));
    }

    /**
     * Stores the URL as the pending deep link and tries it at once against the fragment currently
     * in layout_root.
     */
    @Override
    public void tryRunDeepLink(String url) {
        DeepLinks.setRequest(NavigationRequest.parseDeepLink(url));
        tryInvokeDeepLink();
    }

    /**
     * Null requests are ignored. With more than 15 back stack entries, a request for the home page
     * clears the stack first. Page and special requests are resolved to a schema page. A page
     * needing login, while the user is logged out, becomes a login request carrying the original
     * request under SUCCESS_NAV_TAG. Fragment requests get the same login check through
     * forceNeedLogin. ClearBackstack pops entries and may then navigate.
     */
    @Override
    public void requestNavigation(NavigationRequest request) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Log.i("BACKSTACK", "count backstack: " + fragmentManager.getBackStackEntryCount());

        if (request == null) {
            Log.e("requestNavigation", "Received empty request ignoring. Note: This might be bug");
            return;
        }
        clearBackstackOnHome(fragmentManager.getBackStackEntryCount() > 15, request);
        switch (request.getType()) {
            case Special:
            case Page: {

                // Special pages mapped to a custom fragment are re-issued as a fragment request
                // with the same params, so the schema lookup below is skipped.
                BaseViewFragment customPage = ActionPageSpecial.customPageFromSpecial(SpecialPage.from(request.getPageName()));
                if (customPage != null) {
                    requestNavigation(NavigationRequest.toPage(customPage).setParams(request.getParams()));
                    break;
                }

                // A page name takes precedence over a page id.
                PageModel page = request.getPageName() != null ? Schema.getPage(SpecialPage.from(request.getPageName())) : Schema.getPage(request.getPageId());
                if (page != null && page.getNeedLogin() == 1 && !Tools.getUser().isLoggedIn()) {
                    if (Schema.getPage(SpecialPage.Login) != null)
                        requestNavigation(NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, request));
                    else
                        Log.e("requestNavigation", "Cant navigate to login page as its not present");
                    return;
                }

                if (page != null) {
                    requestNavigation(BasePageFragment.newInstanceForPage(page, request.getParams()), request);
                } else {
                    Log.e("Couldn't navigate to page" + request.toString());
                }
                break;
            }
            case Fragment:
                Log.w("Fragment");
                if (request.getFragment() != null) {
                    if (request.getFragment() instanceof BasePageFragment
                            && ((BasePageFragment) request.getFragment()).forceNeedLogin()
                            && !Tools.getUser().isLoggedIn()) {
                        if (Schema.getPage(SpecialPage.Login) != null)
                            requestNavigation(NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, request));
                        else
                            Log.e("requestNavigation", "Cant navigate to login page as its not present");
                        return;
                    }

                    // Request params are merged into the fragment before it is pushed.
                    request.getFragment().putAllParams(request.getParams());
                    requestNavigation(request.getFragment(), request);
                }
                break;
            case GoBack:
                onBackPressed();
                break;
            case ClearBackstack: {

                final FragmentManager fm = getSupportFragmentManager();
                // Pending commits run first, so the count and the entries include queued
                // transactions.
                fm.executePendingTransactions();

                int count = fm.getBackStackEntryCount();

                Log.w("ClearBackstack");

                Where<BasePageFragment> selector = request.getSelectorPage();
                // Walks the back stack from the top down and stops at the first page the selector
                // accepts. The pages above it are then popped at once, from the lowest of them, so a
                // selector that accepts no page pops to the bottom.
                String popName = null;
                for (int i = count - 1; i >= 0; i--) {
                    FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);

                    // Unnamed entries are skipped, and fragments that are not pages neither stop
                    // the walk nor move popName.
                    if (entry == null || entry.getName() == null) continue;

                    // Entries pushed by requestNavigation use the same string as name and fragment
                    // tag, so the tag lookup finds the page. Example with top C on [A, B, C],
                    // where the selector accepts only A: C sets popName, B sets popName, A stops
                    // the walk, and popping B inclusive leaves A.
                    Fragment fragment = fm.findFragmentByTag(entry.getName());
                    if (fragment instanceof BasePageFragment) {

                        if (selector.select((BasePageFragment) fragment)) break;
                        else popName = entry.getName();
                    }
                }
                if (popName != null) {
                    try {
                        // Failures while popping are reported as handled exceptions instead of
                        // crashing.
                        fm.popBackStackImmediate(popName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } catch (Exception e) {
                        Tools.getReporter().reportException(new HandledException(e));
                    }
                }

                // After the pop, navigation continues to the request's fragment or its page name,
                // if either is set.
                if (request.getFragment() != null) requestNavigation(NavigationRequest.toPage(request.getFragment()));
                else if (request.getPageName() != null) requestNavigation(NavigationRequest.toPage(request.getPageName()));
                break;
            }
        }
    }

    /**
     * b is true when the back stack holds more than 15 entries. Only page and special requests
     * that resolve to the home page clear the stack. The clear request it issues is a
     * ClearBackstack type, so it does not re-enter this check.
     */
    private void clearBackstackOnHome(boolean b, NavigationRequest request) {
        if (!b) return;
        if (request.getType() == NavigationRequest.Type.Page || request.getType() == NavigationRequest.Type.Special) {
            PageModel page = request.getPageName() != null ? Schema.getPage(SpecialPage.from(request.getPageName())) : Schema.getPage(request.getPageId());
            if (page != null && page.getSpecialPage() == SpecialPage.Home) {
                Log.i("BACKSTACK", "clearBackstack, too many fragments in backstack home");
                requestNavigation(NavigationRequest.clearStack(Linq.Not(Linq.ANY())));
            }
        }
    }

    /**
     * Navigation listeners can cancel through the token. A fragment that ActionPage says should
     * reload reloads the current page instead of being pushed. The visible fragments are removed
     * and the new one is added and pushed under one generated name. The commit happens only while
     * disableNavigation is false, between onResume and onPause; IllegalStateException from the
     * commit is logged.
     */
    public void requestNavigation(final BaseViewFragment fragment, NavigationRequest request) {
        CancellationToken token = new CancellationToken();
        Event.Bus.post(NavigationWatchListener.class).requestNavigation(token.reset(), fragment);
        checkInternet();
        if (token.isCancel()) {
            Log.d(NAV_TAG, "onBackPressed canceled by MenuListener" + token.toString());
            return;
        }

        if (fragment != null && ActionPage.shouldReloadFragment(fragment)) {
            Page.page().reloadContent(false);
            return;
        }

        Page.post().preFragmentNavigation(false);

        TimeMonitor.showSummary();
        backStackLevel++;

        if (fragment == null) {
            Log.d(NAV_TAG, "Can't navigate to empty fragment");
            return;
        }
        if (destroyed) return;
        try {

            if (!disableNavigation && clearOnNavigation) {
                clearOnNavigation = false;
            }

            final FragmentManager fragmentManager = getSupportFragmentManager();
            // For example, level 3 and tag "Home" give "BS 3 - Home"; this string is both the
            // fragment tag and the back stack name.
            final String name = String.format("BS %d - %s", backStackLevel, fragment.getFragmentTagName());
            Log.d(NAV_TAG, "Going to " + name);
            modifyPageOnNavigation(fragment, false);
            FragmentTransaction trans = fragmentManager.beginTransaction();

            if (fragment instanceof BasePageFragment) {
                BasePageFragment page = (BasePageFragment) fragment;

                if (page.isUseSlideInOutAnimation()) {
                    // A screenshot of the current screen becomes the root background, so the old
                    // screen shows under the sliding page; it is removed after 1 second.
                    Bitmap old = UI.createScreenShoot(layout_root);
                    layout_root.setBackgroundDrawable(new BitmapDrawable(IM.resources(), old));
                    trans.setCustomAnimations(R.anim.slide_up, R.anim.slide_none, R.anim.slide_none, R.anim.slide_down);

                    IM.onUi().schedule(() -> layout_root.setBackgroundResource(0), 1, TimeUnit.SECONDS);
                }
            }

            for (Fragment f : getActiveFragments(fragmentManager)) trans.remove(f);

            trans.add(R.id.layout_root, fragment, name);

            trans.addToBackStack(name);
            if (!disableNavigation) trans.commit();

        } catch (IllegalStateException e) {
            Log.exs("Cant perform navigation", e);
        }
    }

    /**
     * Every fragment gets isMainPage. Non-main pages also get their page id and id type, plus the
     * name Page.getPageName() returns at call time.
     */
    public void modifyPageOnNavigation(BaseViewFragment fragment, boolean main) {
        if (fragment == null) return;
        fragment.setParameter("isMainPage", main);
        if (main || !(fragment instanceof BasePageFragment)) return;
        String pageId = BasePageFragment.PAGE_ID;
        fragment.setParameter(pageId, ((BasePageFragment) fragment).getPageId());
        fragment.setParameter(BasePageFragment.PAGE_ID_TYPE, ((BasePageFragment) fragment).getPageIdType());
        fragment.setParameter(BasePageFragment.PAGE_ID_NAME, Page.getPageName());
    }

    /**
     * Navigation listeners can cancel the back press through the token. The entry at count - 2 is
     * the one that will be on top after the pop, and is only logged. The platform back handling
     * pops the top entry or finishes the activity; its exceptions are logged and backStackLevel is
     * still lowered.
     */
    @Override
    public void onBackPressed() {
        Log.d(NAV_TAG, "onBackPressed");
        CancellationToken token = new CancellationToken();
        Event.Bus.post(NavigationWatchListener.class).onBackPressed(token.reset());
        if (token.isCancel()) {
            Log.d(NAV_TAG, "onBackPressed was canceled: " + token.toString());
            return;
        }
        Page.post().preFragmentNavigation(true);
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 1) {
            int index = count - 2;
            FragmentManager.BackStackEntry backStack = fm.getBackStackEntryAt(index);
            String tag = backStack.getName();
            Log.d(NAV_TAG, "Going to Returning to " + tag);
        }
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Log.exs("Cant navigate back", e);
        }
        backStackLevel--;
    }

    public boolean isXResumed() {
        return isXResumed;
    }

    /**
     * Registers network callbacks and the interaction, schema and login listeners, and re-enables
     * navigation commits. When no fragment is visible, the start-up download begins here.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    protected void onResume() {
        super.onResume();
        ConnectivityService.INSTANCE.registerNetworkCallbacks();
        AppConfig.Timings.ACTIVITY_ON_RESUME.set(System.currentTimeMillis());
        isXResumed = true;
        Log.d(NAV_TAG, "onResume");
        destroyed = false;

        Event.Bus.register(InteractionListener.class, this);
        Event.Bus.register(SchemaRefreshInterface.class, this);
        Event.Bus.register(UserLoginListener.class, this);
        disableNavigation = false;
        checkInternet();
        if (getActiveFragments(getSupportFragmentManager()).size() == 0) {
            downloadPageDataAndDisplayMain();
        }
        SharedUtils.setLastOpenTimestamp(System.currentTimeMillis());
        PushConsentHelper.onActivityResume();
        Glide.get(AppLibMainActivity.this).setMemoryCategory(MemoryCategory.NORMAL);
        // Read but not used in this method.
        boolean showImei = AppLibApplication.firebaseRegIdDialogShown;
        CartHelper.refreshProductCount();
    }

    /**
     * Logs the value and passes it to the reporter's name input dialog.
     */
    private static void showImeiDialog(String imei) {
        Log.e("imie: " + imei);
        Tools.reporter.inputNameDialog(imei);

    }

    /**
     * Mirrors onResume: unregisters the listeners and callbacks, and sets disableNavigation so
     * requestNavigation builds transactions without committing them.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConnectivityService.INSTANCE.unregisterNetworkCallbacks();
        isXResumed = false;
        Log.d(NAV_TAG, "onPause");
        Event.Bus.unregister(InteractionListener.class, this);
        Event.Bus.unregister(SchemaRefreshInterface.class, this);
        Event.Bus.unregister(UserLoginListener.class, this);
        disableNavigation = true;

        InfoDialog.hideLast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ActivityResultListener subscribers on the bus.
        Event.Bus.post(ActivityResultListener.class).onAppActivityResult(requestCode, resultCode, data);
    }

    boolean disableNavigation = false;

    /**
     * The snackbar manager and the EventBus subscriber method are active only between onStart and
     * onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Event.Bus.register(SnackbarListener.class, snackBarManager);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Event.Bus.unregister(SnackbarListener.class, snackBarManager);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFocus = hasFocus;

        // Regaining focus re-checks connectivity.
        if (hasFocus) {
            checkInternet();
        }
    }

    /**
     * Offline: listeners get false, and the no-internet snackbar is shown once the start screens
     * are done. Online: listeners get true and the snackbar is removed only after the main page
     * has loaded; before that, nothing is posted.
     */
    private void checkInternet() {
        if (!NetUtil.isDeviceOnline(this, false, false)) {
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(false);
            if (!preMainState)
                snackBarManager.addNoInternetMessage();
        } else if (imageOverlay != null && mainPageLoaded) {
            Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(true);
            snackBarManager.removeNoIntenetMessage();
        }
    }

    public SnackBarManager getSnackBarManager() {

        return snackBarManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription keeps the consent response from reaching a destroyed
        // activity.
        disposable.dispose();
        destroyed = true;
    }

    /**
     * Each attached fragment is a chance to run the pending deep link, so a link waiting behind
     * the intro or sync pages fires once a regular page attaches.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        fragList.add(new WeakReference<>(fragment));

        tryInvokeDeepLink(fragment);
    }

    private void tryInvokeDeepLink() {
        // The fragment currently shown in layout_root.
        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.layout_root);
        tryInvokeDeepLink(topFragment);
    }

    /**
     * Does nothing while the fragment is the intro login or synchronization page. With an empty
     * back stack, the main page is loaded first so the link opens on top of it. The request is
     * captured, invoked 1 second later, and cleared from DeepLinks at once, so only one attempt
     * consumes it.
     */
    private void tryInvokeDeepLink(Fragment fragment) {
        if (DeepLinks.getRequest() != null
                && !(fragment instanceof IntroLoginPage)
                && !(fragment instanceof SynchronizationPage)
        ) {

            final IAction request = DeepLinks.getRequest();

            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                PageModel mainPage = Schema.getPage(startingPage);
                if (mainPage != null) loadMainPage(mainPage);
            }

            IM.onUi().schedule(() -> request.invoke(null), 1, TimeUnit.SECONDS);

            DeepLinks.requestDone();
        }
    }

    /**
     * Returns only visible fragments, so callers remove those and leave hidden or detached ones in
     * the manager.
     */
    public List<Fragment> getActiveFragments(FragmentManager manager) {
        ArrayList<Fragment> ret = new ArrayList<>();
        if (manager.getFragments() != null) {
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null && fragment.isVisible())
                    ret.add(fragment);
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return "AppLibMainActivity";
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so view inflation passes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request code is forwarded to permission listeners; other codes are
        // ignored here.
        switch (requestCode) {
            case Permissions.REQUEST_CODE_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Event.Bus.post(OnRequestPermissionResultListener.class).onPermissionResult(true);
                } else {
                    Event.Bus.post(OnRequestPermissionResultListener.class).onPermissionResult(false);
                }
                break;
        }
    }

    @Override
    public void softInputSizeChanged(int visibleH, int maxH) {
        Log.w("sd");
    }

    /**
     * Toggles draft mode, stores it and shows or hides the draft refresh button, then downloads
     * the schema in the new mode. Turning it off fetches the regular schema and stamps
     * lastSchemaRequestTime.
     */
    @Override
    public void onFiveTimesRefreshClicked() {
        if (!draftOn) {
            draftOn = true;
            SharedUtils.setIsDraftOn(true);
            draftRefresh.setVisibility(View.VISIBLE);

        } else {
            draftOn = false;
            SharedUtils.setIsDraftOn(false);
            draftRefresh.setVisibility(View.GONE);
        }
        refreshDraftSchema(draftOn);
    }

    /**
     * Fetches the consents confirmation on the io scheduler and handles the result on the main
     * thread; the subscription is kept in disposable.
     */
    @Override
    public void onUserLogin() {
        disposable.add(Rest.getServiceRest2().getUserConsentsConfirmation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUserConsentsConfirmationResponse, this::handleError)

        );
    }

    /**
     * When the server says confirmation is needed, navigates to the FixAgreements page; otherwise
     * nothing happens.
     */
    private void handleUserConsentsConfirmationResponse(UserConsentsConfirmationResponse response) {
        if (response.getNeedsConfirmation()) {
            NavigationRequest.toPage(SpecialPage.FixAgreements).go();
            return;
        }
    }

    private void handleError(Throwable e) {
        // errors are ignored
    }

    @Override
    public void forceAppUpdate() {
        AppUpdateUtil.showForceUpdateDialog(getSupportFragmentManager());
    }

    /**
     * Shows the suggestion dialog and returns true in every case.
     */
    @Override
    public boolean showAppUpdateSuggestion() {
        AppUpdateUtil.showUpdateSuggestionDialog(getSupportFragmentManager());
        return true;
    }

    @Override
    public Context provideContext() {
        return this;
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires. The grant result is passed to
     * the push consent settings.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            PushConsentHelperSettings.onSettingsChanged(true);
                        } else {
                            PushConsentHelperSettings.onSettingsChanged(false);
                        }
                    });

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                        this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Subscribe
    public void onRegisterToSmykProgramEvent(RegisterToSmykProgramEvent event) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Variant.GET_SMYK_CARD_URL));
        this.startActivity(intent);
    }
}
