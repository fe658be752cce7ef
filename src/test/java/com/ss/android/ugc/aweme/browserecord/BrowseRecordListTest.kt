/*
 * Drives the browse record view model through its success and error consumers. One callback is
 * registered on model.views and records what reaches the screen. Each onBrowseListUpdated call
 * appends its items' uids to shown, and the two failure callbacks append "refresh" or "more" to
 * failures, so a test can read the whole sequence afterwards. JUnit builds a new instance for each
 * test, so every test starts with a new model and empty lists.
 */
package com.ss.android.ugc.aweme.browserecord

import com.ss.android.ugc.aweme.browserecord.model.BrowseItem
import com.ss.android.ugc.aweme.browserecord.model.BrowseListErrorConsumer
import com.ss.android.ugc.aweme.browserecord.model.BrowseListResponse
import com.ss.android.ugc.aweme.browserecord.model.BrowseListSuccessConsumer
import com.ss.android.ugc.aweme.browserecord.model.BrowseRecordCallback
import com.ss.android.ugc.aweme.browserecord.model.BrowseRecordViewModel
import com.ss.android.ugc.aweme.profile.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseRecordListTest {
    private val model = BrowseRecordViewModel()
    /**
     * One entry per onBrowseListUpdated call, holding that call's item uids in order; a null item
     * or user gives a null uid.
     */
    private val shown = mutableListOf<List<String?>>()
    private val failures = mutableListOf<String>()

    init {
        model.views.add(object : BrowseRecordCallback {
            override fun onRefreshFailed(throwable: Throwable) { failures += "refresh" }
            override fun onLoadStarted() {}
            override fun onLoadFailed(error: Throwable) { failures += "more" }
            override fun onEmpty() {}
            override fun onError(throwable: Throwable) {}
            override fun onRecommendUsersLoaded(list: List<User>, hasMore: Boolean) {}
            override fun onItemsLoaded(items: List<BrowseItem?>, hasMore: Boolean, isRefresh: Boolean) {}
            override fun onBrowseListUpdated(items: List<BrowseItem?>, cursor: Long, enableRecommend: Boolean, hasBrowseMore: Boolean, isRecommendRefresh: Boolean) {
                shown += items.map { it?.user?.uid }
            }
        })
    }

    /**
     * Builds a response whose items each wrap a User with only the given uid set; hasMore is true
     * for every page built here.
     */
    private fun page(vararg uids: String) = BrowseListResponse().apply {
        list = uids.map { uid -> BrowseItem(User().apply { setUid(uid) }) }.toMutableList()
        hasMore = true
    }

    @Test
    fun aFurtherPageAddsOnlyTheViewersNotShownBefore() {
        BrowseListSuccessConsumer(model, "7", false).accept(page("1", "2"))
        // The third argument true marks a further page for the same video. Uid 2 is already
        // listed, so the update holds 1, 2, 3 rather than 1, 2, 2, 3.
        BrowseListSuccessConsumer(model, "7", true).accept(page("2", "3"))

        assertEquals(listOf(listOf("1", "2"), listOf("1", "2", "3")), shown)
        assertTrue(model.isStateLoaded)
    }

    /** The activity's one model keeps the viewers of each video apart: viewer 3 of video 12 is not viewer 23 of video 1. */
    @Test
    fun aViewerOfAnotherVideoIsNotTakenForOneShownBefore() {
        BrowseListSuccessConsumer(model, "1", false).accept(page("23"))
        // Run together, video 1 with viewer 23 and video 12 with viewer 3 both read 123. The last
        // update must still show viewer 3.
        BrowseListSuccessConsumer(model, "12", false).accept(page("3"))

        assertEquals(listOf("3"), shown.last())
    }

    @Test
    fun aFailedFirstPagePutsTheListInErrorButAFailedFurtherPageDoesNot() {
        // Here true is a failed further page: it reports through onLoadFailed and leaves the state
        // initial. The false call below is a failed first page; it reports through onRefreshFailed
        // and moves the state to error.
        BrowseListErrorConsumer(model, true).accept(RuntimeException())
        assertTrue(model.isStateInitial)
        BrowseListErrorConsumer(model, false).accept(RuntimeException())

        assertTrue(model.isStateError)
        assertEquals(listOf("more", "refresh"), failures)
    }
}
