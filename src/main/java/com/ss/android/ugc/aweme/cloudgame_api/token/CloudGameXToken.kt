/*
 * Holds one id and token pair from the token response, mapped by Gson from cloud_game_id and
 * x_play_token, and both default to empty strings. Each setter lets an installed patch take over,
 * and then the assignment is skipped.
 */
package com.ss.android.ugc.aweme.cloudgame_api.token

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

class CloudGameXToken: Serializable {
    /**
     * Gson fills the backing fields by reflection, so these setters run only when code assigns the
     * properties.
     */
    @SerializedName("cloud_game_id")
    var cloudGameId: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 63261).isSupported) {
                return
            }
            field = value
        }

    @SerializedName("x_play_token")
    var xPlayToken: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 63262).isSupported) {
                return
            }
            field = value
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
