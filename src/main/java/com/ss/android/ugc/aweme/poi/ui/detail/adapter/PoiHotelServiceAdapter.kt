/*
 * RecyclerView adapter that shows one text row for each PoiHotelFacilityStruct and binds only that
 * struct's name. onCreateViewHolder inflates poi_hotel_service_item, the view holder looks up its
 * name view once in init, and onBindViewHolder writes the name at the given position into that
 * view. Each override first asks PatchProxy, and when PatchProxy reports the call as supported,
 * the override uses its result or returns without doing its own work.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.model.PoiHotelFacilityStruct

class PoiHotelServiceAdapter(
    private val structList: List<PoiHotelFacilityStruct>
) : RecyclerView.Adapter<PoiHotelServiceAdapter.PoiHotelServiceViewHolder>() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The count is the list size, so an empty structList shows no rows.
     */
    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 152972)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else structList.size
    }

    override fun onBindViewHolder(holder: PoiHotelServiceViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(holder, Integer.valueOf(position)),
                this,
                quickRedirect,
                false,
                152970
            ).isSupported
        ) {
            return
        }
        // RecyclerView passes a position in 0 until getItemCount(), which is structList.size, so
        // this index stays in range.
        holder.bind(structList[position].name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiHotelServiceViewHolder {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(parent, Integer.valueOf(viewType)),
            this,
            quickRedirect,
            false,
            152971
        )
        return if (proxy.isSupported) {
            proxy.result as PoiHotelServiceViewHolder
        } else PoiHotelServiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.poi_hotel_service_item, parent, false)
        )
    }

    class PoiHotelServiceViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Assigned once in the init block, so every later bind call writes to the same cached view
         * instead of searching the tree again.
         */
        private val nameView: DmtTextView

        fun bind(name: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(name), this, quickRedirect, false, 152969).isSupported) {
                return
            }
            nameView.text = name
        }

        init {
            nameView = itemView.findViewById(R.id.name)
        }
    }
}
