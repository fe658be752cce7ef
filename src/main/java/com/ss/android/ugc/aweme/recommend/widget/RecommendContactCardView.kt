/*
 * Forwards every call to one RecommendContactView held as the frame's child. The dislike listener,
 * enterFrom (both read and written) and bind all land on it, so the card keeps no state of its
 * own.
 */
package com.ss.android.ugc.aweme.recommend.widget

import android.content.Context
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView

/** The contacts card in a feed's list: a [RecommendContactView] (find contacts, or close the card). */
class RecommendContactCardView(context: Context) : FrameLayout(context) {
    private val contactView = RecommendContactView(context)

    init {
        // Added once at construction, so each later call reaches this same view.
        addView(contactView)
    }

    val enterFrom: String
        get() = contactView.enterFrom

    fun setDislikeListener(listener: (RecommendContact, Int) -> Unit) {
        contactView.dislikeListener = listener
    }

    fun setEnterFrom(enterFrom: String) {
        contactView.enterFrom = enterFrom
    }

    fun bind(contact: RecommendContact, position: Int) = contactView.bind(contact, position)
}
