/*
 * Singleton factory that creates a separate Room LiveData on every call; its value is null until
 * something assigns a room.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.functions.Function0

object StartLiveViewModelRoomLiveData : Function0<MutableLiveData<Room>> {
    override fun invoke(): MutableLiveData<Room> {
        return MutableLiveData()
    }
}
