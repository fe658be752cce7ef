/*
 * Maps the two "virus_" JSON fields onto a mutable data class.
 */
package com.ss.android.ugc.aweme.main.experiment.pneumonia

import com.google.gson.annotations.SerializedName

/**
 * Default time is 30 * 60 * 1000 = 1,800,000, which is 30 minutes if read as milliseconds.
 */
data class DynamicTabSettingStruct(
    @SerializedName("virus_refresh_interval")
    var time: Long = 30 * 60 * 1000L,
    @SerializedName("virus_map_url")
    var mapUrl: String = ""
)
