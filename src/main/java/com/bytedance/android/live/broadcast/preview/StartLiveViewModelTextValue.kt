/*
 * Singleton factory that returns a separate String LiveData on each call.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelTextValue : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>().apply {
            // Seeding an empty string means readers get text rather than null before the first
            // update.
            value = ""
        }
    }
}
