/*
 * Groups a game's players with optional room details, which default to null.
 */
package com.bytedance.android.xferrari.livecore.config

data class LiveCoreGameInfo(var liveCorePlayers: List<LiveCorePlayer>,var liveCoreGameRoomInfo: LiveCoreGameRoomInfo?=null)
