/*
 * Event carrying an integer volume value; @JvmField exposes it as a plain Java field.
 */
package com.bytedance.android.live.broadcast.bgbroadcast.game.volume

data class LowVolumeEvent(@JvmField val value: Int)
