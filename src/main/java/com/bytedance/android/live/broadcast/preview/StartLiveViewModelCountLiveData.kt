/*
 * Singleton factory that returns a separate integer LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelCountLiveData : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>().apply {
            // Starting at 0 means readers get a number rather than null before the first update.
            value = 0
        }
    }
}
