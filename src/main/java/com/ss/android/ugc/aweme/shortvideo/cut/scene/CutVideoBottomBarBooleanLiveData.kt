/*
 * Each invoke builds a new, empty MutableLiveData<Boolean>, so separate calls never share one
 * holder.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoBottomBarBooleanLiveData : Function0<MutableLiveData<Boolean>> by {
    MutableLiveData()
}
