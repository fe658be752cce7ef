/*
 * Gson request body sending the effect SDK version; it has no default, so every caller must supply
 * one.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class GetHighValueRequest(@SerializedName("effect_sdk_version")
                               private val effectSdkVersion: String)
