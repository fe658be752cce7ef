/*
 * Declares the two Group values for the ABKey "ttplayer_use_sys_audio_codec": DISABLED = 0,
 * flagged with a = true, and ENABLED = 1.
 */
package com.ss.android.ugc.aweme.video.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(a = "ttplayer_use_sys_audio_codec")
public object TTPlayerUseSysAudioCodecExperiment {
  @Group(a = true)
  public const val DISABLED: Int = 0

  @Group
  public const val ENABLED: Int = 1
}
