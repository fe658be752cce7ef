/*
 * Each call creates its own empty MutableLiveData<Float>, unshared between callers.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoSpeedValueLiveData : Function0<MutableLiveData<Float>> by {
    MutableLiveData()
}
