/*
 * Holds values for the ABKey "player_option_cache"; only DEFAULT is a Group, and both constants
 * are 15.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "player_option_cache")
public object PlayerOptionCacheExperiment {
  @Group(a = true)
  public const val DEFAULT: Int = 15

  public const val DEFAULT_VALUE: Int = 15
}
