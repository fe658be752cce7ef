/*
 * Singleton factory for a new MutableLiveData of Game with no initial value, so value is null
 * until a game is set.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.broadcast.api.model.Game

import kotlin.jvm.functions.Function0

object StartLiveViewModelGameLiveData : Function0<MutableLiveData<Game>> {
    override fun invoke(): MutableLiveData<Game> {
        return MutableLiveData()
    }
}
