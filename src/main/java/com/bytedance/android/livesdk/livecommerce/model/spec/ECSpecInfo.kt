/*
 * Serializable model of one SKU attribute type, mapped by Gson from JSON, holding the type name
 * and its option items taken from spec_items.
 */
package com.bytedance.android.livesdk.livecommerce.model.spec

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

import java.io.Serializable

/*
 商品SKU属性描述模型
 */
data class ECSpecInfo(
        /*
         类型名，例如颜色、尺码
         */
        @SerializedName("name")
        var name: String,

        /*
         类型下所有选项
         */
        @SerializedName("spec_items")
        var list: List<ECSpecInfoItem>

) : Serializable {
    companion object {
        /**
         * Exposed as a Java static so the Robust proxy can read it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
