/*
 * Reports whether the personal page shows the long-press top preview. It reads the boolean
 * experiment value on each call, with false passed as the default. NOT_SHOW_PREVIEW is the default
 * group and SHOW_PREVIEW is the other.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("long_press_preview")
object PersonalPageLongPressPreview {

	@JvmStatic
	fun showLongPressTopPreview(): Boolean {
		return ABTestManager.getInstance()
				.getValue(PersonalPageLongPressPreview::class.java, true, "long_press_preview", 31744, false)
	}

	@Group(true)
	const val NOT_SHOW_PREVIEW: Boolean = false

	@Group
	const val SHOW_PREVIEW: Boolean = true

}
