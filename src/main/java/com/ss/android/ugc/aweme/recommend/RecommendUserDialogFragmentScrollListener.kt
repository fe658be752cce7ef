/*
 * Records on the fragment's shared scrollState that the user has dragged the list at least once.
 */
package com.ss.android.ugc.aweme.recommend

import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendUserDialogFragmentScrollListener(
  private val fragment: RecommendUserDialogFragment
) : RecyclerView.OnScrollListener() {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 162638).isSupported) return
    // Only a drag sets the flag, so settling or idle states on their own leave it false. Once the
    // flag is true, nothing in this listener sets it back.
    if (!fragment.scrollState.hasScrolled && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      fragment.scrollState.hasScrolled = true
    }
  }
}
