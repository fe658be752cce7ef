/*
 * Declares a settings object with one float VALUE, which defaults to -1F.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object PrePublishMinJvmAvailableMemoryPercentageLevel1 {

  @Group
  val VALUE = -1F
}
