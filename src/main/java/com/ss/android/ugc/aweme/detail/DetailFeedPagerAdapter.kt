/*
 * Supplies the view types and view-holder factories for a detail-page feed pager, built on
 * AbstractFeedAdapter, which receives every constructor argument unchanged. Story mode is settled
 * once, when the adapter is built, from the page's event type or an experiment switch. Each
 * override first asks PatchProxy whether a patch installed in changeQuickRedirect handles the
 * call; if it does, the patch's result is returned in place of the code below it. The two
 * factories return lambdas, so the patch check inside them runs again for every holder they
 * create.
 */
package com.ss.android.ugc.aweme.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.ui.DetailFeedImageViewHolder
import com.ss.android.ugc.aweme.detail.ui.DetailFeedVideoViewHolder
import com.ss.android.ugc.aweme.experiment.StorySunRoofExperiment
import com.ss.android.ugc.aweme.feed.adapter.AbstractFeedAdapter
import com.ss.android.ugc.aweme.feed.adapter.AwemeTypeViewHolderConfig
import com.ss.android.ugc.aweme.feed.adapter.CarVideoItemType
import com.ss.android.ugc.aweme.feed.adapter.DefaultFeedItemType
import com.ss.android.ugc.aweme.feed.adapter.EmptyStoryDelegate
import com.ss.android.ugc.aweme.feed.adapter.FamiliarFeedItemType
import com.ss.android.ugc.aweme.feed.adapter.FamiliarStoryItemType
import com.ss.android.ugc.aweme.feed.adapter.FeedViewTypeSpec
import com.ss.android.ugc.aweme.feed.adapter.ImageHolderDelegate
import com.ss.android.ugc.aweme.feed.adapter.LiveFeedItemType
import com.ss.android.ugc.aweme.feed.adapter.OftenWatchInfoDelegate
import com.ss.android.ugc.aweme.feed.adapter.ServiceViewDelegate
import com.ss.android.ugc.aweme.feed.adapter.StoryAwemeDelegate
import com.ss.android.ugc.aweme.feed.adapter.StoryFeedDelegate
import com.ss.android.ugc.aweme.feed.adapter.VideoFeedDelegate
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel

open class DetailFeedPagerAdapter(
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
     * Computed once at construction, so a later change to the event type or to the experiment is
     * not seen by this adapter; either condition alone turns story mode on.
     */
    private val mStoryMode = StoryFeedViewModel.isStoryEventType(baseFeedPageParams.eventType) || StorySunRoofExperiment.enable()

    /**
     * Declared final, so subclasses cannot replace the mode fixed at construction.
     */
    final override fun isStoryMode(): Boolean =mStoryMode

    final override fun getDisplayItems(): MutableList<FeedViewTypeSpec> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81435)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as MutableList<FeedViewTypeSpec>
        }
        // A new list is built on every call, so a caller that adds to or removes from it does not
        // change what later calls return.
        return mutableListOf(
            LiveFeedItemType,
            DefaultFeedItemType,
            CarVideoItemType,
            ServiceViewDelegate,
            AwemeTypeViewHolderConfig,
            FamiliarFeedItemType,
            FamiliarStoryItemType,
            OftenWatchInfoDelegate,
            StoryFeedDelegate,
            StoryAwemeDelegate,
            EmptyStoryDelegate
        )
    }

    final override fun getVideoHolderFactory(): VideoFeedDelegate {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81433)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as VideoFeedDelegate
        }
        // Inside this lambda, this still means the adapter, so the patch check sees the same
        // receiver as the outer method; the lambda's single argument is passed straight to the
        // holder's constructor.
        return VideoFeedDelegate {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                81432
            )
            if (patchProxyResult.isSupported) {
                return@VideoFeedDelegate patchProxyResult.result as DetailFeedVideoViewHolder
            }
            DetailFeedVideoViewHolder(it)
        }
    }

    final override fun getImageHolderFactory(): ImageHolderDelegate {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 81434)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ImageHolderDelegate
        }
        // Works like the video factory above, but wraps the argument in a
        // DetailFeedImageViewHolder.
        return ImageHolderDelegate {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                81431
            )
            if (patchProxyResult.isSupported) {
                return@ImageHolderDelegate patchProxyResult.result as DetailFeedImageViewHolder
            }
            DetailFeedImageViewHolder(it)
        }
    }
}
