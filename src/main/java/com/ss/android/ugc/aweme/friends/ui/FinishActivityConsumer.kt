/*
 * Unless a Robust patch takes over through PatchProxy, accepting an Activity disposes the
 * subscription held by the dialog reached through the callback's listener. It then tells
 * ContactRecommendManager to notify its pending result and finishes the callback's activity.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import io.reactivex.functions.Consumer

class FinishActivityConsumer(private val callback: ResumeActivityCallback) : Consumer<Activity> {
  companion object {
    @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
  }

  override fun accept(activity: Activity) {
    // The host activity is back in front: stop listening and close it
    val patch = PatchProxy.proxy(
      arrayOf(activity), this, FinishActivityConsumer.patchRedirect,
      false, 113194)
    if (patch.isSupported) {
      return
    }
    callback.listener.dialog.disposable?.dispose()
    ContactRecommendManager.notifyPendingResult()
    callback.activity.finish()
  }
}
