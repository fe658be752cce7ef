/*
 * Parses a response string into a Publisher that, on each subscribe, emits a single Boolean read
 * from data.switch_status. The mapping is the same as SwitchParser's: apply just wraps the string,
 * and the JSON is parsed afresh for every subscriber inside subscribe, after its own PatchProxy
 * check.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Function
import org.json.JSONObject

object SwitchParserFallback : Function<String, org.reactivestreams.Publisher<Boolean>> {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    override fun apply(response: String): org.reactivestreams.Publisher<Boolean> {
        val patchResult = PatchProxy.proxy(
            arrayOf(response), this, quickRedirect, false,
            48414
        )
        if (patchResult.isSupported) {
            return patchResult.result as org.reactivestreams.Publisher<Boolean>
        }
        return object : org.reactivestreams.Publisher<Boolean> {
            override fun subscribe(subscriber: org.reactivestreams.Subscriber<in Boolean>?) {
                if (PatchProxy.proxy(
                        arrayOf(subscriber),
                        this,
                        quickRedirect,
                        false,
                        48413
                    ).isSupported
                ) {
                    return
                }
                // Emits data.switch_status of a successful response, false otherwise
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.run { has("message") } &&
                        jsonObject.getString("message") == "success"
                    ) {
                        // Both keys must be present: {"message":"success","data":{}} reaches the
                        // else branch and emits false, while
                        // {"message":"success","data":{"switch_status":false}} emits the parsed
                        // false.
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
