/*
 * Declares a settings object holding one Long frequency value.
 */
package com.ss.android.ugc.aweme.settings

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * 用于控制安全气泡显示频率，单位为秒
 */
@SettingsKey
object SafeInfoNoticeFrequencySettings {

  /**
   * 86400 equals 24 × 60 × 60, which is one day when counted in seconds.
   */
  @Group
  val SAFE_INFO_NOTICE_FREQUENCY = 86400L
}
