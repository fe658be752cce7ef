/*
 * Sends three fixed-name analytics events through EventLogger, each built with EventBuilder from
 * the caller's values. Every method first offers the call to the patch in patchRedirect and logs
 * nothing when the patch reports it handled the call. Otherwise it logs directly, with no state
 * kept between calls.
 */
package com.ss.android.ugc.aweme

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme

object VideoPlayEventLogger {

    @JvmStatic
    fun logPlayHistoryPopup(enterFrom: String?){
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(enterFrom)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 48012)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // enter_from is passed as given without defaulting, so a null caller value reaches the
        // builder as null.
        EventLogger.log("videoplay_history_popups", EventBuilder.create().add("event_type", "click").add("enter_from", enterFrom).params)
    }

    @JvmStatic
    fun logCloseViewerList(enterFrom: String?, clickInterval: Long){
        if(patchRedirect !=null){
            // clickInterval is boxed into the parameter array as a Long.
            val redirectParams = arrayOf<Any?>(enterFrom, clickInterval)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 48014)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // clickInterval is logged under the key duration with no conversion, in whatever unit the
        // caller measured.
        EventLogger.log("close_viewer_list", EventBuilder.create().add("enter_from", enterFrom).add("duration", clickInterval).params)
    }

    @JvmStatic
    fun logEnterVideoPlayList(enterFrom: String?, enterMethod: String?, aweme: Aweme?){
        if(patchRedirect !=null){
            val redirectParams = arrayOf<Any?>(enterFrom, enterMethod, aweme)
            val redirectTarget = patchRedirect
            val shouldRedirect = true
            if( redirectTarget != null){
                val patchProxyResult = PatchProxy.proxy(redirectParams, null , redirectTarget, shouldRedirect, 48013)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // With a null aweme, author_id and group_id become empty strings and a null enterMethod
        // becomes "". rec_uid is whatever AwemeAuthorUtils.recUid returns for that aweme, null
        // included.
        EventLogger.log("enter_video_play_list", EventBuilder.create().add("enter_from", enterFrom).add("author_id", aweme?.authorUid ?: "").add("group_id", aweme?.aid ?: "")
                .add("rec_uid", AwemeAuthorUtils.recUid(aweme))
                .add("enter_method", enterMethod ?: "").params)
    }

    /**
     * Null by default, so all three methods log directly until a patch is assigned.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

}
