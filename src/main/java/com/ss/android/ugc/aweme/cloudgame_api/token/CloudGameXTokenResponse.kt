package com.ss.android.ugc.aweme.cloudgame_api.token

import com.google.gson.annotations.SerializedName

/** The answer of GET /aweme/v1/microapp/cloudgame/xtokens/: a play token per asked game. */
class CloudGameXTokenResponse {
    @SerializedName("cloud_game_token_info")
    var cloudGameTokenInfo: List<CloudGameXToken> = emptyList()
}
