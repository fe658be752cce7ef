/*
 * Backs a feed pager whose items may be forwards of other posts. It keeps its own list of the
 * posts as received and hands the superclass a host list in which each forward is replaced by the
 * item it forwards. Position lookups read the own list, and story posts are converted through
 * awemeConverter only when story mode is on. removeItem drops the same index from both lists.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.common.utility.StringUtils
import com.ss.android.ugc.aweme.feed.controller.FeedPlayHandler
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.feed.utils.FeedUtils

class ForwardFeedPagerAdapter(
    context: Context,
    inflater: LayoutInflater,
    listener: FeedEventListener<FeedEvent>,
    fragment: Fragment,
    tapTouchListener: View.OnTouchListener,
    baseFeedPageParams: BaseFeedPageParams,
    iHandlePlay: FeedPlayHandler
) : AbstractFeedAdapter(
    context,
    inflater,
    listener,
    fragment,
    tapTouchListener,
    baseFeedPageParams,
    iHandlePlay
) {
    private val awemes = ArrayList<Aweme>()
    /**
     * Computed once from the eventType at construction, so isStoryEnabled does not follow later
     * changes to the params.
     */
    private val storyEnabled = StoryFeedViewModel.isStoryFeedEvent(baseFeedPageParams.eventType)

    override fun getItemViewType(position: Int): Int {
        val aweme = getAweme(position)
        if (null != aweme && aweme.isForwardAweme
            && null != aweme.forwardItem
        ) {
            // A forward whose forwarded item has awemeType 2 gets view type 1, and any other
            // forward gets 0. For example, a forward of an item with type 2 yields 1. Non-forwards
            // and null items use the superclass's type.
            val awemeType = aweme.forwardItem.awemeType
            if (2 == awemeType) {
                return 1
            }
            return 0
        }
        return super.getItemViewType(position)
    }

    override fun setAwemeList(awemes: List<Aweme?>?) {
        // Clearing first makes each call replace the list rather than append to it. A null input
        // gives a null source.
        this.awemes.clear()
        val sourceAweme = awemes?.filterNotNull()
        addAllNonEmpty(
            this.awemes,
            sourceAweme
        )
        // The superclass gets the host list, not the raw list, so the two hold different objects
        // at the same index.
        super.setAwemeList(getHostAwemeList(awemes))
    }

    override fun isStoryEnabled(): Boolean = storyEnabled

    override fun getHolderTypes(): List<FeedViewTypeSpec> {
        return mutableListOf(FeedVideoItemType, CarVideoItemType)
    }

    override fun getVideoHolderDelegate(): VideoFeedDelegate {
        return VideoFeedDelegate { v -> ForwardFeedVideoViewHolder(v) }
    }

    override fun getImageHolderDelegate(): ImageHolderDelegate {
        return ImageHolderDelegate { v -> ForwardFeedImageViewHolder(v) }
    }

    override fun getDisplayAweme(position: Int): Aweme? {
        // Bounds are checked against count from the superclass, and positions out of range give
        // null.
        val awemeFromMapper = if (position >= 0 && position < count) {
            awemes[position]
        } else {
            null
        }
        if (isStoryEnabled() && FeedUtils.isStoryAweme(awemeFromMapper)) {
            return awemeFromMapper
        }
        // In both branches the result is the stored entry without conversion, because getAwemeAt
        // converts only story posts when story mode is on.
        return getAwemeAt(position)
    }

    override fun getAwemeAt(position: Int): Aweme? {
        val awemeFromMapper = if (position >= 0 && position < count) {
            awemes[position]
        } else {
            null
        }
        return if (isStoryEnabled() && FeedUtils.isStoryAweme(awemeFromMapper)) {
            awemeConverter.convertAweme(awemeFromMapper)
        } else {
            awemeFromMapper
        }
    }

    override fun removeItem(pos: Int) {
        // Out-of-range positions are ignored. Otherwise the own list is trimmed before the
        // superclass, so both lose the same index.
        if (pos >= 0 && pos < count) {
            awemes.removeAt(pos)
            super.removeItem(pos)
        }
    }

    override fun getAwemes(): List<Aweme> = awemes

    override fun getItemPosition(any: Any): Int {
        // A page is matched by comparing the aid of each display post with the holder's
        // wrappedOriginalAweme in a linear scan. If nothing matches, POSITION_NONE tells the pager
        // the page is gone.
        val viewHolder = findHolder(any as View)
        (0 until count).forEach {
            val aweme = getDisplayAweme(it)

            if (viewHolder != null && aweme != null && StringUtils.equal(
                    aweme.aid,
                    viewHolder.wrappedOriginalAweme.aid
                )
            ) {
                return it
            }
        }
        return PagerAdapter.POSITION_NONE
    }

    // Replaces every forwarded aweme with the item it forwards.
    private fun getHostAwemeList(awemes: List<Aweme?>?): List<Aweme?>? {
        // A null list stays null, and null entries are skipped.
        if (awemes == null) {
            return null
        }
        val list = ArrayList<Aweme>()
        for (aweme in awemes) {
            if (aweme == null) {
                continue
            }
            if (aweme.isForwardAweme) {
                list.add(aweme.forwardItem)
            } else {
                list.add(aweme)
            }
        }
        return list
    }
}
