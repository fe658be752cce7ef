/*
 * Shows a place's bookable rooms in a RecyclerView, one row per room with its name and price.
 * setData replaces the whole list and redraws every row, and clearData empties it. Binding reads
 * each row's room by its position in that same list.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.PoiParams
import com.ss.android.ugc.aweme.poi.model.PoiSpu

/** The rooms of a place to book, one row each: name and price. */
class PoiRoomListAdapter(private val poiParams: PoiParams?) : RecyclerView.Adapter<PoiRoomListAdapter.RoomViewHolder>() {
    private val rooms = ArrayList<PoiSpu>()

    /**
     * Copies the given rooms in, so later changes to the caller's list are not seen here. Null
     * leaves the list empty.
     */
    fun setData(list: List<PoiSpu>?) {
        rooms.clear()
        list?.let { rooms.addAll(it) }
        notifyDataSetChanged()
    }

    fun clearData() = setData(null)

    override fun getItemCount() = rooms.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RoomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poi_room_item, parent, false))

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        holder.name.text = rooms[position].name
        holder.price.text = rooms[position].price
    }

    class RoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.poi_room_name)
        val price: TextView = itemView.findViewById(R.id.poi_room_price)
    }
}
