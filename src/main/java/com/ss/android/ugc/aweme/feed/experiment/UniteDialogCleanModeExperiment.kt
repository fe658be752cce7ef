/*
 * Reports whether the unite dialog clean mode is on. It reads the boolean value on each call, with
 * false as the default. DISABLE and ENABLE are private, so no code outside this object can refer
 * to them.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("feed_unite_dialog_clean_mode")
object UniteDialogCleanModeExperiment {

	@JvmStatic
	fun isEnabled(): Boolean {
		return ABTestManager.getInstance()
				.getValue(UniteDialogCleanModeExperiment::class.java, true, "feed_unite_dialog_clean_mode", 31744, false)
	}

	@Group(true)
	private const val DISABLE: Boolean = false

	@Group
	private const val ENABLE: Boolean = true

}
