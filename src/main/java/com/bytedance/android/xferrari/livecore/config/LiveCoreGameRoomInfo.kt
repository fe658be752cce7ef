/*
 * Holds the game ID and room number for one game room.
 */
package com.bytedance.android.xferrari.livecore.config

data class LiveCoreGameRoomInfo(var gameID: String, var roomNumber: String)
