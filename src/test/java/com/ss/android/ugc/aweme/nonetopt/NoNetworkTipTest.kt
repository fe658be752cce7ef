/*
 * Runs HideSiblingsListener's animation-end step with three sibling views that are all GONE. A
 * SparseArray of saved visibilities is keyed by view id, and a FeedShareCallback answers per view.
 * The assertions show the rule: a view the callback answers true for stays as it is, a view it
 * answers false for gets its saved visibility back, and a view with no saved entry is left alone.
 */
package com.ss.android.ugc.aweme.nonetopt

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback
import com.ss.android.ugc.aweme.nonetopt.views.HideSiblingsListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoNetworkTipTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun foldingTheTipGivesBackOnlyTheSiblingsTheCallbackReleases() {
        val parent = FrameLayout(context)
        val kept = View(context).apply { id = 1; visibility = View.GONE }
        val released = View(context).apply { id = 2; visibility = View.GONE }
        val unrecorded = View(context).apply { id = 3; visibility = View.GONE }
        listOf(kept, released, unrecorded).forEach(parent::addView)
        // Saved entries exist for ids 1 and 2 only. Id 3 has none, which is why the unrecorded
        // view stays GONE.
        val saved = SparseArray<Int>().apply { put(1, View.VISIBLE); put(2, View.INVISIBLE) }
        val callback = object : FeedShareCallback {
            // True only for the kept view, so it alone keeps its current GONE.
            override fun onItemClick(view: View, visibility: Int) = view === kept
        }

        // onAnimationEnd is called directly with a null animator, so no animation actually runs.
        HideSiblingsListener(listOf(kept, released, unrecorded), saved, callback, parent).onAnimationEnd(null)

        assertEquals(View.GONE, kept.visibility)
        assertEquals(View.INVISIBLE, released.visibility)
        assertEquals(View.GONE, unrecorded.visibility)
    }
}
