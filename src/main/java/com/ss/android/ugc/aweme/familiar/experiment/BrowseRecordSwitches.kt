/*
 * Gates each browse-record feature behind a master check. A feature is on only when
 * isBrowseRecordEnabled is true (teen mode off and BrowseRecordSwitch on) and the feature's own
 * switch also reports enabled. Every method first hands the call to PatchProxy with its own method
 * number, and returns the proxy's result instead whenever the proxy reports it supported.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager

import kotlin.jvm.JvmStatic

object BrowseRecordSwitches {

    /**
     * Shared by every method here as the redirect argument of its PatchProxy call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isBrowseRecordBarrageEnabled(): Boolean {
        // The empty array matches this method taking no arguments, true marks a static call with
        // null as the instance, and 95487 identifies this method to the proxy.
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95487)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // isBrowseRecordEnabled is checked first, so while teen mode is on the barrage switch is
        // never read; the result is true only when both checks pass.
        if (!isBrowseRecordEnabled() || !BrowseRecordBarrageSwitch.isEnabled()) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isBrowseRecordCommentRecordEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95494)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // This uses the same pattern as the barrage check: the master check comes first, then this
        // feature's own switch.
        if (!isBrowseRecordEnabled() || !BrowseRecordCommentRecordSwitch.isEnabled()) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isBrowseRecordDiggRecordEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95492)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!isBrowseRecordEnabled() || !BrowseRecordDiggRecordSwitch.isEnabled()) {
            return false
        }
        return true
    }

    // Browse records are never shown while teen mode is on.
    @JvmStatic
    fun isBrowseRecordEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95490)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (ComplianceManager.get().isTeenModeON()) {
            return false
        }
        // With teen mode off, the result is just the master switch, which every feature check in
        // this object also requires.
        return BrowseRecordSwitch.isEnabled()
    }

    @JvmStatic
    fun isBrowseRecordRecordCountEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95489)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!isBrowseRecordEnabled() || !BrowseRecordRecordCountSwitch.isEnabled()) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isBrowseRecordRightActionEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95488)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!isBrowseRecordEnabled() || !BrowseRecordRightActionSwitch.isEnabled()) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isBrowseRecordShowCommentInputEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 95491)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!isBrowseRecordEnabled() || !BrowseRecordShowCommentInput.isEnabled()) {
            return false
        }
        return true
    }
}
