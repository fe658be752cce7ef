/*
 * Sets up statistic logging once the Application exists. A background task fills AppLog's custom
 * header, and meanwhile, on the calling thread, StatisticConfigManager is initialized with an
 * inline config and an AppLogEventFilterInitializer as its flusher. The two steps run
 * concurrently, so nothing orders the header before the init. Exceptions thrown synchronously are
 * caught and ignored.
 */
package com.ss.android.ugc.aweme.statistic

import android.app.Application
import android.os.Bundle
import bolts.Task
import com.bytedance.ies.ugc.statisticlogger.config.BaseStatisticConfig
import com.bytedance.ies.ugc.statisticlogger.config.StatisticConfigManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.ToolUtils
import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.experiment.DisableLogFrequencyControlExperiment

object StatisticLogInitializer {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun initStatisticLogger(application: Application) {
        // The true flag marks a static dispatch; a patch here replaces the whole initialization.
        if (PatchProxy.proxy(arrayOf(application), null, changeQuickRedirect, true, 184792).isSupported) {
            return;
        }
        try {
            // Bolts records an exception from inside this callable on the returned Task, so the
            // surrounding try does not catch it.
            Task.callInBackground {
                if (PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, false, 184788).isSupported) {
                    return@callInBackground
                }
                val data = Bundle()
                // Both header values are added only in the main process; other processes set an
                // empty bundle.
                if (ToolUtils.isMainProcess(application)) {
                    data.putString("web_ua", RawURLGetter.getWebUserAgent())
                }
                if (ToolUtils.isMainProcess(application)) {
                    // Stored as an int under "filter_warn".
                    data.putInt("filter_warn", ComplianceManager.getComplianceSetting().contentFilterFlag)
                }
                AppLog.setCustomerHeader(data)
            }
            // This call may run before the background header task finishes.
            StatisticConfigManager.init(object : BaseStatisticConfig(application) {
                // The patch checks here use BaseStatisticConfig.changeQuickRedirect, not this
                // object's own field. Without a patch, each read returns a new
                // NetworkClientProvider.
                override val clientProvider get() = if (PatchProxy.isSupport(
                        arrayOf(),
                        this,
                        BaseStatisticConfig.changeQuickRedirect,
                        false,
                        184790
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOfNulls(0),
                        this,
                        BaseStatisticConfig.changeQuickRedirect,
                        false,
                        184790) as BaseStatisticConfig.ClientProvider
                }
                else{
                    NetworkClientProvider()
                }

                // Enablement follows DisableLogFrequencyControlExperiment.isRecoverySwitchOn and
                // is read again on every call.
                override fun isEnabled() = if (PatchProxy.isSupport(
                        arrayOf(),
                        this,
                        BaseStatisticConfig.changeQuickRedirect,
                        false,
                        184791
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOfNulls(0),
                        this,
                        BaseStatisticConfig.changeQuickRedirect,
                        false,
                        184791
                    ) as Boolean
                }
                else{
                    DisableLogFrequencyControlExperiment.isRecoverySwitchOn
                }
            }, AppLogEventFilterInitializer())
        } catch (e: Exception) {
        }
    }
}
