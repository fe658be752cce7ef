/*
 * Serializable option of one SKU attribute, mapped by Gson from JSON, holding an id and a display
 * name that both start as null.
 */
package com.bytedance.android.livesdk.livecommerce.model.spec

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

/**
 * 商品SKU属性描述模型项
 */
data class ECSpecInfoItem(
        /**
         * 属性值id
         */
        @SerializedName("id")
        var id: String? = null,
        /**
         * 属性值名称,比如红色、M
         */
        @SerializedName("name")
        var name: String? = null

) : Serializable {
    companion object {
        /**
         * Exposed as a Java static so the Robust proxy can read it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
