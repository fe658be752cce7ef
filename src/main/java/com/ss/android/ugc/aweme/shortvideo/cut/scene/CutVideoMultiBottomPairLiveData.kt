package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

/**
 * Each invoke() returns a new LiveData with no value set.
 */
object CutVideoMultiBottomPairLiveData : Function0<MutableLiveData<Pair<Boolean, Float>>> by {
    MutableLiveData()
}
