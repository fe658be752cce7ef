/*
 * Holds values for the ABKey "player_max_buffer_time"; DEFAULT_MAX_BUFFER_TIME is the only Group,
 * and both constants are 5000.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "player_max_buffer_time")
public object PlayerMaxBufferTimeMsExperiment {
  @Group(a = true)
  public const val DEFAULT_MAX_BUFFER_TIME: Int = 5000

  public const val MAX_BUFFER_TIME: Int = 5000
}
