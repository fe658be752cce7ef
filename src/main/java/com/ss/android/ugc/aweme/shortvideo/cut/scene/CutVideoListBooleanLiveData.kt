/*
 * Every invoke creates another empty MutableLiveData<Boolean>, not one shared instance.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoListBooleanLiveData : Function0<MutableLiveData<Boolean>> by {
    MutableLiveData()
}
