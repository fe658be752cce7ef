/*
 * Singleton factory that gives each caller its own LiveData wrapping a string-to-string HashMap.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelExtraMap : Function0<MutableLiveData<HashMap<String, String>>> {
    override fun invoke(): MutableLiveData<HashMap<String, String>> {
        return MutableLiveData<HashMap<String, String>>().apply {
            // Seeding a fresh empty map lets callers add entries to value without a null check,
            // and no map is shared between calls.
            value = hashMapOf()
        }
    }
}
