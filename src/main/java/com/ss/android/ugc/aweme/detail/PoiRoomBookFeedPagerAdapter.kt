/*
 * Feeds a POI room-booking pager from AbstractFeedAdapter, changing only the view types it
 * registers and the holder built for video pages. Each override first lets a patch installed
 * through changeQuickRedirect return its own result via PatchProxy, and falls back to the code
 * below when no patch handles the call.
 */
package com.ss.android.ugc.aweme.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.ui.PoiRoomBookVideoViewHolder
import com.ss.android.ugc.aweme.feed.adapter.AbstractFeedAdapter
import com.ss.android.ugc.aweme.feed.adapter.FeedViewTypeSpec
import com.ss.android.ugc.aweme.feed.adapter.VideoFeedDelegate
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams

class PoiRoomBookFeedPagerAdapter(
    context: Context,
    inflater: LayoutInflater,
    listener: FeedEventListener<FeedEvent>,
    fragment: Fragment,
    tapTouchListener: View.OnTouchListener,
    baseFeedPageParams: BaseFeedPageParams,
    iHandlePlay: FeedItemBinder
) : AbstractFeedAdapter(
    context, inflater, listener, fragment, tapTouchListener, baseFeedPageParams, iHandlePlay
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A new empty list is returned, so this adapter registers no view type specs of its own.
     */
    override fun getDisplayItems(): MutableList<FeedViewTypeSpec> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81457)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<FeedViewTypeSpec>
        }
        return ArrayList()
    }

    /**
     * Only video holders are overridden here; image holders and all other behaviour come unchanged
     * from AbstractFeedAdapter.
     */
    override fun getVideoHolderFactory(): VideoFeedDelegate {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81456)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as VideoFeedDelegate
        }
        // Inside the lambda, this is still the adapter, and the patch check runs again for each
        // holder; the single argument is passed unchanged to PoiRoomBookVideoViewHolder.
        return VideoFeedDelegate {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                81455
            )
            if (patchProxyResult.isSupported) {
                return@VideoFeedDelegate patchProxyResult.result as PoiRoomBookVideoViewHolder
            }
            PoiRoomBookVideoViewHolder(it)
        }
    }
}
