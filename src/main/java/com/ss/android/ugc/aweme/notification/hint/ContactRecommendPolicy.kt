/*
 * Decides whether to show the contact-recommendation hint by running gates in a fixed order, where
 * the first failing gate returns false. The hint needs a foreground activity, contact access not
 * already granted on both the device and the account, a non-negative position, a user that is
 * absent or flagged by isNeedAddrCard, and show and dislike counters below limits from settings.
 * The counters are read here from the recommend_contact Keva repo but never written.
 */
package com.ss.android.ugc.aweme.notification.hint

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.global.config.settings.SettingsReader
import com.ss.android.ugc.aweme.experiment.RecommendContactPositionHelper

object ContactRecommendPolicy {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun shouldShowRecommendContact(): Boolean {
        // When a Robust patch is installed through changeQuickRedirect and claims this call, its
        // result is returned instead of the body below, and the other methods in these files
        // repeat this check.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 146235)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val activity = ActivityStack.getTopActivity() ?: return false
        // The hint is skipped only when both the runtime READ_CONTACTS grant and the account-side
        // flag hold; with just one of them, checking goes on.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && AccountProxyService.userService().isUidContactPermisioned()) {
            return false
        }
        if (RecommendContactPositionHelper.getRecommendContactPosition() < 0) {
            return false
        }
        val user = AccountProxyService.userService().getCurUser()
        if (user != null && !user.isNeedAddrCard()) {
            return false
        }
        var maxDislikeTimes = 0
        var maxDisplayTimes = 0
        // If either settings read throws, both limits are reset to 0, so a stored show count of 0
        // already meets the limit and the method returns false.
        try {
            maxDislikeTimes = SettingsReader.get().getContactUploadUiLimits().getMaxCloseTimes()
            maxDisplayTimes = SettingsReader.get().getContactUploadUiLimits().getMaxDisplayTimes()
        } catch (e: Exception) {
            maxDisplayTimes = 0
            maxDislikeTimes = 0
        }

        // For example, with maxDisplayTimes 3 the hint is allowed at stored counts 0, 1 and 2 and
        // refused from 3 on.
        if (getShowTimes() >= maxDisplayTimes) {
            return false
        }
        val dislikeTimes = getContactDislikeTimes()
        return if (dislikeTimes >= maxDislikeTimes) {
            false
        } else true
    }

    fun getShowTimes(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 146233)
        if (result.isSupported) {
            return result.result as Int
        }
        // A missing key counts as 0 shows.
        return Keva.getRepoFromSp(AppContextManager.getApplicationContext(), "recommend_contact", 0)
                .getInt("key_contact_show_times", 0)
    }

    private fun getContactDislikeTimes(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 146242)
        if (result.isSupported) {
            return result.result as Int
        }
        return Keva.getRepoFromSp(AppContextManager.getApplicationContext(), "recommend_contact", 0)
                .getInt("key_contact_dislike_times", 0)
    }
}
