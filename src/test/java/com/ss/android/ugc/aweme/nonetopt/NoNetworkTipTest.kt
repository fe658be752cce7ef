package com.ss.android.ugc.aweme.nonetopt

import android.content.Context
import android.net.ConnectivityManager
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback
import com.ss.android.ugc.aweme.nonetopt.views.HideSiblingsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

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
        val saved = SparseArray<Int>().apply { put(1, View.VISIBLE); put(2, View.INVISIBLE) }
        val callback = object : FeedShareCallback {
            override fun onItemClick(view: View, visibility: Int) = view === kept
        }

        HideSiblingsListener(listOf(kept, released, unrecorded), saved, callback, parent).onAnimationEnd(null)

        assertEquals(View.GONE, kept.visibility)
        assertEquals(View.INVISIBLE, released.visibility)
        assertEquals(View.GONE, unrecorded.visibility)
    }

    @Test
    fun theTipWaitsUntilTheNetworkHasBeenGoneLongEnough() {
        assertFalse(NoNetworkManager.isLongDisconnected())
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)

        assertFalse(NoNetworkManager.isLongDisconnected())
        assertEquals("no_network", NoNetworkManager.monitor.networkType())
        ShadowSystemClock.advanceBy(Duration.ofMillis(NoNetworkManager.LONG_DISCONNECT_MS))
        assertTrue(NoNetworkManager.isLongDisconnected())
    }
}
