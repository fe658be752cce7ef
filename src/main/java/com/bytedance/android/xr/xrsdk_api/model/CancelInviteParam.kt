/*
 * Gson body carrying a list of im user ids that is empty by default.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

class CancelInviteParam(@SerializedName("im_user_ids")
                        var im_user_ids: List<Long> = listOf())
