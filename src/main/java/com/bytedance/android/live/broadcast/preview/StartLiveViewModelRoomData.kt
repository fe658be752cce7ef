/*
 * Singleton factory returning a new Room LiveData on each call, with no initial value, so value is
 * null until a room is set.
 */
package com.bytedance.android.live.broadcast.preview

import androidx.lifecycle.MutableLiveData

import com.bytedance.android.livesdkapi.depend.model.live.Room

import kotlin.jvm.functions.Function0

object StartLiveViewModelRoomData : Function0<MutableLiveData<Room>> {
    override fun invoke(): MutableLiveData<Room> {
        return MutableLiveData()
    }
}
