/*
 * Koin module that registers one shared ReportActionListener, which fans every event out to a
 * Facebook handler and then a system-compat handler.
 */
package com.selvavia.app.analitics

import com.mivivik.library.Events.ReportActionListener
import com.mivivik.library.analytics.FacebookAnalyticsReportHandler
import org.koin.dsl.module

object AnalyticsModule {
    fun build() = module {
        single<ReportActionListener> {
            MultiReportActionListener().also {
                // Each get() resolves that handler's constructor argument from the Koin graph.
                it += FacebookAnalyticsReportHandler(get())
                it += SystemCompatReportActionListenerImpl(get())
            }
        }
    }
}
