/*
 * Maps the server's certification status to a verify level of 0, 1 or 2, stores it per user and
 * hands it to a listener through a Handler. CertificationStatusTask requests and parses the
 * status, then calls computeVerifyStatus, which saves the level before returning it. Listener
 * callbacks are always posted, so they run on the handler's looper.
 */
package com.ss.android.ugc.aweme.user.certification

import android.os.Handler
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.AwemeConfig
import com.ss.android.ugc.aweme.OnVerifyResultListener
import com.ss.android.ugc.aweme.UserModuleStore
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.user.CurrentUserHolder
import java.util.concurrent.Callable

object VerifyStatusHelper {
    // 2 = verified, 1 = certification in progress, 0 = not verified
    @JvmStatic
    fun computeVerifyStatus(isVerified: Boolean?, certificationStep: Int?): Int {
        // isVerified wins over the step: (true, 1) gives 2, (null, 3) gives 1, and (false, null)
        // or (false, 1) gives 0.
        val verifyStatus = if (isVerified == true) {
            2
        } else if (certificationStep == CertificationType.TWO_FACTOR_PASS.TYPE || certificationStep == CertificationType.MANUAL_CHECK.TYPE) {
            1
        } else {
            0
        }
        // Runs on every call; the key is the current user id plus "_verify_status", so each
        // account keeps its own value.
        val keva = Keva.getRepo("aweme_verify_info")
        //用户身份认证状态，存到sp里面去
        keva.storeInt(CurrentUserHolder.instance.getCurUserId() + "_verify_status", verifyStatus)
        return verifyStatus
    }

    class CertificationStatusTask(private val mHandler: Handler,
                                  private val mListener: OnVerifyResultListener?) : Callable<Boolean?> {

        override fun call(): Boolean? {
            return try {
                val result: String = UserModuleStore.getNetworkProxy().request(Int.MAX_VALUE, "https://" + AwemeConfig.sLiveHost + "/webcast/certification/get_certification_status/")
                val response: CertificationStatusResponse = UserModuleStore.getNetworkProxy().gson.fromJson<CertificationStatusResponse>(result, CertificationStatusResponse::class.java)
                val isVerified = response.data?.isVerified
                val certificationStep = response.data?.certificationStep
                val verifyStatus = computeVerifyStatus(isVerified, certificationStep)
                // The task's Boolean result says whether post queued the runnable, not the verify
                // level.
                return mHandler.post(object : Runnable {
                    override fun run() {
                        mListener?.onVerifyResult(verifyStatus)
                    }
                })
            } catch (e: Exception) {
                // Any request or parse failure is reported, and the listener still receives 0.
                ExceptionReporter.report(e)
                mHandler.post(object : Runnable {
                    override fun run() {
                        mListener?.onVerifyResult(0)
                    }
                })
            }
        }
    }

    /**
     * Reports level 2 without any request or stored value.
     */
    class VerifyCallbackRunnable(private val listener: OnVerifyResultListener?) : Runnable {

        override fun run() {
            listener?.onVerifyResult(2)
        }
    }
}
