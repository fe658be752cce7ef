/*
 * Reports each click to ClickAgent and then dismisses the recommend-user dialog fragment it was
 * built with.
 */
package com.ss.android.ugc.aweme.recommend

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendUserDialogFragmentDismissClickListener(
  private val fragment: RecommendUserDialogFragment
) : View.OnClickListener {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun onClick(v: View?) {
    // A patch in changeQuickRedirect may take over onClick; when isSupported is true, both the
    // click report and the dismissal are skipped.
    if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 162640).isSupported) return
    ClickAgent.onClick(v)
    fragment.dismiss()
  }
}
