/*
 * Holds values for the ABKey "player_buffer_data_time"; only DEFAULT_BUFFER_DATA_TIME is a Group,
 * and both constants equal 1000.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "player_buffer_data_time")
public object PlayerBufferDataTimeMsExperiment {
  public const val BUFFER_DATA_TIME_1000: Int = 1000

  @Group(a = true)
  public const val DEFAULT_BUFFER_DATA_TIME: Int = 1000
}
