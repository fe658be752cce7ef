/*
 * Holds values for the ABKey "player_option_abr_cache"; only DEFAULT is a Group, and both
 * constants are 60.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "player_option_abr_cache")
public object PlayerOptionABRCacheExperiment {
  @Group(a = true)
  public const val DEFAULT: Int = 60

  public const val DEFAULT_VALUE: Int = 60
}
