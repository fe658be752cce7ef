/*
 * Reads the mainfragment_hidden_changed_switch boolean setting on every isEnable call, passing
 * DEFAULT (false) as the fallback value.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABSettings
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object MainFragmentHiddenChangedSettings {

	fun isEnable(): Boolean {
		return ABSettings.getInstance().getBoolean(MainFragmentHiddenChangedSettings::class.java, "mainfragment_hidden_changed_switch", DEFAULT)
	}

	@Group
	const val DEFAULT: Boolean = false

}
