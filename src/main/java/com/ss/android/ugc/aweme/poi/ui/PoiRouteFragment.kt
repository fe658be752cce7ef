package com.ss.android.ugc.aweme.poi.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import bolts.Task
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.location.LocationProvider
import com.ss.android.ugc.aweme.poi.location.DistanceUtils
import com.ss.android.ugc.aweme.poi.location.PoiLocation
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import com.ss.android.ugc.aweme.poi.nearby.ui.PoiNearbyHotAwemeListDialogFragment

/**
 * The route page of a place ("poi_struct"; without one, the place where the device is): how far
 * the place is from the device, and the entry to the hot videos around it. The route panel slides
 * up when the page opens, the route line fades in once loaded.
 */
class PoiRouteFragment : Fragment() {
    private var poiStruct: PoiStruct? = null
    private var nearbyHtPoiCount = 0
    private var groupId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        poiStruct = args?.getSerializable("poi_struct") as? PoiStruct ?: currentPlace()
        nearbyHtPoiCount = args?.getInt("nearby_ht_poi_count") ?: 0
        groupId = args?.getString("group_id")
    }

    private fun currentPlace(): PoiStruct? {
        val location = LocationProvider.getInstance(context).getLocation()
        return PoiStruct().apply {
            poiId = ""
            poiName = getString(R.string.poi_route_current_place)
            poiLatitude = location?.latitude?.toString()
            poiLongitude = location?.longitude?.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.poi_route_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.poi_route_name).text = poiStruct?.poiName
        view.findViewById<View>(R.id.poi_route_hot_aweme).setOnClickListener(PoiRouteHotAwemeClickListener(this))
        val range = resources.displayMetrics.density * 120
        view.findViewById<View>(R.id.poi_route_panel).translationY = range
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(PoiRouteTranslateListener(this@PoiRouteFragment, range))
            start()
        }
        Task.callInBackground(PoiRouteLoadCallable(this)).continueWith({ task ->
            val routeView = view.findViewById<TextView>(R.id.poi_route_info)
            routeView.text = task.result as String
            routeView.alpha = 0f
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener(PoiRouteTranslateAlphaListener(this@PoiRouteFragment, range / 4))
                start()
            }
        }, Task.UI_THREAD_EXECUTOR)
    }

    /** The route from the device to the place: its distance, or why there is none. */
    fun loadRoute(): String {
        val context = context ?: return ""
        val device = LocationProvider.getInstance(context).getLocation()
        val latitude = poiStruct?.poiLatitude?.toDoubleOrNull()
        val longitude = poiStruct?.poiLongitude?.toDoubleOrNull()
        if (device == null || latitude == null || longitude == null) {
            return context.getString(R.string.poi_route_none)
        }
        val from = PoiLocation.builder().latitude(device.latitude).longitude(device.longitude).build()
        val to = PoiLocation.builder().latitude(latitude).longitude(longitude).build()
        return context.getString(R.string.poi_route_distance, DistanceUtils.formatDistance(context, from.distanceTo(to)))
    }

    /** Moves the route panel up from [range] below its place as [animation] runs. */
    fun translate(range: Float, animation: ValueAnimator) {
        view?.findViewById<View>(R.id.poi_route_panel)?.translationY = range * (1 - animation.animatedValue as Float)
    }

    /** Moves the route line up from [range] below and fades it in as [animation] runs. */
    fun translateAndAlpha(range: Float, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view?.findViewById<View>(R.id.poi_route_info)?.apply {
            translationY = range * (1 - value)
            alpha = value
        }
    }

    /** Opens the sheet of hot videos around the place. */
    fun showNearbyHotAwemeDialog(v: View?) {
        val dialog = PoiNearbyHotAwemeListDialogFragment()
        dialog.arguments = Bundle().apply {
            putSerializable("poi_struct", poiStruct)
            putInt("nearby_ht_poi_count", nearbyHtPoiCount)
            putString("group_id", groupId)
        }
        dialog.show(childFragmentManager, "poi_nearby_hot_aweme")
    }
}
