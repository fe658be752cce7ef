/*
 * Singleton factory that returns a separate Long LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelLongCounter : Function0<MutableLiveData<Long>> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData<Long>().apply {
            // Starting at 0L means readers get a number rather than null before the first update.
            value = 0L
        }
    }
}
