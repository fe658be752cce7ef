/*
 * Supplies the default pieces for the plain video feed view: a predicate that accepts every item,
 * a view producer, and a binder. The view producer reuses a preloaded item view or builds one
 * through the X2C component. The binder attaches touch and long-press listeners to a
 * VideoViewHolder. Each entry point first offers the call to its own hot-patch hook.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.experiment.FeedHolderExperiment
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed

object VideoViewHolderBinder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    internal val DEFAULT_PREDICATE: (FeedItemInfo) -> Boolean = DefaultPredicate

    @JvmStatic
    val viewProducer: (FeedViewParams) -> View = ItemFeedViewProducer

    object DefaultPredicate : (FeedItemInfo) -> Boolean {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(feedItem: FeedItemInfo): Boolean {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf(feedItem), this, changeQuickRedirect, false, 99218)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Unless patched, this predicate accepts every item.
            return true
        }
    }

    object ItemFeedViewProducer : (FeedViewParams) -> View {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * If no preloaded view exists for the context, the X2C component is fetched and cast, and
         * the cast throws when it is not an X2CItemFeed. Both paths use the same layout id as
         * StoryFeedViewProducer.
         */
        override fun invoke(params: FeedViewParams): View {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(params),
                this,
                changeQuickRedirect,
                false,
                99219
            )
            if (result.isSupported) {
                return result.result as View
            }
            System.currentTimeMillis()
            // prefer a pre-inflated view, otherwise inflate through X2C
            return FeedItemViewPreloader.getPreloadedView(params.context)
                ?: (LegoComponentProvider.getComponent(X2CItemFeed::class.java) as X2CItemFeed).getView(
                    params.context,
                    2131690153
                )
        }
    }

    /**
     * Bind data to view holder, currently it just binds some listeners
     */
    @JvmStatic
    fun bindVideoViewHolder(
        holder: IFeedViewHolder,
        listener: View.OnTouchListener?,
        longPressListener: LongPressLayout.LongPressListener?
    ) {
        // Because the method is static, it passes a null receiver and true, unlike the instance
        // hooks, which pass this and false.
        if (PatchProxy.proxy(
                arrayOf(holder, listener, longPressListener), null, changeQuickRedirect, true, 99220
            ).isSupported
        ) {
            return
        }
        // only works for video view holder right now
        if (holder is VideoViewHolder) {
            val vh = holder as VideoViewHolder
            vh.setTouchListener(listener)
            vh.setLongPressListener(longPressListener)

            // The experiment hook runs after both listeners are set, and only when
            // FeedHolderExperiment is enabled; other holder types skip all of this.
            if (FeedHolderExperiment.isEnabled()) {
                vh.applyExperiment()
            }
        }
    }
}
