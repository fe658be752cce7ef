/*
 * Defines feed view type 5 for items with awemeType 4000 and hands both view and holder creation
 * to the feed component service instead of inflating a layout here. The view factory passes the
 * inflater and parent to createView; the holder factory passes params.view to createViewHolder.
 * Unlike the other delegates this object is public, not internal. Each step is offered to
 * PatchProxy before the default path runs.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.service.FeedComponentServiceUtil

object ServiceViewDelegate : FeedViewTypeSpec(
        5,
        AwemeType4000Filter,
        ServiceViewFactory,
        ServiceHolderFactory
) {
    object AwemeType4000Filter : Function1<FeedItemInfo, Boolean> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(item: FeedItemInfo): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(item), this, changeQuickRedirect, false, 99517)
            return if (result.isSupported) result.result as Boolean else item.aweme
                    .awemeType == 4000
        }
    }

    object ServiceViewFactory : Function1<FeedViewParams, View> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedViewParams): View {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(params),
                    this,
                    changeQuickRedirect,
                    false,
                    99518
            )
            // The service, not this object, chooses the layout; getFeedComponentService is fetched
            // on every invocation rather than cached.
            return if (result.isSupported) result.result as View else FeedComponentServiceUtil.getFeedComponentService()
                    .createView(params.inflater, params.parent)
        }
    }

    object ServiceHolderFactory : Function1<FeedHolderParams, IFeedViewHolder> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(params: FeedHolderParams): IFeedViewHolder {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf<Any>(params),
                    this,
                    changeQuickRedirect,
                    false,
                    99519
            )
            // Only params.view is forwarded, so any other holder params are not seen by the
            // service.
            return if (result.isSupported) result.result as IFeedViewHolder else FeedComponentServiceUtil.getFeedComponentService()
                    .createViewHolder(params.view)
        }
    }
}
