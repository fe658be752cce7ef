/*
 * A Callable that asks DominoAdapterDsl.RefreshProperty to try showing the popup. UiDelayCallback
 * runs it on the UI thread.
 */
package com.ss.android.ugc.aweme.kpro

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.Callable

internal object UiDelayAction : Callable<Unit> {
	@JvmField
	var quickRedirect : ChangeQuickRedirect?=null
	override fun call() {
		if(PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect,  false, 128220).isSupported) return
		DominoAdapterDsl.RefreshProperty.tryShowPopup()
	}
}
