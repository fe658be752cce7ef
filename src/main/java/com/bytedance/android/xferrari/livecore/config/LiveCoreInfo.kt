/*
 * Bundles optional RTC room, local and remote users, game room, and extra string entries.
 */
package com.bytedance.android.xferrari.livecore.config

data class LiveCoreInfo(var rtcRoomInfo:RtcRoomInfo?=null,var localUserInfo:LiveCoreUser?=null,var remoteUserInfo:LiveCoreUser?=null,var LiveCoreGameRoomInfo: LiveCoreGameRoomInfo?=null
,val extraInfo:MutableMap<String,String>  =mutableMapOf())
