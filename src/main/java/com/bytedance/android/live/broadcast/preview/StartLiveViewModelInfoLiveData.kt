/*
 * Singleton factory that builds an empty FeedUtils LiveData on each call, with value null until
 * one is posted.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.broadcast.model.FeedUtils

import kotlin.jvm.functions.Function0

object StartLiveViewModelInfoLiveData : Function0<MutableLiveData<FeedUtils>> {
    override fun invoke(): MutableLiveData<FeedUtils> {
        return MutableLiveData()
    }
}
