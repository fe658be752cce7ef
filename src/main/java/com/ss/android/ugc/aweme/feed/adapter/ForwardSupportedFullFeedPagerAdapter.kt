/*
 * Adapts a paged full-screen feed that can hold forwarded items by keeping two position-aligned
 * lists: awemeList holds each item as it was handed in, and the base adapter's items hold the
 * resolved form. In the resolved form a forwarded item becomes its forwardItem, or a reversion
 * wrapper when the experiment is on. Every add, set, insert and remove updates awemeList first and
 * the base items second, and lookups by position read awemeList. Most methods first call
 * PatchProxy.proxy with their own id and, when that reports support, return its result and skip
 * their own body.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.StringUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.experiment.UnReadRingHelper
import com.ss.android.ugc.aweme.familiar.experiment.ForwardReversionEnableExperiment
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedListener
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ReversionAwemeHelper
import com.ss.android.ugc.aweme.feed.unread.UnReadFeedViewModel
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

/**
 * Builds no state beyond the two fields below; all constructor arguments go straight to
 * AbstractFeedAdapter.
 */
class ForwardSupportedFullFeedPagerAdapter(
    context: Context,
    inflater: LayoutInflater,
    listener: FeedListener<FeedEvent>,
    fragment: Fragment,
    tapTouchListener: View.OnTouchListener,
    baseFeedPageParams: BaseFeedPageParams,
    iHandlePlay: FeedItemBinder
) : AbstractFeedAdapter(
    context,
    inflater,
    listener,
    fragment,
    tapTouchListener,
    baseFeedPageParams,
    iHandlePlay
) {
    /**
     * Holds the changeQuickRedirect passed to every PatchProxy.proxy call made by this adapter's
     * own methods.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Items as they were handed in, before forwarded awemes are resolved
    private val awemeList: MutableList<Aweme> =
        mutableListOf()

    /**
     * Computed once from the event type at construction, so later changes to
     * baseFeedPageParams.eventType do not change what isStoryFeed returns.
     */
    private val storyFeed: Boolean =
        StoryFeedViewModel.isStoryFeedEvent(baseFeedPageParams.eventType)

    /**
     * Maps a raw item to what the base adapter stores, for example a forwarded item with a
     * forwardItem becomes ReversionAwemeHelper.toReversion(aweme) when the experiment is enabled.
     * A forwarded item whose forwardItem is null, and any non-forwarded item, comes back
     * unchanged.
     */
    private fun resolveAweme(
        aweme: Aweme
    ): Aweme {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(aweme),
            this,
            changeQuickRedirect,
            false,
            99289
        )
        if (proxy.isSupported) {
            return proxy.result as Aweme
        }
        var item = aweme
        if (aweme.isForwardAweme && (aweme.forwardItem != null)) {
            return if (ForwardReversionEnableExperiment.isEnable()) {
                ReversionAwemeHelper.toReversion(aweme)
            } else {
                aweme.forwardItem
            }
        }
        return item
    }

    /**
     * Gives forwarded items one of two view types chosen by the forwarded item's awemeType alone,
     * for example forwardItem.awemeType 2 gives 1 and any other value gives 0; all other items use
     * the base adapter's rule.
     */
    override fun getItemViewType(position: Int): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            99287
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        val aweme = getAwemeAt(position)
        if (aweme?.isForwardAweme == true && (aweme.forwardItem != null)) {
            val forwardAweme: Aweme = aweme.forwardItem

            return if (forwardAweme.awemeType == 2) {
                1
            } else {
                0
            }
        }
        return super.getItemViewType(position)
    }

    override fun addItem(aweme: Aweme?, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(aweme, position),
                this,
                changeQuickRedirect,
                false,
                99278
            ).isSupported
        ) {
            return
        }
        // A null item is passed to super as-is and is not recorded in awemeList.
        var resolvedAweme: Aweme? = aweme
        if (aweme != null) {
            awemeList.add(position, aweme)
            resolvedAweme = resolveAweme(aweme)
        }
        super.addItem(resolvedAweme, position)
    }

    /**
     * Replaces both lists: awemeList gets the raw non-null items and the base adapter gets the
     * resolved copies in the same order.
     */
    override fun setItems(awemes: List<Aweme?>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(awemes),
                this,
                changeQuickRedirect,
                false,
                99279
            ).isSupported
        ) {
            return
        }
        awemeList.clear()
        addAllNonEmpty(
            awemeList,
            awemes?.filterNotNull()
        )
        // A second proxy call with a separate id can supply the resolved list on its own;
        // otherwise nulls are dropped and each item goes through resolveAweme.
        val resolveProxy = PatchProxy.proxy(
            arrayOf<Any?>(awemes),
            this,
            changeQuickRedirect,
            false,
            99280
        )
        val resolvedAwemes: List<Aweme?>? =
            if (resolveProxy.isSupported) {
                resolveProxy.result as List<Aweme?>?
            } else {
                awemes?.filterNotNull()?.map {
                    return@map resolveAweme(it)
                }
            }
        super.setItems(resolvedAwemes)
    }

    /**
     * Inserts straight into awemeList and getAdapterItems() instead of calling super, so both
     * lists grow together.
     */
    override fun insertItems(
        awemes: List<Aweme?>?,
        position: Int,
        itemCount: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(awemes, position, itemCount),
                this,
                changeQuickRedirect,
                false,
                99286
            ).isSupported
        ) {
            return
        }
        if (awemes == null) {
            return
        }
        // The source index is offset by position as well, for example position 1 and itemCount 2
        // read awemes[1] and awemes[2]. The guard checks position against awemes.size but not
        // position + itemCount.
        if (awemes.isNotEmpty() && position in 0 until awemes.size && position <= getCount()) {
            var inserted = 0
            for (index in 0 until itemCount) {
                val aweme = awemes[position + index]
                // Skips nulls and any item whose aid is already in awemeList, so duplicates are
                // dropped rather than inserted twice.
                if ((aweme != null) && awemeList.none
                    {
                        it.aid == aweme.aid
                    }
                ) {
                    // inserted counts only the items kept, so each kept item lands right after the
                    // previous kept one with no gaps left by skipped entries.
                    awemeList.add(position + inserted, aweme)
                    getAdapterItems().add(position + inserted, resolveAweme(aweme))
                    inserted++
                }
            }
        }
    }

    override fun isStoryFeed(): Boolean = storyFeed

    /**
     * Lists the view type specs in this order, with the config from FeedComponentServiceUtil's
     * service appended last.
     */
    override fun getViewHolderTypes(): MutableList<FeedViewTypeSpec> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            99288
        )
        if (proxy.isSupported) {
            return proxy.result as MutableList<FeedViewTypeSpec>
        }
        val videoTypeConfig =
            FeedComponentServiceUtil
                .getService()
                .getVideoViewHolderTypeConfig()
        return mutableListOf(
            LiveFeedItemType,
            ServiceViewDelegate,
            AwemeTypeViewHolderConfig,
            FamiliarFeedItemType,
            FamiliarStoryItemType,
            StoryFeedViewTypeSpec,
            StoryAwemeDelegate,
            EmptyStoryDelegate,
            videoTypeConfig
        )
    }

    /**
     * Supplies the delegate that creates the forward reversion video holder through
     * ReversionVideoViewHolderFactory.
     */
    override fun getReversionVideoHolderFactory(): VideoFeedDelegate {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            99284
        )
        if (proxy.isSupported) {
            return proxy.result as VideoFeedDelegate
        }
        return VideoFeedDelegate(ReversionVideoViewHolderFactory)
    }

    /**
     * Supplies the image holder delegate backed by ImageViewHolderFactory.
     */
    override fun getImageHolderFactory(): ImageHolderDelegate {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            99285
        )
        if (proxy.isSupported) {
            return proxy.result as ImageHolderDelegate
        }
        return ImageHolderDelegate(ImageViewHolderFactory)
    }

    /**
     * Differs from getAweme only for reversion items in a story feed: here the wrapper itself
     * comes back, while getAweme unwraps it. For every other item both return the raw awemeList
     * entry.
     */
    override fun getCachedAweme(position: Int): Aweme? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            99283
        )
        if (proxy.isSupported) {
            return proxy.result as Aweme?
        }
        // The range check uses getCount() but indexes awemeList, so it relies on both lists having
        // the same length.
        val aweme = if (position in 0 until getCount()) {
            awemeList[position]
        } else {
            null
        }
        return if (isStoryFeed() && FeedUtils.isReversionAweme(aweme)) {
            aweme
        } else {
            getAweme(position)
        }
    }

    /**
     * Returns the raw item at position, or null out of range; in a story feed a reversion item is
     * unwrapped through awemeHelper.unwrapAweme.
     */
    override fun getAweme(position: Int): Aweme? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            99282
        )
        if (proxy.isSupported) {
            return proxy.result as Aweme?
        }
        val aweme = if (position in 0 until getCount()) {
            awemeList[position]
        } else {
            null
        }
        return if (isStoryFeed() && FeedUtils.isReversionAweme(aweme)) {
            awemeHelper.unwrapAweme(aweme)
        } else {
            aweme
        }
    }

    override fun onPageShown() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                99281
            ).isSupported
        ) {
            return
        }
        // The base page-shown work runs first, and only then are unread counts updated.
        super.onPageShown()
        // Passes only for homepage_hot with unread type 1 enabled, or homepage_follow with unread
        // type 2 enabled, and only when the fragment's activity is a FragmentActivity.
        if ((TextUtils.equals(
                baseFeedPageParams.eventType,
                "homepage_hot"
            ) || TextUtils.equals(
                baseFeedPageParams.eventType,
                "homepage_follow"
            )) &&
            (TextUtils.equals(
                baseFeedPageParams.eventType,
                "homepage_hot"
            ) && UnReadRingHelper.isUnreadTypeEnabled(1) ||
                TextUtils.equals(
                    baseFeedPageParams.eventType,
                    "homepage_follow"
                ) &&
                UnReadRingHelper.isUnreadTypeEnabled(2)) &&
            (fragment.activity is FragmentActivity)
        ) {
            val activity = fragment.activity as FragmentActivity
            val eventType = baseFeedPageParams.eventType
            val unReadFeedViewModel =
                UnReadFeedViewModel.get(
                    activity,
                    eventType
                )

            // The view model gets the resolved base items, not the raw awemeList.
            unReadFeedViewModel.updateUnReadCounts(getAdapterItems())
        }
    }

    override fun removeItem(position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(position),
                this,
                changeQuickRedirect,
                false,
                99290
            ).isSupported
        ) {
            return
        }
        // An out-of-range position returns without touching either list, so the two lists stay
        // aligned.
        if (position < 0 || position >= getCount()) {
            return
        }
        awemeList.removeAt(position)
        super.removeItem(position)
    }

    /**
     * Returns the live awemeList, not a copy, so changes made through it skip the base adapter's
     * items.
     */
    override fun getItems(): MutableList<Aweme> = awemeList

    /**
     * The argument is cast to View, so any other object throws ClassCastException.
     */
    override fun getItemPosition(any: Any): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(any),
            this,
            changeQuickRedirect,
            false,
            99291
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        val holder = getHolder(any as View)
        val count = getCount()
        // Walks every position in order, so cost grows with item count, and returns the first
        // index whose cached item has the holder's bound aid and passes matchesHolder.
        for (i in 0 until count) {
            // getCachedAweme is used so that story-feed reversion wrappers are compared in the
            // form they were bound in.
            val aweme = getCachedAweme(i)
            if (aweme != null && (holder != null)) {
                if (StringUtils.equal(
                        aweme.aid,
                        holder.getBoundAweme()?.aid
                    ) && matchesHolder(aweme, holder)
                ) {
                    return i
                }
            }
        }
        // Returned when the holder is null or no position matches.
        return -2
    }

    /**
     * Used as a plain function: each invoke builds a new ForwardFeedReversionVideoViewHolder from
     * the given params.
     */
    object ReversionVideoViewHolderFactory : (FeedHolderParams) -> ForwardFeedReversionVideoViewHolder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedHolderParams): ForwardFeedReversionVideoViewHolder {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(params),
                this,
                changeQuickRedirect,
                false,
                99277
            )
            if (proxy.isSupported) {
                return proxy.result as ForwardFeedReversionVideoViewHolder
            }
            return ForwardFeedReversionVideoViewHolder(params)
        }
    }

    /**
     * Each invoke builds a new FullFeedImageViewHolder from the given params.
     */
    object ImageViewHolderFactory : (FeedHolderParams) -> FullFeedImageViewHolder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedHolderParams): FullFeedImageViewHolder {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(params),
                this,
                changeQuickRedirect,
                false,
                99276
            )
            if (proxy.isSupported) {
                return proxy.result as FullFeedImageViewHolder
            }
            return FullFeedImageViewHolder(params)
        }
    }
}
