/*
 * Adds the video's length to the chooser's grid cell; the view is found once in initViews and its
 * text is written on each bind.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewholder

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel.MediaChooseViewModel
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem

/** A video in the chooser's grid, with its length (m:ss). */
open class ChooseVideoViewHolder(itemView: View, viewModel: MediaChooseViewModel) :
    MediaChooseViewHolder(itemView, viewModel) {

    private lateinit var durationView: TextView

    override fun initViews() {
        super.initViews()
        durationView = findViewById(R.id.tv_duration)
    }

    override fun bindData(data: MediaItem, width: Int, height: Int) {
        super.bindData(data, width, height)
        // Rounds milliseconds to the nearest second: 61,499 ms gives 61 s, shown 1:01, and 59,500
        // ms gives 60 s, shown 1:00.
        val seconds = (data.duration + 500) / 1000
        durationView.text = String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
