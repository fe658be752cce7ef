/*
 * Adapts a (View, MotionEvent) -> Boolean function, such as AlphaTouchHandler, to
 * View.OnTouchListener. The function's return value decides whether the event is consumed.
 */
package com.ss.android.ugc.aweme.kpro.touch

import android.view.MotionEvent
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class Function2TouchListener : View.OnTouchListener  {
	companion object {
		@JvmField
		var quickRedirect : ChangeQuickRedirect?=null
	}

	private val callback:(View, MotionEvent) -> Boolean
	/**
	 * Internal, so only code in this module can create a wrapper.
	 */
	internal constructor (callback:(View, MotionEvent) -> Boolean) {
		
		this.callback = callback
	}

	override fun onTouch(view: View, motionEvent: MotionEvent) : Boolean{
		val result = PatchProxy.proxy(arrayOf<Any?>(view,motionEvent), this, quickRedirect, false, 128296); if(result.isSupported) {return (result.result as Boolean)}
	return this.callback.invoke(view, motionEvent)
	}

}
