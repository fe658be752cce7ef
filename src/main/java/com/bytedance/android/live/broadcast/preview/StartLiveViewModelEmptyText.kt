/*
 * Singleton factory returning a new String LiveData that already holds an empty string rather than
 * null.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelEmptyText: Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>().apply { value = "" }
    }
}
