/*
 * Holds one music tag as Gson maps it from JSON: a title, a type, and a normal and a light variant
 * for each of the tag, title and border colors. All of these are nullable strings that stay null
 * when their key is absent, and the class is Serializable so Java serialization can write it.
 */
package com.ss.android.ugc.aweme.music.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MusicTag : Serializable {
    @SerializedName("tag_title")
    var tagTitle: String? = null

    @SerializedName("tag_type")
    var tagType: String? = null

    @SerializedName("tag_color")
    var tagColor: String? = null

    @SerializedName("tag_light_color")
    var tagColorLight: String? = null

    @SerializedName("tag_title_color")
    var tagTitleColor: String? = null

    @SerializedName("tag_title_light_color")
    var tagTitleColorLight: String? = null

    @SerializedName("tag_border_color")
    var tagBorderColor: String? = null

    @SerializedName("tag_border_light_color")
    var tagBorderColorLight: String? = null
}
