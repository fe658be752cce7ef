/*
 * Drives the info-sticker list's HeaderModel on a real RecyclerView inside a Robolectric activity.
 * The one-row adapter puts the footer at position 1. The callback counts each loadMore call and
 * moves the page to LOADING through LoadMoreStateObserver. The test then feeds the observer null
 * and ERROR, clears the callback, and checks the footer view and the ask count after each step.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base

import android.app.Activity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.launcher.MeTab
import com.ss.android.ugc.tools.view.widget.adapter.SimpleViewHolder
import com.ss.android.ugc.tools.view.widget.state.IsEmptyProperty
import com.ss.android.ugc.tools.view.widget.state.LoadMoreState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The info-sticker list's footer: it asks for the next page when idle, shows each load state, and a failed page retries on a tap. */
@RunWith(RobolectricTestRunner::class)
class InfoStickerFooterTest {
    /**
     * A single plain row, so the footer that HeaderModel appends sits at position 1.
     */
    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleViewHolder(TextView(parent.context))
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 1
    }

    @Test
    fun failedPageRetriesOnTapAndStatesSwapTheFooter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // No item animator, so footer changes are not animated between the checks.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); itemAnimator = null }
        val page = HeaderModel(list, Rows())
        var asked = 0
        page.callback = object : HeaderModel.Callback {
            override fun loadMore() {
                // Moving to LOADING here is what the next check relies on: after one ask, the
                // footer shows a ProgressBar.
                asked++
                LoadMoreStateObserver(page).onChanged(LoadMoreState.LOADING)
            }
        }
        activity.setContentView(list)

        // Bringing the footer into view and idling the main looper lets it ask exactly once.
        MeTab.row(list, 1)
        MeTab.idle()
        assertEquals(1, asked)
        val footer = MeTab.row(list, 1) as IsEmptyProperty
        assertTrue(footer.getChildAt(0) is ProgressBar)

        // A null state keeps the footer as it is; a failed page shows the retry text.
        LoadMoreStateObserver(page).onChanged(null)
        // After the null state the adapter still reports LOADING.
        assertEquals(LoadMoreState.LOADING, page.loadMoreAdapter!!.state)
        LoadMoreStateObserver(page).onChanged(LoadMoreState.ERROR)
        MeTab.idle()
        // In ERROR the footer's child is a TextView with the retry string. Binding it makes no
        // ask, since the count stays at 1.
        val retry = (MeTab.row(list, 1) as IsEmptyProperty).getChildAt(0) as TextView
        assertEquals(activity.getString(com.ss.android.ugc.aweme.R.string.jedi_list_retry), retry.text.toString())
        assertEquals(1, asked)
        // The tap calls loadMore directly, so the count rises to 2 without idling.
        retry.performClick()
        assertEquals(2, asked)

        // With no callback the tap does nothing.
        LoadMoreStateObserver(page).onChanged(LoadMoreState.ERROR)
        MeTab.idle()
        // The callback is cleared after the ERROR footer is bound, and the tap still makes no ask,
        // so the tap reads the callback when it happens.
        page.callback = null
        ((MeTab.row(list, 1) as IsEmptyProperty).getChildAt(0) as TextView).performClick()
        assertEquals(2, asked)
    }
}
