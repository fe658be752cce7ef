package com.ss.android.ugc.aweme.services

import android.util.Log
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.schedulers.Schedulers

/** The services that business components (the feed's widgets) share. */
object BusinessComponentServiceUtils {
    @JvmStatic
    fun getBusinessBridgeService(): BusinessBridgeService = BusinessBridgeService

    /** What a component asks of the app: a follow of a user it shows. */
    object BusinessBridgeService {
        fun onFollowClick(uid: String?, secUid: String?) {
            if (uid.isNullOrEmpty()) return
            UserService.getInstance(false).followUserAsync(uid, secUid ?: "", 1, 0, 0, null, -1)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Log.w("BusinessBridge", "follow of $uid failed", it) })
        }
    }
}
