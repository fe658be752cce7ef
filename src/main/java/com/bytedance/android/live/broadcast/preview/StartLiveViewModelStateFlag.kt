/*
 * Singleton factory for a new Boolean LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelStateFlag : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            // Starting at false means readers see a definite state rather than null before any
            // update.
            value = false
        }
    }
}
