package com.ss.android.ugc.aweme.user.trusted

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.account.network.NetworkProxyAccount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Asks the server which accounts may sign in again on this device. */
object TrustedEnvApi {
    /** A path chosen here: no file names the request's. */
    private const val PATH = "/passport/trusted_env/user/list/"

    /**
     * Fetches the accounts trusted on this device for the last sign-in ([secUid] with its [dTicket], kind,
     * time and, for another platform's sign-in, [platform]); [callback] gets the answer, one without data when
     * the request fails.
     */
    @JvmStatic
    fun fetchTrustedUsers(owner: LifecycleOwner, secUid: String, dTicket: String, loginType: String, loginTime: Long,
                          platform: String?, callback: (TrustedEnvResponse) -> Unit) {
        val params = mutableMapOf("sec_uid" to secUid, "d_ticket" to dTicket, "login_type" to loginType,
                "login_time" to loginTime.toString())
        platform?.let { params["platform"] = it }
        // The screen's callback is let go when the screen is destroyed; the request runs on and its answer is dropped.
        var target: ((TrustedEnvResponse) -> Unit)? = callback
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) target = null
        })
        NetworkProxyAccount.request(PATH, params)
                .map { NetworkProxyAccount.getGson().fromJson(it, TrustedEnvResponse::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ target?.invoke(it) }, { target?.invoke(TrustedEnvResponse()) })
    }
}
