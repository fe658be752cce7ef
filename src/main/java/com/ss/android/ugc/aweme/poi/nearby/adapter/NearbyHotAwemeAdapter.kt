/*
 * Feeds a RecyclerView of Aweme cards, two to a row, each showing a cover, an optional distance to
 * its place, the place name and a description. The adapter inflates item_nearby_hot_aweme, gives
 * every holder the same user coordinates, params and context, and reports holders attaching to the
 * window to an optional listener. Each holder sets its cover to a default height when it is
 * created, then on bind resizes the cover to the item's media aspect ratio and shows or hides each
 * text row. Distance comes from parsing the user's and the POI's coordinate strings and measuring
 * between them.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.arch.ext.list.differ.toDifferContext
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.hostViewModel
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.ServiceManager
import com.ss.android.ugc.aweme.base.ImageUrlUtils
import com.ss.android.ugc.aweme.base.arch.JediBaseSingleTypeAdapter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.common.list.ListProperty
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.location.DistanceUtils
import com.ss.android.ugc.aweme.poi.location.PoiLocation
import com.ss.android.ugc.aweme.poi.nearby.viewmodel.PoiAroundHotAwemeListViewModel
import com.ss.android.ugc.aweme.poi.utils.PoiLogoUtils

/**
 * The coordinates, params and context are kept only to pass into each new holder; when config is
 * null, no differ context reaches the superclass.
 */
class NearbyHotAwemeAdapter(parent : LifecycleOwner, private val latitude: String?, private val longitude: String?, private val poiParam: String?, private val extraParam: String?, private val context: Context?, val attachListener: ListProperty<NearbyHotAwemeViewHolder>?, config : DifferContext.Listener?) : JediBaseSingleTypeAdapter<Aweme>(parent, NearbyHotAwemeDiffer(), config?.toDifferContext()) {

    /**
     * Exposes the constructor's owner as a public property; the superclass receives the same
     * owner.
     */
    val lifecycleOwner = parent

