/*
 * Runs AwemeListParser as an Observable source over two JSON strings and checks that the first
 * emitted list keeps their order, with aweme_id read into aid and desc into desc.
 */
package com.ss.android.ugc.aweme.discover.ui.visionsearch

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class AwemeListParserTest {
    @Test
    fun parsesEachJsonIntoAnAwemeInOrder() {
        val list = Observable.create(AwemeListParser<Any>(listOf(
            """{"aweme_id":"7","desc":"first"}""", """{"aweme_id":"9"}"""))).blockingFirst()
        assertEquals(listOf("7", "9"), list.map { it.aid })
        assertEquals("first", list[0].desc)
    }
}
