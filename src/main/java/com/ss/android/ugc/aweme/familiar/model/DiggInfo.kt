/*
 * Holds the user who gave a digg; BarrageItem reads that user's avatar.
 */
package com.ss.android.ugc.aweme.familiar.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User

class DiggInfo {
    @SerializedName("user")
    @JvmField
    var user: User? = null
}
