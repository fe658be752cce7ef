/*
 * Singleton factory for a new String LiveData with no initial value, so value is null until text
 * is set.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelStringLiveData : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
