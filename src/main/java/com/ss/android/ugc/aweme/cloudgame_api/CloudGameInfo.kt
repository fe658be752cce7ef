/*
 * Gson-mapped cloud game record with a game id, a rotation code and an optional nested
 * CloudGameButton.
 */
package com.ss.android.ugc.aweme.cloudgame_api

import com.google.gson.annotations.SerializedName

class CloudGameInfo(
        @field:SerializedName("game_id")
        val gameId:String? = null,
        @field:SerializedName("rotation")
        val rotation:Int = 0,
        @field:SerializedName("button")
        val button: CloudGameButton? = null
)
