/*
 * Builds a separate, initially empty MutableLiveData<Boolean> each time it is invoked.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import androidx.lifecycle.MutableLiveData

object CutVideoPreviewSecondaryFlagLiveData : Function0<MutableLiveData<Boolean>> by {
    MutableLiveData()
}
