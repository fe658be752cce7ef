/*
 * Checks that DmtStatusView keeps a status set before setBuilder and then shows the views given to
 * StatusViewBuilder. Status 0 shows the loading view, showEmpty shows the empty view, and
 * showNetworkError shows the retry view rather than the error view.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusViewBuilderTest {
    @Test
    fun retryViewIsTheErrorPageAndTheShownStatusSurvivesTheBuilder() {
        val context = RuntimeEnvironment.getApplication()
        // Four plain Views, destructured from a list of four, show by their visibility which page
        // is showing.
        val (loading, empty, error, retry) = List(4) { View(context) }
        val statusView = DmtStatusView(context)
        // ListViewSetup's footer sets the status before the builder.
        statusView.setStatus(0)
        statusView.setBuilder(StatusViewBuilder(context).apply {
            loadingView = loading
            emptyView = empty
            errorView = error
            retryView = retry
        }.build())
        assertEquals(View.VISIBLE, loading.visibility)
        statusView.showEmpty()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(loading.visibility, empty.visibility))
        statusView.showNetworkError()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(empty.visibility, retry.visibility))
        // The error view was never added to the status view, so it has no parent.
        assertNull(error.parent)
    }
}
