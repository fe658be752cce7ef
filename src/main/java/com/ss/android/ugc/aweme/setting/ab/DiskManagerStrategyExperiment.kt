/*
 * Reads the integer group of the disk_manager_strategy experiment from ABTestManager and turns it
 * into three yes/no checks. Each check first offers the call to PatchProxy and returns that result
 * when it is supported. Otherwise the check fetches the group with ONLINE as the default. Group
 * ONLINE turns on none of the new behaviour, and any other group turns on the new UI. Groups 2 and
 * 4 add the shortcut, and groups 3 and 4 add the bar.
 */
package com.ss.android.ugc.aweme.setting.ab

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.annotations.NoCache
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey("disk_manager_strategy")
@NoCache
object DiskManagerStrategyExperiment {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * ONLINE is the default value passed to every lookup below, so it decides what each check
     * returns when no other group comes back.
     */
    @Group(true)
    val ONLINE: Int = 0

    @Group
    const val NEW_UI: Int = 1

    @Group
    const val NEW_UI_AND_SHORTCUT: Int = 2

    @Group
    const val NEW_UI_AND_BAR: Int = 3

    @Group
    const val NEW_UI_AND_BAR_AND_SHORTCUT: Int = 4

    @JvmStatic
    fun isNewUI(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 166044)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Any group other than ONLINE counts here, including values outside 1 to 4. For example,
        // group 3 (bar only) still returns true.
        if (ABTestManager.getInstance().getIntValue(DiskManagerStrategyExperiment::class.java, false, "disk_manager_strategy",31744,  ONLINE) != ONLINE)
        {
            return true
        } else {
            return false
        }
    }
    @JvmStatic
    fun isNewUIAndShortcut(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 166043)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The group is fetched again for each comparison, and the check is true only for 2 or 4.
        // For example, group 1 returns false and group 4 returns true.
        if (ABTestManager.getInstance().getIntValue(DiskManagerStrategyExperiment::class.java, false, "disk_manager_strategy",31744,  ONLINE) != NEW_UI_AND_SHORTCUT &&
            ABTestManager.getInstance().getIntValue(DiskManagerStrategyExperiment::class.java, false, "disk_manager_strategy",31744,  ONLINE) != NEW_UI_AND_BAR_AND_SHORTCUT)
        {
            return false
        } else {
            return true
        }
    }
    @JvmStatic
    fun isNewUIAndBar(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 166045)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // This check is true only for 3 or 4. For example, group 2 (shortcut only) gives false,
        // while group 4 gives true in both this check and isNewUIAndShortcut.
        if (ABTestManager.getInstance().getIntValue(DiskManagerStrategyExperiment::class.java, false, "disk_manager_strategy",31744,  ONLINE) != NEW_UI_AND_BAR &&
            ABTestManager.getInstance().getIntValue(DiskManagerStrategyExperiment::class.java, false, "disk_manager_strategy",31744,  ONLINE) != NEW_UI_AND_BAR_AND_SHORTCUT)
        {
            return false
        } else {
            return true
        }
    }
}
