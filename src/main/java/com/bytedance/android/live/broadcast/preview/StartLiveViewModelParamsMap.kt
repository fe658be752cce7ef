/*
 * Singleton factory that gives each caller its own LiveData holding a string-to-string HashMap.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

object StartLiveViewModelParamsMap : Function0<MutableLiveData<HashMap<String, String>>> {
    override fun invoke(): MutableLiveData<HashMap<String, String>> {
        return MutableLiveData<HashMap<String, String>>().apply {
            // Each call seeds a new empty map, so entries can be added without a null check and
            // are never shared.
            value = hashMapOf()
        }
    }
}
