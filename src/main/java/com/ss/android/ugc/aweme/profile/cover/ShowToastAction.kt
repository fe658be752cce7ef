/*
 * Acts as a no-argument callback for the cover preview. It sets startDownload back to false on the
 * host fragment's view model, then shows FeedUtils' message in a long toast on that fragment's
 * activity. A patch reported by PatchProxy replaces both steps.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.widget.Toast
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.video.util.FeedUtils

class ShowToastAction(private val host: CoverActions) : () -> Unit {
  override fun invoke() {
    if (PatchProxy.proxy(
        arrayOf<Any>(), this,
        changeQuickRedirect, false, 155808).isSupported) {
      return
    }

    host.fragment.viewModel.setStartDownload(false)
    ToastBuilder.makeText(host.fragment.activity, FeedUtils.getMessage(), Toast.LENGTH_LONG).show()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
