package com.ss.android.ugc.aweme.poi.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bolts.Task
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.base.AmeActivity
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.location.LocationProvider
import com.ss.android.ugc.aweme.poi.api.PoiDetailApi
import com.ss.android.ugc.aweme.poi.location.DistanceUtils
import com.ss.android.ugc.aweme.poi.location.PoiLocation
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import com.ss.android.ugc.aweme.poi.model.PoiTagStruct
import com.ss.android.ugc.aweme.poi.model.PoiThemeListModel
import com.ss.android.ugc.aweme.poi.ui.detail.adapter.PoiHotelServiceAdapter
import com.ss.android.ugc.aweme.poi.ui.detail.component.PoiTagComponent
import com.ss.android.ugc.aweme.poi.widget.PoiLabelsLayout
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.utils.EventBusUtils
import com.ss.android.ugc.aweme.utils.GsonUtils
import com.ss.android.ugc.aweme.widget.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.Subscribe

/**
 * A place's detail page ("poi_struct"): its name, its labels (the info line and how far it is), its
 * hotel facilities, its theme tags; a tag lists the place's videos of that theme, and a video opens the detail page with
 * the place, whose pages show its room card. A video said not interesting on the detail page leaves the list, and stays
 * out of a tag loaded again.
 */
class PoiDetailActivity : AmeActivity(), INotifyListener {
    private var poiStruct: PoiStruct? = null
    private val themeListModel = PoiThemeListModel()
    private val themeAdapter = ThemeAdapter()
    private var pendingTag: PoiTagStruct? = null
    /** The videos said not interesting on the detail page: a tag loaded again still lists them. */
    private val disliked = mutableSetOf<String?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_detail_activity)
        val poi = intent.getSerializableExtra("poi_struct") as? PoiStruct
        poiStruct = poi
        findViewById<TextView>(R.id.poi_detail_name).text = poi?.poiName
        findViewById<TextView>(R.id.poi_detail_distance).text = distance(poi)
        // When the labels are too wide, the distance goes first.
        findViewById<PoiLabelsLayout>(R.id.poi_detail_labels).setChildsToHideInSequence(1)
        findViewById<RecyclerView>(R.id.poi_detail_theme_list).apply {
            layoutManager = LinearLayoutManager(this@PoiDetailActivity)
            adapter = themeAdapter
        }
        findViewById<RecyclerView>(R.id.poi_detail_facilities).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        themeListModel.addNotifyListener(this)
        EventBusUtils.register(this)
        val poiId = poi?.poiId ?: return
        PoiDetailApi.fetchPoiDetail(poiId).continueWith({ task ->
            val response = task.result
            if (!task.isFaulted && response != null && !isFinishing) {
                val info = response.detailInfo
                findViewById<TextView>(R.id.poi_detail_info).text =
                        listOfNotNull(info?.headTitle, info?.endTitle).joinToString(" ")
                findViewById<RecyclerView>(R.id.poi_detail_facilities).adapter =
                        PoiHotelServiceAdapter(response.hotelFacilities.orEmpty())
                bindTags(response.tags.orEmpty())
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun onDestroy() {
        EventBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun distance(poi: PoiStruct?): String {
        val device = LocationProvider.getInstance(this).getLocation() ?: return ""
        val latitude = poi?.poiLatitude?.toDoubleOrNull() ?: return ""
        val longitude = poi.poiLongitude?.toDoubleOrNull() ?: return ""
        val from = PoiLocation.builder().latitude(device.latitude).longitude(device.longitude).build()
        val to = PoiLocation.builder().latitude(latitude).longitude(longitude).build()
        return DistanceUtils.formatDistance(this, from.distanceTo(to))
    }

    /** Shows the theme tags; a tag loads the place's videos of its theme. */
    private fun bindTags(tags: List<PoiTagStruct>) {
        val tagLayout = findViewById<TagFlowLayout>(R.id.poi_detail_tags)
        PoiTagComponent(this, tagLayout).bind(tags.map { it.tagName.orEmpty() })
        tags.forEachIndexed { index, tag ->
            tagLayout.getChildAt(index).setOnClickListener { loadTheme(tag) }
        }
    }

    /** Loads [tag]'s videos; a tag the model refuses while a load runs is loaded once that load ends. */
    private fun loadTheme(tag: PoiTagStruct) {
        pendingTag = if (themeListModel.sendRequest(1, poiStruct?.poiId.orEmpty(), tag.tagName.orEmpty(), tag.tagType.toString(), false)) null else tag
    }

    override fun onSuccess() {
        themeAdapter.items = themeListModel.items.orEmpty().filter { it.aid !in disliked }
        themeAdapter.notifyDataSetChanged()
        pendingTag?.let { loadTheme(it) }
    }

    override fun onFailed(e: Exception?) {
        pendingTag?.let { loadTheme(it) }
    }

    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) = remove(event.aid)

    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) = remove(event.aweme?.aid)

    private fun remove(aid: String?) {
        disliked += aid
        themeAdapter.items = themeAdapter.items.filter { it.aid != aid }
        themeAdapter.notifyDataSetChanged()
    }

    /** Opens [aweme] alone in the detail page with this place, so that its pages show the place's room card. */
    private fun openTheme(aweme: Aweme) {
        AwemeService.getService(false).updateAweme(aweme)
        val poi = poiStruct
        DetailListModelHolder.setListModel(null)
        SmartRouter.buildRoute(this, "//detail")
                .withParam("id", aweme.aid)
                .withParam("refer", "poi_page")
                .withParam("poi_feed_param", PoiFeedParam.FeedParamBuilder()
                        .poiId(poi?.poiId)
                        .lat(poi?.poiLatitude)
                        .lng(poi?.poiLongitude)
                        .enterFrom("poi_page")
                        .poiInfo(GsonUtils.toJson(poi))
                        .build())
                .open()
    }

    private inner class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Aweme> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.poi_detail_theme_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val aweme = items[position]
            (holder.itemView as TextView).text = aweme.desc
            holder.itemView.setOnClickListener(View.OnClickListener { openTheme(aweme) })
        }

        override fun getItemCount(): Int = items.size
    }
}
