package com.ss.android.ugc.aweme.browserecord

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The listener holds a strong reference to the fragment, so it must not outlive the dialog's
 * views.
 */
class CloseClickListener(private val fragment: BrowseRecordListDialogFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 57963).isSupported) return@onClick
    // The click is reported to APM before the fragment handles it.
    ClickAgent.onClick(v)
    fragment.onCloseClick()
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * Loads the next page of browse records. Patch ID 57965 lets a hot patch replace this call.
 */
class DoLoadMoreAction(private val fragment: BrowseRecordListDialogFragment) : () -> Unit {
  override fun invoke() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 57965).isSupported) return@invoke
    fragment.doLoadMore()
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * Hands list and flag to updateList when run, so the update can be posted to another thread. The
 * list may be null.
 */
class ListUpdateRunnable(private val fragment: BrowseRecordListDialogFragment, private val list: List<*>?, private val flag: Boolean) : Runnable {
  override fun run() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 57980).isSupported) return@run
    fragment.updateList(list, flag)
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}

/**
 * The click is reported before the fragment's clear handler runs.
 */
class ClearClickListener(private val fragment: BrowseRecordListDialogFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 57982).isSupported) return@onClick
    ClickAgent.onClick(v)
    fragment.onClearClick()
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }
}
