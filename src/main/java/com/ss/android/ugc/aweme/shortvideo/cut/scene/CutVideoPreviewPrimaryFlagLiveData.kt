/*
 * Every invoke returns a new MutableLiveData<Boolean> that starts without a value.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoPreviewPrimaryFlagLiveData : Function0<MutableLiveData<Boolean>> by {
    MutableLiveData()
}
