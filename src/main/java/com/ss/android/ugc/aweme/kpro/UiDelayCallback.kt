/*
 * PopupResumeObserver hands this callback to DelayedTask. It ignores the time argument and runs
 * UiDelayAction on the UI thread executor.
 */
package com.ss.android.ugc.aweme.kpro

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object UiDelayCallback : (Long) -> Unit {
	@JvmField
	var changeQuickRedirect : ChangeQuickRedirect?=null

	override fun invoke(time: Long) {
        if(PatchProxy.proxy(arrayOf<Any?>(time), this, changeQuickRedirect,  false, 128221).isSupported) return
        Task.call(UiDelayAction, Task.UI_THREAD_EXECUTOR)
	}
}
