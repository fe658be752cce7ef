/*
 * Unless a Robust patch supplies the answer, test returns true only when the given Activity is the
 * very same instance as the callback's activity. An equal but different instance fails.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Predicate

class ResumeActivityPredicate(private val callback: ResumeActivityCallback) : Predicate<Activity> {
  companion object {
    @JvmStatic var patchRedirect: ChangeQuickRedirect? = null
  }

  override fun test(resumeActivity: Activity): Boolean {
    val patch = PatchProxy.proxy(
      arrayOf(resumeActivity), this, ResumeActivityPredicate.patchRedirect,
      false, 113193)
    if (patch.isSupported) {
      return patch.result as Boolean
    }
    return if (resumeActivity === callback.activity) {
      true
    } else false
  }
}
