/*
 * A StatisticFlusher that, on each flush, turns AppLog's event filter on or off from an experiment
 * value. On the "local_test" channel it leaves the filter setting untouched.
 */
package com.ss.android.ugc.aweme.statistic

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.ies.ugc.statisticlogger.config.StatisticFlusher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.experiment.EnableAppLogEventFilterExperiment

class AppLogEventFilterInitializer: StatisticFlusher {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun flush() {
        // An installed patch takes over the flush and the default logic is skipped.
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 184782).isSupported) {
            return
        }

        if (AppContextManager.getChannel() != "local_test") {
            // The filter is enabled only when the experiment value equals YES; any other value
            // disables it.
            AppLog.setEventFilterEnable(AppContextManager.getApplicationContext(), EnableAppLogEventFilterExperiment.isAppLogEventFilterEnable == EnableAppLogEventFilterExperiment.YES)
        }
    }

}
