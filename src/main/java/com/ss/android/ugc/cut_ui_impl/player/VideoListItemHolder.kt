/*
 * Holder that inflates layout_video_picker_item against the parent without attaching it, leaving
 * attachment to the RecyclerView; it adds no fields or binding.
 */
package com.ss.android.ugc.cut_ui_impl.player

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.cut_ui_impl.R

class VideoListItemHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_video_picker_item, parent, false)
    ) {

}
