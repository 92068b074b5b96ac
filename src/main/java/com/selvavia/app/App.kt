/*
 * Sets up the app's process-wide services when the process starts. It starts the Koin container
 * and routes the logging library's messages and exceptions to the analytics reporter. It also
 * initialises networking, connectivity tracking and the big-image viewer, and forces the
 * configured country's locale onto the app resources. The static instance can be reached through
 * get() only after onCreate has run.
 */
package com.selvavia.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.multidex.MultiDex
import com.mivivik.library.AppConfig
import com.mivivik.library.AppLibApplication
import com.mivivik.library.Events.ReportActionListener
import com.mivivik.library.Rest.ConnectivityService
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Utility.Tools
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.inverce.mod.core.Log
import com.inverce.mod.core.interfaces.LogListener
import com.selvavia.app.analitics.AnalyticsModule
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import java.util.Locale

open class App : AppLibApplication(), LogListener {
    var dialogShown = false

    companion object {
        const val CRASHLYTICS_LOGGING = true
        const val ANALYTICS_ENABLED = true
        /**
         * Holds the running application; null until onCreate assigns it, so get() returns null if
         * it is called earlier.
         */
        private var instance: App? = null

        @JvmStatic
        fun get() = instance
    }

    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()
        // Koin has to be running before the ReportActionListener is resolved from the Koin scope
        // further down in this method.
        setupKoin()
        Log.setListener(this)
        instance = this
        Rest.init()
        ConnectivityService.init(this)
        BigImageViewer.initialize(GlideImageLoader.with(this))
        setLocale()
        setReporter(getKoinScope().get<ReportActionListener>())
        setupSmartLook()
    }

    /**
     * Every log line from the logging library is forwarded to Tools.reporter, and true is returned
     * whatever the reporter does.
     */
    override fun handleMsg(lvl: Int, tag: String, msg: String): Boolean {
        Tools.reporter.log(lvl, tag, msg)
        return true
    }

    override fun handleExc(simple_lvl: Int, tag: String, msg: String, o: Throwable): Boolean {
        Tools.reporter.logException(tag, msg, o)
        return true
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    private fun setSystemLocaleLegacy(config: Configuration, locale: Locale?) {
        @Suppress("DEPRECATION")
        config.locale = locale
    }

    fun setSystemLocale(config: Configuration, locale: Locale?) {
        config.setLocale(locale)
    }


    private fun setLocale() {
        // The locale string from the country config is passed as the language code only, so the
        // resulting Locale carries no region.
        val locale = Locale(AppConfig.country.locale)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)

        // From API 24 (N) the setLocale method is used; older releases fall back to assigning the
        // deprecated locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            setSystemLocale(config, locale)
        else
            setSystemLocaleLegacy(config, locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun setupKoin() {
        // startKoin may run only once per process; a second call would throw because a global
        // container already exists.
        GlobalContext.startKoin {
            androidLogger()
            androidContext(this@App)
            modules(AnalyticsModule.build())
        }
    }

    private fun setupSmartLook() {
    }
}
