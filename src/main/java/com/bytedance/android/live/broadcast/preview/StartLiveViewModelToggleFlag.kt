/*
 * Singleton factory for a new Boolean LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelToggleFlag : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            // Starting at false gives the toggle a definite value instead of null before the first
            // update.
            value = false
        }
    }
}
