/*
 * Nested response payload holding a nullable video stage and countdown, with equality and hashing
 * over just those two fields.
 */
package com.ss.android.ugc.aweme.pendant

import com.google.gson.annotations.SerializedName

data class KProjectResponseData(
    @SerializedName("video_stage")
    var videoStage: Int? = null,
    @SerializedName("video_countdown")
    var videoCountDown: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KProjectResponseData) return false

        if (videoStage != other.videoStage) return false
        if (videoCountDown != other.videoCountDown) return false

        return true
    }

    /**
     * For videoStage 1 and videoCountDown 5 the result is 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = videoStage ?: 0
        result = 31 * result + (videoCountDown?.hashCode() ?: 0)
        return result
    }
}
