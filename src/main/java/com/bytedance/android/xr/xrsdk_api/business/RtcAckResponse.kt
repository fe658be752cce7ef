/*
 * Gson-mapped reply carrying a single "interval" number that defaults to zero.
 */
package com.bytedance.android.xr.xrsdk_api.business

import com.google.gson.annotations.SerializedName

data class RtcAckResponse(@SerializedName("interval") var interval: Long = 0)
