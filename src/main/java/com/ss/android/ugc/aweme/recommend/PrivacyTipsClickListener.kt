/*
 * Handles taps on the fragment's privacy tips text. It reports the click, then logs a
 * click_privacy_tips event tagged with the fragment's enterFrom. If notice settings hold a privacy
 * tips URL, it opens that URL in a cross-platform page.
 */
package com.ss.android.ugc.aweme.recommend

import android.text.TextUtils
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.notice.api.sp.NoticeSpSettings
import com.ss.android.ugc.aweme.notice.api.sp.provider.SpHelperProvider
import com.ss.android.ugc.aweme.utils.SchemaPageHelperImpl

/**
 * 隐私提示点击监听器
 * 负责处理隐私提示文字的点击事件
 */
class PrivacyTipsClickListener(
    private val fragment: RecommendUserModalViewFragment
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        // When PatchProxy reports the call as supported, the whole handler is skipped, including
        // the click report.
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 162746).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        // Once the fragment's view is no longer valid, nothing is logged or opened, although the
        // click has already been reported.
        if (!fragment.isViewValid()) {
            return
        }
        EventLogger.onEvent("click_privacy_tips", hashMapOf("enter_from" to fragment.enterFrom))
        val privacyUrl = SpHelperProvider.get(NoticeSpSettings::class.java).getPrivacyTipsUrl()
        if (!TextUtils.isEmpty(privacyUrl)) {
            val schemaPageHelper = SchemaPageHelperImpl.createSchemaPageHelperbyMonsterPlugin(false)
            // Falls back to the application context when the fragment has no context of its own.
            val context = fragment.context ?: AppContextManager.getApplicationContext()
            schemaPageHelper.openCrossPlatformActivity(context, true, false, privacyUrl)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
