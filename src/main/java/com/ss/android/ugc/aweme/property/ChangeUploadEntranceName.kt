/*
 * Provides the change_upload_entrance_name A/B flag as a Boolean, taking a supported PatchProxy
 * result first and the ABTestManager value otherwise.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.JvmStatic

@ABKey("change_upload_entrance_name")
object ChangeUploadEntranceName {

	@JvmField
	@Group
	val isNameAlbum_t = true

	/**
	 * The default group, false, matches the fallback literal in getBooleanValue below.
	 * isNameAlbum_t is the other group, with true.
	 */
	@JvmField
	@Group(isDefault = true)
	val isNameAlbum_f= false

	@JvmField
	var changeQuickRedirect: ChangeQuickRedirect? = null

	@JvmStatic
	val value: Boolean
		get() {
			val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 161344)
			if (result.isSupported) {
				// Cast to Boolean; any other payload type throws.
				return result.result as Boolean
			}
			return ABTestManager.getInstance()
				.getBooleanValue(ChangeUploadEntranceName::class.java, true, "change_upload_entrance_name", 31744, false)
		}
}
