/*
 * A single shared click handler that, unless a patch takes over, reports the click to ClickAgent
 * and then logs a teen_mode appeal event through TimeLockLogger.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui

import android.view.View
import android.view.View.OnClickListener
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.compliance.protection.timelock.TimeLockLogger

object AppealClickListener : OnClickListener {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  public override fun onClick(view: View) {
    // A supported result means the patch handled the click, so neither the report nor the log
    // runs.
    if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 79270).isSupported) {
      return
    }
    ClickAgent.onClick(view)
    TimeLockLogger.log("teen_mode", "appeal")
  }
}
