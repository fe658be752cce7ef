/*
 * Reports whether the long-press dialog shows the IM button plane icon, reading the boolean value
 * on each call with false as the default. This function has no @JvmStatic, so Java callers reach
 * it through INSTANCE.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("long_press_IM_button_style")
object LongPressDialogIMButtonExperiment {

	fun showIMButtonPlaneIcon(): Boolean {
		return ABTestManager.getInstance()
				.getValue(LongPressDialogIMButtonExperiment::class.java, true, "long_press_IM_button_style", 31744, false)
	}

	@Group
	const val DISPLAY_IM_PLANE: Boolean = true

	@Group(true)
	const val HIDE_IM_PLANE: Boolean = false

}
