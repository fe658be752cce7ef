/*
 * After each lifecycle start, the next resume schedules a popup attempt 500 ms later through
 * UiDelayCallback. The pendingShow flag connects these two events.
 */
package com.ss.android.ugc.aweme.kpro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.timer.DelayedTask

class PopupResumeObserver : LifecycleObserver {
	companion object {
		@JvmField
		var quickRedirect : ChangeQuickRedirect?=null
	}
	// Set on start; the following resume schedules a delayed popup check.
	@JvmField
	var pendingShow = false

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		if(PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect,  false, 128222).isSupported) return
		if (pendingShow) {
			// The flag is cleared before scheduling, so later resumes without a new start schedule
			// nothing.
			pendingShow = false
			DelayedTask().schedule(500, UiDelayCallback)
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	fun onStart() {
		pendingShow = true
	}
}
