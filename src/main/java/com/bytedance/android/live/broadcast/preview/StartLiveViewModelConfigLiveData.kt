/*
 * Singleton factory for a new MutableLiveData of FeedUtils with no initial value, so value stays
 * null until something is set.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.broadcast.model.FeedUtils

import kotlin.jvm.functions.Function0

object StartLiveViewModelConfigLiveData : Function0<MutableLiveData<FeedUtils>> {
    override fun invoke():MutableLiveData<FeedUtils> {
        return MutableLiveData()
    }
}
