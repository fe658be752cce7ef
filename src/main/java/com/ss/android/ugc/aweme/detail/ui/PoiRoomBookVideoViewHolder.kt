package com.ss.android.ugc.aweme.detail.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder
import com.ss.android.ugc.aweme.feed.param.FeedParam
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import com.ss.android.ugc.aweme.poi.widget.PoiRoomBookCardView
import com.ss.android.ugc.aweme.utils.GsonUtils

/**
 * Shows a room-booking card for a point of interest over a non-fullscreen feed item. The
 * constructor parses the POI JSON from the feed params once into poiStruct. bindRootView then
 * hides the content group, creates and attaches a PoiRoomBookCardView the first time, and
 * refreshes it with the current aweme. It registers one collect-status observer per data center.
 * The card is shown only when an aweme and a poiFeedParam are both present; otherwise an existing
 * card is hidden.
 */
class PoiRoomBookVideoViewHolder(params: FeedHolderParams) : VideoViewHolder(params) {
    /**
     * Parsed once in init and handed only to the card's constructor, so later binds never reparse
     * it.
     */
    private val poiStruct: PoiStruct?
    @JvmField
    var poiView: PoiRoomBookCardView? = null
    private var observedDataCenter: Any? = null
    override fun bindRootView(rootView: ViewGroup) {
        if (PatchProxy.proxy(arrayOf<Any?>(rootView), this, changeQuickRedirect, false, 82553).isSupported) {
            return
        }
        val feedParam: FeedParam = mBaseFeedPageParams.param
        val poiFeedParam = feedParam.poiFeedParam
        // isPoiRoomBookCard is always true here, so the aweme and poiFeedParam null checks decide
        // which branch runs.
        if (isPoiRoomBookCard() && getAweme() != null && poiFeedParam != null) {
            setPoiCardShowing(true)
            val contentGroup = getContentGroup()
            contentGroup?.visibility = View.GONE
            if (poiView == null) {
                // poiStruct, poiFeedParam and from are captured at first creation; later binds
                // reuse this view and only call setupContent, so a changed poiFeedParam does not
                // reach the card.
                poiView = PoiRoomBookCardView(
                    context, null,
                    0, poiStruct, poiFeedParam, feedParam.from)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                // No margins are set, unlike the rank card: the card spans the full width at the
                // bottom of the root.
                params.gravity = Gravity.BOTTOM
                rootView.addView(
                    poiView,
                    params)
            }
            // Non-null here, because the block above creates the view whenever it was missing.
            poiView!!.visibility = View.VISIBLE
            poiView!!.setupContent(getAweme())
            // Refreshes the card on collect-status changes; the observer is added once per data center.
            if (observedDataCenter !== mDataCenter) {
                // Recorded before observe is called. The rank holder records it afterwards, but
                // the effect on later binds is the same.
                observedDataCenter = mDataCenter
                mDataCenter!!.observe<DataCenterEvent>("update_collect_status",
                    object : Observer<DataCenterEvent> {
                        override fun onChanged(event: DataCenterEvent) {
                            if (!PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 82552).isSupported) {
                                if (poiView != null) poiView!!.setupContent(getAweme())
                            }
                        }
                    })
            }
        } else {
            if (poiView != null) {
                poiView!!.visibility = View.GONE
            }
        }
    }

    override fun isFullScreenFeed(): Boolean = false
    override fun isPoiRoomBookCard(): Boolean = true

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // mBaseFeedPageParams is read from the superclass, which has already been constructed when
        // this init block runs.
        val feedParam: FeedParam = mBaseFeedPageParams.param
        poiStruct = GsonUtils.fromJson(feedParam.poiFeedParam.poiInfo, PoiStruct::class.java)
    }
}
