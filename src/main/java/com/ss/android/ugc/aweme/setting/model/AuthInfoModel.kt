/*
 * Holds one authorized app as read from JSON: its name, icon, authorization time, status, client
 * key and scope names. Every constructor parameter has a default, so a no-argument constructor
 * exists, and it can be written with Java serialization.
 */
package com.ss.android.ugc.aweme.setting.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AuthInfoModel(@SerializedName("name")
                          var name: String? = null,
                         @SerializedName("authorized_time")
                          var authorizedTime: String? = null,
                         @SerializedName("icon")
                          var icon: String? = null,
                         @SerializedName("scope_names")
                          var scopeNames: MutableList<String> = mutableListOf(),
                         @SerializedName("status")
                          var status: String? = null,
                         @SerializedName("client_key")
                          var clientKey: String? = null) :
    Serializable
