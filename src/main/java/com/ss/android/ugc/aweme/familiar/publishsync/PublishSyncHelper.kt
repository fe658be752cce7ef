package com.ss.android.ugc.aweme.familiar.publishsync

import org.json.JSONException
import org.json.JSONObject

/**
 * A publish sync helper
 */
object PublishSyncHelper {

    /**
     * Invokes the given block on the object, ignoring JSONException.
     */
    internal fun callSafely(obj: JSONObject, invoker: (obj: JSONObject) -> Unit) {
        // Any JSONException thrown by the invoker is swallowed, so a failing put leaves the object
        // partly filled.
        try {
            invoker(obj)
        } catch (e: JSONException) {
        }
    }
}
