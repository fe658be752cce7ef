/*
 * Decides whether to show a contact-recommend card and routes the user to contact screens
 * according to the contact permission state. Show counts and close counts are stored in the
 * "recommend_contact" Keva repo. logRecommendShown and logRecommendClosed raise those counts, and
 * shouldShowRecommend compares them with limits read from settings. launchRecommendContact keeps
 * its callback in pendingCallback until notifyPendingResult fires it once. checkAndRequestContacts
 * either opens the contacts screen directly or requests permission through one of the two listener
 * classes. Each method first calls PatchProxy.proxy and returns early when the result is
 * supported.
 */
package com.ss.android.ugc.aweme.friends.contact2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.keva.Keva
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.experiment.RecommendContactPositionHelper
import com.ss.android.ugc.aweme.friends.ui.ContactsActivity
import com.ss.android.ugc.aweme.friends.ui.RecommendContactActivity
import com.ss.android.ugc.aweme.friends.ui.SummonFriendListener
import com.ss.android.ugc.aweme.global.config.settings.SettingsReader
import com.ss.android.ugc.aweme.profile.service.ContactService
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper
import com.ss.android.ugc.aweme.utils.ContactPermissionHelper

object ContactRecommendManager : ContactService {

    /**
     * Read by every PatchProxy.proxy call in this object. When the call reports isSupported, the
     * method returns at once, handing back the proxy's result where a value is due.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Turns SummonFriendListener events into a Boolean callback, passing true when loading starts
     * and false when it completes. A null function makes both events no-ops.
     */
    class ContactPermissionCallback(private val function: ((Boolean) -> Unit)?) : SummonFriendListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onStartLoading() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113480).isSupported) {
                return
            }

            function?.invoke(true)
        }

        override fun onLoadingComplete() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113479).isSupported) {
                return
            }

            function?.invoke(false)
        }
    }

    /**
     * When loading starts, opens ContactsActivity itself and reports true. When loading completes,
     * it shows a toast and reports false. The activity it holds is used for both the intent and
     * the toast.
     */
    class ContactsOpenCallback(private val activity: Activity, private val function: ((Boolean) -> Unit)?) : SummonFriendListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
        override fun onStartLoading() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113483).isSupported) {
                return
            }
            val intent = ContactsActivity.createIntentWithOptions(activity, "recommend_contact", true, true)
            ContactsOpenPatch.redirectToContactsActivity(activity, intent)
            function?.invoke(true)
        }

        override fun onLoadingComplete() {
            if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113482).isSupported) {
                return
            }

            ToastBuilder.makeText(activity, 2131559115).show()
            function?.invoke(false)
        }
    }

    /**
     * Runs SplashIntentHelper.prepareIntent before startActivity, so the intent is adjusted before
     * it is sent.
     */
    internal object RecommendContactLauncher {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun launch(activity: Activity, intent: Intent) {
            if (PatchProxy.proxy(arrayOf(activity, intent), null, changeQuickRedirect, true, 113478).isSupported) {
                return
            }
            SplashIntentHelper.prepareIntent(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * Set only by launchRecommendContact for permission states 1 and 2, and consumed by
     * notifyPendingResult. A second launch before the notification replaces the first callback,
     * and the first is then never invoked.
     */
    private var pendingCallback: ((Boolean) -> Unit)? = null
    private fun saveShowTimes(value: Int) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 113496).isSupported) {
            return
        }
        Keva.getRepoFromSp(AppContextManager.INSTANCE.getApplicationContext(), "recommend_contact", Context.MODE_PRIVATE).storeInt("key_contact_show_times", value)
    }

    private fun saveDislikeTimes(value: Int) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 113488).isSupported) {
            return
        }
        Keva.getRepoFromSp(AppContextManager.INSTANCE.getApplicationContext(), "recommend_contact", Context.MODE_PRIVATE).storeInt("key_contact_dislike_times", value)
    }

    /**
     * Returns 0 when the key has never been stored, so a fresh install starts with a count of
     * zero.
     */
    private fun getShowTimes(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113484)
        if (result.isSupported) {
            return result.result as Int
        }
        return Keva.getRepoFromSp(AppContextManager.INSTANCE.getApplicationContext(), "recommend_contact", Context.MODE_PRIVATE).getInt("key_contact_show_times", 0)
    }

    /**
     * Returns 0 when the key has never been stored, like getShowTimes.
     */
    private fun getDislikeTimes(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113492)
        if (result.isSupported) {
            return result.result as Int
        }
        return Keva.getRepoFromSp(AppContextManager.INSTANCE.getApplicationContext(), "recommend_contact", Context.MODE_PRIVATE).getInt("key_contact_dislike_times", 0)
    }

    /**
     * Takes the same steps as RecommendContactLauncher and is the path ContactsOpenCallback uses
     * to open the contacts screen.
     */
    internal object ContactsOpenPatch {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun redirectToContactsActivity(activity: Activity, intent: Intent) {
            if (PatchProxy.proxy(arrayOf(activity, intent), null, changeQuickRedirect, true, 113481).isSupported) {
                return
            }
            SplashIntentHelper.prepareIntent(intent)
            activity.startActivity(intent)
        }
    }

    /**
     * Reports true to the callback saved by launchRecommendContact. It does nothing if no callback
     * is pending.
     */
    fun notifyPendingResult() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113493).isSupported) {
            return
        }
        pendingCallback?.invoke(true)
        // Clearing the field after the call makes any repeat notification a no-op.
        pendingCallback = null
    }

    /**
     * State 3 reports true at once. States 1 and 2 open RecommendContactActivity with the given
     * extras, and the result arrives later through notifyPendingResult. A null activity also
     * reports true right away.
     */
    fun launchRecommendContact(activity: Activity?, extras: Bundle, callback: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(activity, extras, callback), this, changeQuickRedirect, false, 113486).isSupported) {
            return
        }
        if (activity == null)
            return callback(true)
        // Any other permission state does nothing.
        when (ContactPermissionHelper.checkPermissionState(activity)) {
            3 -> callback(true)
            2, 1 -> {
                // Stored before the launch so that a notifyPendingResult triggered from the new
                // screen finds it. Any other state leaves the callback uncalled.
                pendingCallback = callback
                val intent = Intent(activity, RecommendContactActivity::class.java)
                intent.putExtras(extras)
                RecommendContactLauncher.launch(activity, intent)
            }
        }
    }

    /**
     * State 3 opens ContactsActivity and reports true. State 2 requests permission with
     * ContactPermissionCallback and the "recommend_contact" tag. State 1 requests it with
     * ContactsOpenCallback, which opens contacts when loading starts. In any other state, function
     * is never called.
     */
    override fun checkAndRequestContacts(activity: Activity, function: ((Boolean) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(activity, function), this, changeQuickRedirect, false, 113489).isSupported) {
            return
        }
        val contactState = ContactPermissionHelper.checkPermissionState(activity)
        if (contactState == 3) {
            val intent = ContactsActivity.createIntent(activity, "recommend_contact", false)
            RecommendContactLauncher.launch(activity, intent)
            function?.invoke(true)
        } else if (contactState == 2) {
            ContactPermissionHelper.requestContactPermission(activity, ContactPermissionCallback(function), "recommend_contact")
        } else if (contactState == 1)
            ContactPermissionHelper.requestContactPermission(activity, ContactsOpenCallback(activity, function))
    }

    override fun logAddressListEvent(actionType: String, enterFrom: String?) {
        if (PatchProxy.proxy(arrayOf(actionType, enterFrom), this, changeQuickRedirect, false, 113491).isSupported) {
            return
        }
        // Adds enter_from only when it is non-null, so the event carries either one parameter or
        // two.
        val params = hashMapOf<String, String>().apply {
            put("action_type", actionType)
            if (enterFrom != null)
                put("enter_from", enterFrom)
        }
        EventLogger.logEvent("address_list_card", params)
    }

    fun logLoginEvent(actionType: String) {
        if (PatchProxy.proxy(arrayOf(actionType), this, changeQuickRedirect, false, 113485).isSupported) {
            return
        }
        val params = hashMapOf<String, String>().apply {
            put("action_type", actionType)
        }
        EventLogger.logEvent("address_list_login", params)
    }

    override fun logRecommendClosed(enterFrom: String?) {
        if (PatchProxy.proxy(arrayOf(enterFrom), this, changeQuickRedirect, false, 113487).isSupported) {
            return
        }
        // Reads, adds one and writes back. For example, a stored 2 becomes 3 before the "close"
        // event is logged.
        saveDislikeTimes(getDislikeTimes() + 1)
        logAddressListEvent("close", enterFrom)
    }

    override fun logRecommendShown(enterFrom: String?) {
        if (PatchProxy.proxy(arrayOf(enterFrom), this, changeQuickRedirect, false, 113490).isSupported) {
            return
        }
        // Increments the persisted show count. For example, 0 becomes 1 after the first display.
        saveShowTimes(getShowTimes() + 1)
        logAddressListEvent("show", enterFrom)
    }

    /**
     * Runs its checks in order and returns false at the first failure: disabled mode, a negative
     * position, a user without isNeedAddrCard, then the show limit and the close limit.
     */
    override fun shouldShowRecommend(): Boolean {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 113494)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (ContactPermissionHelper.isInDisabledMode()) return false

        if (RecommendContactPositionHelper.getRecommendContactPosition() < 0)
            return false

        val curUser = AccountProxyService.userService().curUser
        if (!curUser.isNeedAddrCard) return false

        var closeLimits: Int
        var showLimits: Int
        // If reading either limit throws, both limits fall back to 0. Every stored count is then
        // at least 0, so the method returns false.
        try {
            closeLimits = SettingsReader.get().contactUploadUiLimits.maxCloseTimes
            showLimits = SettingsReader.get().contactUploadUiLimits.maxDisplayTimes
        } catch (e: Exception) {
            closeLimits = 0
            showLimits = 0
        }
        // With showLimits 3, a count of 3 returns false, while a count of 2 moves on to the close
        // check.
        if (getShowTimes() >= showLimits) return false
        if (getDislikeTimes() >= closeLimits) return false

        return true
    }
}
