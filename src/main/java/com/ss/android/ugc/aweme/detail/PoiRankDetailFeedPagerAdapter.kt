/*
 * Drives a POI ranking detail pager whose pages wrap around once it holds more than one item. In
 * that case getCount reports Int.MAX_VALUE and getAweme folds any position back into the list with
 * a modulo, so the base adapter's list stays the only source of items. With zero or one item, both
 * methods defer to AbstractFeedAdapter. Video pages use PoiRankDetailFeedVideoViewHolder, and
 * every override first lets a PatchProxy patch take over.
 */
package com.ss.android.ugc.aweme.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.ui.PoiRankDetailFeedVideoViewHolder
import com.ss.android.ugc.aweme.feed.adapter.AbstractFeedAdapter
import com.ss.android.ugc.aweme.feed.adapter.FeedViewTypeSpec
import com.ss.android.ugc.aweme.feed.adapter.VideoFeedDelegate
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams

class PoiRankDetailFeedPagerAdapter(
    context: Context,
    inflater: LayoutInflater,
    listener: FeedEventListener<FeedEvent>,
    fragment: Fragment,
    tapTouchListener: View.OnTouchListener,
    baseFeedPageParams: BaseFeedPageParams,
    iHandlePlay: FeedItemBinder
) : AbstractFeedAdapter(context, inflater, listener, fragment, tapTouchListener, baseFeedPageParams, iHandlePlay) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // With more than one item the pager wraps around endlessly.
    private fun isLoopEnabled(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81453)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The !! makes a null list throw here rather than count as no loop; getAweme and getCount
        // call this on every use, so the decision follows the list's current size.
        return getAwemeList()?.size!! > 1
    }
    override fun getAweme(i: Int): Aweme? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(i), this, changeQuickRedirect, false, 81452)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Aweme?
        }
        return if (isLoopEnabled()) {
            // Example: with 3 items, position 7 gives 7 % 3 = 1, the second item; negative
            // positions return null instead of indexing.
            if (i < 0) null else getAwemeList()[i % getAwemeList().size]
        } else {
            super.getAweme(i)
        }
    }

    override fun getDisplayItems(): MutableList<FeedViewTypeSpec> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81451)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<FeedViewTypeSpec>
        }
        // A new empty list, so this adapter registers no view type specs of its own.
        return ArrayList()
    }

    override fun getVideoHolderFactory(): VideoFeedDelegate {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81449)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as VideoFeedDelegate
        }
        return VideoFeedDelegate {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                81448
            )
            if (patchProxyResult.isSupported) {
                return@VideoFeedDelegate patchProxyResult.result as PoiRankDetailFeedVideoViewHolder
            }
            // The lambda's argument goes straight into the holder, and the patch check above
            // repeats for each holder created.
            PoiRankDetailFeedVideoViewHolder(it)
        }
    }

    override fun getCount(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81450)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // Int.MAX_VALUE lets the pager scroll as if the list never ends; getAweme maps each of
        // those positions back to a real item.
        return if (isLoopEnabled()) Int.MAX_VALUE else super.getCount()
    }

    override fun getItemPosition(any: Any): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(any), this, changeQuickRedirect, false, 81454)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // POSITION_NONE tells the pager that no existing page keeps its place, so after a data
        // change every page is destroyed and rebuilt through getAweme.
        return POSITION_NONE
    }
}
