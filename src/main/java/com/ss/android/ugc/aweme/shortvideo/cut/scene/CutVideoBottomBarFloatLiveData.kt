/*
 * Hands out a fresh MutableLiveData<Float> with no value on every invoke.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoBottomBarFloatLiveData : Function0<MutableLiveData<Float>> by {
    MutableLiveData()
}
