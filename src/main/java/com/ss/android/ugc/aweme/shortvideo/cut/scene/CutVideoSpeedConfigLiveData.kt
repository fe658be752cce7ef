/*
 * Each invoke supplies a fresh MutableLiveData for VideoSpeed values, empty until something is
 * posted.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.tools.VideoSpeed

object CutVideoSpeedConfigLiveData : Function0<MutableLiveData<VideoSpeed>> by {
    MutableLiveData()
}
