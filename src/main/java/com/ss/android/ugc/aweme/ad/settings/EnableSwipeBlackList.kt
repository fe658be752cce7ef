/*
 * Singleton backed by settings. It decides whether swiping is turned off for an ad id by looking
 * the id up in a string array read under the key "aweme_enable_swipe_black_list".
 */
package com.ss.android.ugc.aweme.ad.settings

import android.text.TextUtils
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@SettingsKey
public object EnableSwipeBlackList {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group
    val enableSwipeBlackList: Array<String>? = null

    @JvmStatic
    public fun disableSwipe(adId: String?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(adId), null, changeQuickRedirect, true, 52740)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null or empty id returns false before any settings are read.
        if (TextUtils.isEmpty(adId)) {
            return false
        }
        val enableSwipeBlackList = l.a().a(EnableSwipeBlackList::class.java, "aweme_enable_swipe_black_list", Array<String>::class.java)
        // A missing array counts as empty, so the result is false.
        val list = enableSwipeBlackList?.toList() ?: emptyList()
        return list.contains(adId)
    }
}
