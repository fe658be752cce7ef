/*
 * Shows a place's name over a video in its room-booking feed, with a button that opens the sheet
 * of its rooms. The place, the feed parameters and the source tag are fixed at construction.
 * setupContent records the video now shown, so the sheet's bundle can carry its id. A tap makes
 * showRoomBook build a PoiBundle and show PoiRoomBookModalViewFragment with it under the
 * "poi_room_book" tag.
 */
package com.ss.android.ugc.aweme.poi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.param.PoiFeedParam
import com.ss.android.ugc.aweme.poi.model.PoiBundle
import com.ss.android.ugc.aweme.poi.model.PoiStruct
import com.ss.android.ugc.aweme.poi.ui.PoiRoomBookModalViewFragment

/**
 * The card over a place's video in its room-booking feed: the place's name, and the button that
 * opens the sheet of its rooms to book.
 */
class PoiRoomBookCardView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        private val poiStruct: PoiStruct?,
        private val poiFeedParam: PoiFeedParam,
        private val from: String?
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setupContent runs, and the bundle's awemeid is then null.
     */
    private var aweme: Aweme? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.poi_room_book_card, this, true)
        findViewById<TextView>(R.id.poi_room_card_book).setOnClickListener { showRoomBook() }
    }

    fun setupContent(aweme: Aweme?) {
        this.aweme = aweme
        findViewById<TextView>(R.id.poi_room_card_name).text = poiStruct?.poiName
    }

    private fun showRoomBook() {
        // The sheet needs a FragmentActivity's fragment manager, so in any other context the tap
        // does nothing.
        val activity = context as? FragmentActivity ?: return
        val bundle = PoiBundle().apply {
            // Falls back to the feed's place id when the card was given no place.
            poiId = poiStruct?.poiId ?: poiFeedParam.poiId
            awemeid = aweme?.aid
            from = this@PoiRoomBookCardView.from
            backendType = poiStruct?.backendTypeCode
        }
        PoiRoomBookModalViewFragment().apply {
            arguments = android.os.Bundle().apply { putSerializable("poi_bundle", bundle) }
        }.show(activity.supportFragmentManager, "poi_room_book")
    }
}