    override fun onCreateViewHolder(parent: ViewGroup): JediViewHolder<out JediStore, Aweme> {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nearby_hot_aweme, parent, false)
        return NearbyHotAwemeViewHolder(view, latitude, longitude, poiParam, extraParam, context)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders of this type go to the listener, and only after the superclass has handled
        // the attach.
        if (holder is NearbyHotAwemeViewHolder){
            attachListener?.onViewAttached(holder)
        }
    }

    /**
     * Holds one card; lookups for the child views and the card size run once per holder, not per
     * bind.
     */
    class NearbyHotAwemeViewHolder(val view: View, val latitude: String?, val longitude: String?, val poiParam: String?, private val extraParam: String?, val context: Context?) : JediSimpleViewHolder<Aweme>(view) {

        private val coverView: SmartImageView = itemView.findViewById(R.id.cover)
        private val typeIcon: ImageView = itemView.findViewById(R.id.iv_photo)
        private val distanceLayout: ViewGroup = itemView.findViewById(R.id.txt_distance_layout)
        private val distanceText: DmtTextView = itemView.findViewById(R.id.txt_distance)
        private val location2Layout: ViewGroup = itemView.findViewById(R.id.location_2_layout)
        private val location2Logo: RemoteImageView = itemView.findViewById(R.id.location_2_logo)
        private val location2Text: DmtTextView = itemView.findViewById(R.id.location_2)
        private val videoInfoText: DmtTextView = itemView.findViewById(R.id.video_info)
        // Two cards per row, separated by 20dp in total
        private val cardWidth = ((UIUtils.getScreenWidth(context) - UIUtils.dip2Px(context, 20f)) / 2f).toInt()
        /**
         * Default height at a 178:236 aspect ratio, using integer arithmetic; for example, a
         * 1080px screen at density 3 gives cardWidth (1080 - 60) / 2 = 510 and cardHeight 510 *
         * 236 / 178 = 676.
         */
        private val cardHeight = cardWidth * 236 / 178

        /**
         * This default height stays in place only until a bind sets a height; when bindVideoCover
         * returns early, the cover keeps whatever height the holder last had.
         */
        init {
            val params = coverView.layoutParams as RelativeLayout.LayoutParams
            params.height = cardHeight
            coverView.layoutParams = params

            // Clips the cover to rounded corners with a 4px radius on API 21 and above; on older
            // versions the corners stay square.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                coverView.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, 4f)
                    }
                }
                coverView.clipToOutline = true
            }
        }

        override fun bind(item: Aweme) {
            // Without a context nothing is bound, so a recycled holder keeps its previous item's
            // content.
            context ?: return

            typeIcon.visibility = if (item.isImage) View.VISIBLE else View.GONE
            bindVideoCover(item)
            bindDistance(item)
            bindLocation(item)
            bindVideoInfo(item)

            // A new listener is set on every bind so that a click acts on the item just bound and
            // not on a recycled one.
            itemView.setOnClickListener(NearbyHotAwemeClickListener(item, this))
        }

        private fun bindVideoCover(aweme: Aweme) {
            if (aweme.isImage) {
                val imageInfos = aweme.imageInfos
                if (imageInfos?.isNotEmpty() != true) {
                    return
                }

                // The list is known to be non-empty, but its first element can still be null,
                // which leaves the cover untouched.
                val image = imageInfos.first() ?: return

                // A zero width falls back to a square cover; otherwise, for example, a 720x1280
                // video on a 510px card gives a ratio of 1.778 and a height of 906.
                val ratio = if (image.width == 0) 1f else image.height.toFloat() / image.width
                val params = coverView.layoutParams as RelativeLayout.LayoutParams
                params.height = (cardWidth * ratio).toInt()
                coverView.layoutParams = params
                loadCover(coverView, image.labelLarge, cardWidth, params.height)
            } else {
                val video = aweme.video ?: return

                val ratio = if (video.width == 0) 1f else video.height.toFloat() / video.width
                val params = coverView.layoutParams as RelativeLayout.LayoutParams
                params.height = (cardWidth * ratio).toInt()
                coverView.layoutParams = params

                val cover = video.cover
                // A missing list, an empty list or an empty first URL shows the bundled default
                // cover instead of loading from the network.
                if (cover?.urlList == null || cover.urlList.size == 0 || TextUtils.isEmpty(cover.urlList[0])) {
                    coverView.setImageResource(R.drawable.poi_aweme_default_cover)
                } else {
                    loadCover(coverView, cover, cardWidth, params.height)
                }
            }
        }

        private fun loadCover(view: SmartImageView, url: UrlModel, width: Int, height: Int) {
            // The request is resized to the card's pixel size, so the loader decodes at the size
            // of the view and not at the source resolution.
            ImageLoader.load(ImageUrlUtils.fromUrlModel(url)).resize(width, height).callerId("NearbyHotAwemeViewHolder").into(view).display()
        }

        private fun bindDistance(aweme: Aweme) {
            // The distance row is shown only when both the user and the POI have non-empty
            // coordinates; the visibility is set before parsing, and a parse failure hides the row
            // again.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && aweme.poiStruct != null && !TextUtils.isEmpty(aweme.poiStruct.poiLatitude) && !TextUtils.isEmpty(aweme.poiStruct.poiLongitude)) {
                distanceLayout.visibility = View.VISIBLE

                try {
                    val userLatitude = latitude!!.toDouble()
                    val userLongitude = longitude!!.toDouble()
                    val poiLatitude = aweme.poiStruct.poiLatitude.toDouble()
                    val poiLongitude = aweme.poiStruct.poiLongitude.toDouble()

                    // Both points are built as WGS84, so distanceTo compares coordinates of the
                    // same type.
                    val user = PoiLocation.builder().latitude(userLatitude).longitude(userLongitude).coordinateType(PoiLocation.CoordinateType.WGS84).build()
                    val poi = PoiLocation.builder().latitude(poiLatitude).longitude(poiLongitude).coordinateType(PoiLocation.CoordinateType.WGS84).build()
                    val distance = user.distanceTo(poi)
                    distanceText.text = DistanceUtils.formatDistance(context, distance)
                } catch (e: Exception) {
                    // Unparseable coordinates hide the distance row
                    distanceLayout.visibility = View.GONE
                }
            } else {
                distanceLayout.visibility = View.GONE
            }
        }

        /**
         * The place row depends only on poiStruct being present; an empty poiName still shows the
         * row.
         */
        private fun bindLocation(aweme: Aweme) {
            if (aweme.poiStruct == null) {
                location2Layout.visibility = View.GONE
            } else {
                location2Layout.visibility = View.VISIBLE
                PoiLogoUtils.loadPoiLogo(location2Logo, aweme.poiStruct)
                location2Text.text = aweme.poiStruct.poiName
            }
        }

        private fun bindVideoInfo(aweme: Aweme) {
            if (TextUtils.isEmpty(aweme.desc)) {
                videoInfoText.visibility = View.GONE
            } else {
                // The plain text is set before the description helper runs, so the helper receives
                // a view that already holds the description.
                videoInfoText.visibility = View.VISIBLE
                videoInfoText.text = aweme.desc
                ServiceManager.getDescriptionHelper().bindDescription(context, aweme, videoInfoText)
            }
        }


        /**
         * The host's view model is resolved lazily, on the first read of viewModel, and not when
         * the holder is constructed.
         */
        private val viewModelLazy = hostViewModel<PoiAroundHotAwemeListViewModel>()
        val viewModel: PoiAroundHotAwemeListViewModel get() = viewModelLazy.value

        val enterFrom = "poi_map"

        /**
         * Returns the item currently bound to this holder, read through getItem on each access.
         */
        val aweme: Aweme? get() = getItem()
    }
}
