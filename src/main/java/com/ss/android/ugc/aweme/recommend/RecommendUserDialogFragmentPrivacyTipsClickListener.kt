/*
 * Opens the privacy tips page from the recommend-user dialog. It reports the click, logs
 * click_privacy_tips with the fragment's enterFrom, then opens the URL stored in notice settings
 * as a cross-platform page.
 */
package com.ss.android.ugc.aweme.recommend

import android.text.TextUtils
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.notice.api.helper.SchemaPageHelper
import com.ss.android.ugc.aweme.notice.api.sp.NoticeSpSettings
import com.ss.android.ugc.aweme.notice.api.sp.provider.SpHelperProvider
import com.ss.android.ugc.aweme.utils.SchemaPageHelperImpl

class RecommendUserDialogFragmentPrivacyTipsClickListener(
  private val fragment: RecommendUserDialogFragment
) : View.OnClickListener {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun onClick(v: View?) {
    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 162639).isSupported) return
    ClickAgent.onClick(v)
    // Once the fragment's view is no longer valid, only the click report has happened, so nothing
    // is logged or opened.
    if (!fragment.isViewValid()) {
      return
    }
    EventLogger.onEvent("click_privacy_tips", hashMapOf("enter_from" to fragment.enterFrom))
    val url = SpHelperProvider.get(NoticeSpSettings::class.java).getPrivacyTipsUrl()
    // A null or empty URL opens nothing, although the event has already been logged.
    if (!TextUtils.isEmpty(url)) {
      val helper: SchemaPageHelper = SchemaPageHelperImpl.createSchemaPageHelperbyMonsterPlugin(false)
      // Uses the application context when the fragment has no context attached.
      helper.openCrossPlatformActivity(
        fragment.context ?: AppContextManager.getApplicationContext(), true, false, url
      )
    }
  }
}
