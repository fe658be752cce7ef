/*
 * Declares the integer values of the ABKey "disable_player_logv2_async": disable = 0, marked
 * Group(a = true), and enable = 1.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "disable_player_logv2_async")
public object DisablePlayerLogv2AsyncExperiment {
  @Group(a = true)
  public const val disable: Int = 0

  @Group
  public const val enable: Int = 1
}
