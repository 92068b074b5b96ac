/*
 * Application subclass that prepares process-wide services at startup and reacts to memory
 * pressure. onCreate sets night mode, records a start time, creates a UUID when none is stored and
 * configures logging. It then adds URLs to the REST cache lists, installs a default font, and
 * initialises tools, the database, network time and message handling. Last, it registers a
 * connectivity receiver and activity lifecycle callbacks. The memory callbacks notify
 * MemoryListener subscribers on the event bus and reduce Glide's memory use.
 */
package com.mivivik.library;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.mivivik.library.DataSources.sources.SmykRoomDatabase;
import com.mivivik.library.Events.MemoryListener;
import com.mivivik.library.Events.ReportActionListener;
import com.mivivik.library.Modules.SlideShow.handler.MessageHandler;
import com.mivivik.library.Rest.NetworkReceiver;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.LastActivityResumed;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.instacart.library.truetime.TrueTime;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.IOException;
import java.util.UUID;

public class AppLibApplication extends MultiDexApplication {

    public static boolean firebaseRegIdDialogShown = false;
    /**
     * Keeps a strong reference to the lifecycle callbacks object registered at the end of
     * onCreate.
     */
    private LastActivityResumed doNotDeleteHardReferenceRequired;

    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Timing covers the work up to timeWatch.done(), so the receiver and lifecycle
        // registrations after it are not counted.
        TimeMonitor.TimeWatch timeWatch = TimeMonitor.GLOBAL.watch("create app");

        AppConfig.Timings.APP_ON_CREATE.set(System.currentTimeMillis());
        // A UUID is generated only when the stored value is null or empty, so an existing value is
        // never replaced.
        if (Util.nullOrEmpty(AppConfig.UUID.get()))
            AppConfig.UUID.set(UUID.randomUUID().toString());


        boolean isDebugMode = BuildConfig.DEBUG;
        Log.setDebugMode(isDebugMode);
        Log.setLogLevel(Integer.MAX_VALUE);

        // URLs are added to the existing collections, so any entries already there remain.
        for (String url : AppConfig.Server.BlackList.BlackListedCacheRequests)
            RestEx2.getBlackList().add(url);
        for (String url : AppConfig.Server.WhiteList.WhiteListedCacheRequests)
            Rest.getWhiteListToCache().add(url);

        // ViewPump has to be initialised before views are inflated for Calligraphy to apply the
        // default font. The fontPath attribute lets a view name its own font instead.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/NunitoSans-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Tools gets the application context here; setReporter later writes to the same Tools
        // class.
        Tools.init(this, isDebugMode);
        SmykRoomDatabase.init(this);
        // TrueTime initialisation does network I/O, so it runs on a background executor. If it
        // fails, the IOException is only printed and startup continues.
        IM.onBg().execute(() -> {
            try {
                TrueTime.build().initialize();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        MessageHandler.initialize();
        // This branch reads DEBUG_CONST, while isDebugMode above comes from DEBUG, so the logged
        // mode can differ from the logging mode.
        if (com.mivivik.library.BuildConfig.DEBUG_CONST) {
            Log.e("RUNNING APP IN DEBUG MODE");
        } else {
            Log.e("RUNNING APP IN RELEASE MODE");
        }

        timeWatch.done();
        // The receiver is registered on the application context, so it stays registered as long as
        // the process runs.
        registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(doNotDeleteHardReferenceRequired = new LastActivityResumed());
    }

    public void setReporter(ReportActionListener reporter) {
        Tools.reporter = reporter;
        // The reporter is stored before the check, so passing null leaves Tools.reporter null and
        // then throws IllegalStateException.
        if(Tools.reporter == null) throw new IllegalStateException("Reporter must be set by user");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Notifies MemoryListener subscribers through the event bus first, then clears Glide's
        // in-memory cache.
        Event.Bus.post(MemoryListener.class).onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * Forwards the trim level to memory listeners and switches Glide to the low
     * memory category for the levels handled below.
     */
    @Override
    public void onTrimMemory(int memoryManager) {
        super.onTrimMemory(memoryManager);

        // Subscribers receive every trim level, including those the switch below ignores.
        Event.Bus.post(MemoryListener.class).onTrimMemory(memoryManager);
        // Determine which lifecycle or system event was raised.
        switch (memoryManager) {

            // Only these five levels switch Glide to MemoryCategory.LOW; any other level, such as
            // TRIM_MEMORY_UI_HIDDEN, changes nothing. Nothing in this class sets the category
            // back.
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_RUNNING_MODERATE:
                Log.w("Memory is under pressure, glide is now running in low category mode");
                Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
                break;

            default:
                break;
        }

    }
}
