/*
 * Turns a raw JSON response string into a Publisher that emits one Boolean switch status. apply
 * only captures the string, and parsing happens in subscribe once per subscriber, so a second
 * subscription parses the string again. Its shape, a String-to-Publisher<Boolean> Function, fits
 * where RxJava expects a flat-mapping function.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Function
import org.json.JSONObject

object SwitchParser : Function<String, org.reactivestreams.Publisher<Boolean>> {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    override fun apply(response: String): org.reactivestreams.Publisher<Boolean> {
        val patchResult = PatchProxy.proxy(
            arrayOf(response), this, quickRedirect,
            false, 48406
        )
        if (patchResult.isSupported) {
            return patchResult.result as org.reactivestreams.Publisher<Boolean>
        }
        return object : org.reactivestreams.Publisher<Boolean> {
            override fun subscribe(subscriber: org.reactivestreams.Subscriber<in Boolean>?) {
                // The inner Publisher has its own PatchProxy check, with the anonymous object as
                // the receiver, so subscribe can be replaced apart from apply.
                if (PatchProxy.proxy(
                        arrayOf(subscriber),
                        this,
                        quickRedirect,
                        false,
                        48405
                    ).isSupported
                ) {
                    return
                }
                // Emits data.switch_status of a successful response, false otherwise
                try {
                    val jsonObject = JSONObject(response)
                    // message must be exactly the string success:
                    // {"message":"success","data":{"switch_status":true}} emits true, while the
                    // same body with message fail emits false.
                    if (jsonObject.run { has("message") } &&
                        jsonObject.getString("message") == "success"
                    ) {
                        if (jsonObject.run { has("data") } &&
                            jsonObject.getJSONObject("data").run { has("switch_status") }
                        ) {
                            subscriber!!.onNext(
                                jsonObject.getJSONObject("data")
                                    .getBoolean("switch_status")
                            )
                        } else {
                            subscriber!!.onNext(false)
                        }
                    } else {
                        subscriber!!.onNext(false)
                    }
                } catch (tr: Throwable) {
                    subscriber!!.onNext(false)
                }
            }
        }
    }

}
