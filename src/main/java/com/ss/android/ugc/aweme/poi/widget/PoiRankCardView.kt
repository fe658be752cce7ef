package com.ss.android.ugc.aweme.poi.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * The card over a video in a place rank's feed: the name of the place the shown video was taken
 * at (empty when it names none).
 */
class PoiRankCardView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.poi_rank_card, this, true)
    }

    fun setupContent(aweme: Aweme?) {
        findViewById<TextView>(R.id.poi_rank_card_name).text = aweme?.poiStruct?.poiName.orEmpty()
    }
}
