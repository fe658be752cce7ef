/*
 * Singleton factory for a new Boolean LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelFalseFlag : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            // Starting at false means observers and readers see a definite flag rather than null
            // before the first update.
            value = false
        }
    }
}
