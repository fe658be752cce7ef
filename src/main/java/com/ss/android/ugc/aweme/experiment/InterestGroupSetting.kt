/*
 * Gson-mapped settings for an interest group, with each field bound to a JSON key and given a
 * default. Every field has an initializer, so the class has a no-argument constructor that Gson
 * can use, and a default stays in place when its key is absent from the JSON.
 */
package com.ss.android.ugc.aweme.experiment

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InterestGroupSetting {
    @JvmField
    @SerializedName("group")
    var group = 0

    @JvmField
    @SerializedName("start_index")
    var startIndex = 4

    @JvmField
    @SerializedName("skip_n")
    var skipN = 3

    @JvmField
    @SerializedName("skip_s")
    var skipS = 3

    @JvmField
    @SerializedName("delay_s")
    var delayS = 10

    @JvmField
    @SerializedName("interest_select_title")
    var interestSelectTitle = "选择兴趣"

    @JvmField
    @SerializedName("interest_select_sub_title")
    var interestSelectSubTitle = "你可以选择一个或多个兴趣"

    @JvmField
    @SerializedName("use_new_key")
    var useNewKey = 0
    /**
     * The text covers only group, startIndex, skipN and skipS; delayS, both titles and useNewKey
     * are left out.
     */
    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94427)
        return if (patch.isSupported) {
            patch.result as String
        } else "InterestGroupSetting(group=$group, startIndex=$startIndex, skip_n=$skipN, skip_s=$skipS)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
