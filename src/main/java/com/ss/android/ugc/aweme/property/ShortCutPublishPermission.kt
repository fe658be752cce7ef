/*
 * Exposes the default visibility for shortcut publishing as an A/B int, where PUBLIC is 0 and
 * ONLY_FRIENDS is 1.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 快捷发布的默认权限
 */
@ABKey("shortcut_publish_permission")
object ShortCutPublishPermission {

    /**
     * default value
     */
    @Group(isDefault = true)
    const val PUBLIC: Int = 0

    /**
     * 仅好友可见。
     */
    @Group(isDefault = false)
    const val ONLY_FRIENDS: Int = 1

    @JvmStatic
    fun getValue(): Int {
        // The trailing 0 repeats PUBLIC, the default group. Values other than 0 and 1 are returned
        // to callers unchanged, because nothing here checks the range.
        return ABTestManager.getInstance().getIntValue(ShortCutPublishPermission::class.java, true, "shortcut_publish_permission", 31744, 0)
    }
}
