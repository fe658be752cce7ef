/*
 * Click handler tied to one TeenagerModeAppealActivity, fixed at construction by the init block.
 * On each click it reports the click to ClickAgent and then finishes that activity.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui

import android.view.View
import android.view.View.OnClickListener
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

public class CloseClickListener internal constructor(activity: TeenagerModeAppealActivity) : OnClickListener {
  /**
   * Strong reference, so the activity stays reachable as long as a view holds this listener.
   */
  private final var activity: TeenagerModeAppealActivity

  public override fun onClick(view: View) {
    if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 79271).isSupported) {
      return
    }
    ClickAgent.onClick(view)
    activity.finish()
  }

  init {
    this.activity = activity
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
