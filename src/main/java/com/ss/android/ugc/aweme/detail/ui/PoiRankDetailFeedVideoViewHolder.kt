/*
 * Draws a point-of-interest rank card over a non-fullscreen video feed item instead of the usual
 * content group. On each bind, bindRootView hides that group, creates and attaches a
 * PoiRankCardView to the root once, and fills it from the current aweme. It also registers one
 * collect-status observer per data center, which refreshes the card. When there is no aweme, only
 * the card is hidden.
 */
package com.ss.android.ugc.aweme.detail.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.poi.widget.PoiRankCardView

class PoiRankDetailFeedVideoViewHolder(params: FeedHolderParams) : VideoViewHolder(params) {
    @JvmField
    var poiView: PoiRankCardView? = null
    /**
     * Remembers the data center that already has an observer, compared by identity, so rebinding
     * with the same mDataCenter does not stack observers.
     */
    private var observedDataCenter: Any? = null
    override fun isFullScreenFeed(): Boolean = false

    override fun bindRootView(rootView: ViewGroup) {
        if (PatchProxy.proxy(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 82547).isSupported) {
            return
        }
        // isPoiRankCard is always true in this final class, so the branch effectively depends only
        // on getAweme() being non-null.
        if (isPoiRankCard() && getAweme() != null) {
            setPoiCardShowing(true)
            val contentGroup = getContentGroup()
            if (contentGroup != null) {
                contentGroup!!.setVisibility(View.GONE)
            }
            if (poiView == null) {
                poiView = PoiRankCardView(context)
                // Full width with 16dp side margins, pinned to the bottom 20dp above the edge; the
                // dp values are converted to pixels and truncated to Int.
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.leftMargin = UIUtils.dip2Px(context, 16f).toInt()
                params.rightMargin = UIUtils.dip2Px(context, 16f).toInt()
                params.gravity = Gravity.BOTTOM
                params.bottomMargin = UIUtils.dip2Px(context, 20f).toInt()
                rootView.addView(poiView, params)
            }
            if (poiView != null) {
                poiView!!.setVisibility(View.VISIBLE)
            }
            if (poiView != null) {
                poiView!!.setupContent(getAweme())
            }
            // Re-renders the card whenever the collect status changes. The observer is
            // registered once per data center, not on every bind.
            if (observedDataCenter !== mDataCenter) mDataCenter!!.observe<DataCenterEvent>("update_collect_status", object : Observer<DataCenterEvent> {
                override fun onChanged(tAnAction: DataCenterEvent) {
                    if (!PatchProxy.proxy(arrayOf<Any?>(tAnAction), this, changeQuickRedirect, false, 82546).isSupported) {
                        // getAweme() is read when the event fires, so the card shows whichever
                        // aweme is bound at that moment, not the one from registration.
                        if (poiView != null) poiView!!.setupContent(getAweme())
                    }
                }
            })
            // Set after registering, so the next bind with the same data center skips the observe
            // call.
            observedDataCenter = mDataCenter
        } else {
            if (poiView != null) {
                poiView!!.setVisibility(View.GONE)
            }
        }
    }

    override fun isPoiRankCard(): Boolean = true

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
