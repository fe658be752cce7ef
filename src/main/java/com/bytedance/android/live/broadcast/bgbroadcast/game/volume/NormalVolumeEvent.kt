/*
 * Event carrying an integer volume value, readable from Java as a direct field.
 */
package com.bytedance.android.live.broadcast.bgbroadcast.game.volume

data class NormalVolumeEvent(@JvmField val value: Int)
