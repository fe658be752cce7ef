/*
 * Gson response pairing a list of HighValueItem entries with an integer flag that isAutoEffect
 * reads.
 */
package com.bytedance.android.xr.xrsdk_api.model

import com.google.gson.annotations.SerializedName

data class HighValueListCollection(@SerializedName("is_effect_default")
                                   var isEffectDefault: Int = 0,
                                   @SerializedName("items")
                                   var items: List<HighValueItem> = listOf()
) {
    /**
     * Only exactly 1 yields true; 0, 2 or the default 0 all yield false.
     */
    fun isAutoEffect(): Boolean {
        return isEffectDefault == 1
    }
}
