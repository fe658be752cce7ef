/*
 * Pairs a live-core user with that player's integer RTC ID.
 */
package com.bytedance.android.xferrari.livecore.config

data class LiveCorePlayer(var liveCoreUser: LiveCoreUser, var rtcID: Int)
