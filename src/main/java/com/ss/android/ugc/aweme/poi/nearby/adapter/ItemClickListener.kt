/*
 * Handles a tap on a hot aweme in the nearby list by opening its detail page. On click it reads
 * the view model state through the holder and builds a list model from the state's response and
 * list. It publishes that list model to DetailListModelHolder and fills a bundle of routing
 * extras, including the holder's location and entry source. It then opens the detail route with a
 * clip-reveal animation that starts from the tapped view.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam.FeedParamBuilder
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeParams

/**
 * Opens the detail page for the clicked aweme, backed by the current hot aweme list.
 */
class ItemClickListener(private val aweme: Aweme, private val holder: NearbyHotAwemeAdapter.NearbyHotAwemeViewHolder) : View.OnClickListener{


    override fun onClick(v: View?) {
        ClickAgent.onClick(v)
        holder.withState(holder.viewModel) { state ->
            val mListModel =
                PoiAroundHotAwemeParams.create(
                    holder.viewModel,
                    state.response,
                    state.substate.list
                )
            // The list model is stored before route.open() runs, so it is already in place when
            // the detail page starts.
            DetailListModelHolder.setListModel(mListModel)
            val bundle = Bundle()
            bundle.putString("id", aweme.aid)
            bundle.putString("video_from", "poi_map")
            bundle.putString("refer", "poi_map")
            bundle.putInt("profile_enterprise_type", aweme.enterpriseType)
            bundle.putInt("page_type", 23)
            bundle.putString("content_source", "poi_map")
            val groupId = aweme.groupId
            // A null group id is sent as an empty string rather than being left out of the bundle.
            bundle.putString("related_gid", groupId ?: "")
            bundle.putSerializable(
                    "poi_feed_param", FeedParamBuilder()
                    .lat(holder.latitude)
                    .lng(holder.longitude)
                    .enterFrom(holder.enterFrom)
                    .build()
            )
            // The cast fails if the holder's context is not an Activity.
            val route = SmartRouter.buildRoute(holder.context as Activity, "//detail").withParam(bundle)
            // The reveal grows from the view's top-left corner (0, 0) to its full width and
            // height.
            val compat = ActivityOptionsCompat.makeClipRevealAnimation(
                holder.view,
                0,
                0,
                holder.view.width,
                holder.view.height
            )
            route.withBundleAnimation(compat.toBundle())
            route.open()
        }
    }
}
