/*
 * RecyclerView holder contract for recommended-contact rows: the item view must be a
 * RecommendContactView, and subclasses bind a nullable contact and report its name.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.model.RecommendContact

abstract class IRecommendContactViewHolder(recommendView: RecommendContactView) : RecyclerView.ViewHolder(recommendView as View) {
    abstract fun bindContact(recommendContact: RecommendContact?, position: Int)

    abstract fun getContactName(): String

}
