/*
 * Turns the result of a Vcd action into toasts and, on success, a reload of the fragment.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.vcd.ActionResult
import com.ss.android.ugc.vcd.ToastHelper
import com.ss.android.ugc.vcd.VcdGuideResponse

internal class VcdResultCallback(private val fragment: FollowingRelationFragment, private val resp: VcdGuideResponse) : (ActionResult?) -> Unit {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
	}

	override fun invoke(result: ActionResult?) {
		if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 110197).isSupported) return
		// A null result or any non-zero code shows the toast for that code and stops. The code
		// passed is null when the result itself is null.
		if (result == null || result.code != 0) {
			ToastHelper.showToastWithId(fragment.context, result?.code)
			return
		}
		// With code 0 but isSuccess false, nothing happens: there is no toast and no reload.
		if (result.isSuccess) {
			ToastHelper.showToast(fragment.activity)
			fragment.loadRequested = true
			fragment.reload()
		}
	}
}
