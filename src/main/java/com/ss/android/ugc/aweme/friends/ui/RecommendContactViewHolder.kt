package com.ss.android.ugc.aweme.friends.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.recommend.widget.RecommendContactCardView

/** A feed list's contacts card; [currentContacts] is where the card shows (its enter_from), as its shown count is logged. */
class RecommendContactViewHolder(private val card: RecommendContactCardView) : RecyclerView.ViewHolder(card) {
    val currentContacts: String
        get() = card.enterFrom

    fun bind(contact: RecommendContact, position: Int) = card.bind(contact, position)
}
