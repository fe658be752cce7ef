/*
 * Declares ENABLED = 1 as the only Group value of the ABKey "enable_player_log".
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "enable_player_log")
public object EnablePlayerLogExperiment {
  @Group(a = true)
  public const val ENABLED: Int = 1
}
