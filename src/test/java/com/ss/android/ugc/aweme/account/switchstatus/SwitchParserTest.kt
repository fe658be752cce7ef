/*
 * Runs both switch-status parsers on the same four response bodies. Only a body whose message is
 * "success" and whose data holds switch_status yields that value. Every other body, including one
 * that is not JSON, yields a single false.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import io.reactivex.functions.Function
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchParserTest {
    /**
     * Returns the values that reached onNext by the time subscribe returns; errors and completion
     * are ignored.
     */
    private fun parse(parser: Function<String, Publisher<Boolean>>, response: String): List<Boolean> {
        val values = ArrayList<Boolean>()
        parser.apply(response).subscribe(object : Subscriber<Boolean> {
            override fun onSubscribe(s: Subscription) {}
            override fun onNext(t: Boolean) { values.add(t) }
            override fun onError(t: Throwable) {}
            override fun onComplete() {}
        })
        return values
    }

    @Test
    fun onlyASuccessfulResponseGivesItsSwitchStatus() {
        // Each parser must give true for the success body, and false for an error message, a
        // missing switch_status or unparsable text.
        for (parser in listOf(SwitchParser, SwitchParserFallback)) {
            assertEquals(listOf(true), parse(parser, """{"message":"success","data":{"switch_status":true}}"""))
            assertEquals(listOf(false), parse(parser, """{"message":"error","data":{"switch_status":true}}"""))
            assertEquals(listOf(false), parse(parser, """{"message":"success","data":{}}"""))
            assertEquals(listOf(false), parse(parser, "not json"))
        }
    }
}
