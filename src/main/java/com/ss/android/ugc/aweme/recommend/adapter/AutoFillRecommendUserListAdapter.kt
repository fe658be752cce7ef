/*
 * Adapts a recommend-user list that can also hold a contact card: items that are RecommendContact
 * get view type 6 and a RecommendContactCardView holder, while every other item gets type 5 and a
 * FeedAutoFillRecommendUserItemHolder that shares the impression set passed in. Binding dispatches
 * on the holder class, and attaching a contact card logs its impression once per adapter.
 */
package com.ss.android.ugc.aweme.recommend.adapter

import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.ui.RecommendContactViewHolder
import com.ss.android.ugc.aweme.recommend.RecommendPlaceholder
import com.ss.android.ugc.aweme.recommend.viewholder.FeedAutoFillRecommendUserItemHolder
import com.ss.android.ugc.aweme.recommend.widget.RecommendContactCardView
import com.ss.android.ugc.aweme.utils.EventBusUtils

/**
 * The parent is built with item type 5, but this class overrides view typing and holder creation,
 * so the parent's type mapping is not used here.
 */
class AutoFillRecommendUserListAdapter(
  mImpressionMap: HashSet<String>
) : RecommendListAdapter(
  5
) {
  private var hasTrackedImpression = false
  private val impressionMap = mImpressionMap
  companion object {
    private const val TYPE_CONTACT_CARD = 6
  }

  override fun getBasicItemViewType(position: Int): Int {
    val item = mItems[position]
    return if (item is RecommendContact) {
      TYPE_CONTACT_CARD
    } else {
      5
    }
  }

  override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is RecommendContactViewHolder -> {
        holder.bind(mItems[position] as RecommendContact, position)
      }
      is FeedAutoFillRecommendUserItemHolder -> {
        // For four items, position 0 binds with first=true, position 3 binds with last=true, and
        // positions 0 to 2 show a divider.
        holder.bind(mItems[position], position == 0, position == basicItemCount - 1)

        if (position < basicItemCount - 1) {
          holder.showDivider()
        } else {
          holder.hideDivider()
        }
      }
      else -> {
      }
    }

  }

  override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_CONTACT_CARD -> {
        val view = RecommendContactCardView(parent.context).apply {
          layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
          // Dismissing the card posts a RecommendPlaceholder event instead of editing the list
          // here.
          setDislikeListener { _, _ ->
            EventBusUtils.post(RecommendPlaceholder())
          }
          setEnterFrom("homepage_hot")
        }
        RecommendContactViewHolder(view)
      }
      else -> {
        FeedAutoFillRecommendUserItemHolder(parent, impressionMap)
      }
    }
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)

    // The contact card impression is logged only once per adapter
    if (holder is RecommendContactViewHolder && !hasTrackedImpression) {
      ContactRecommendManager.logRecommendShown(holder.currentContacts)
      hasTrackedImpression = true
    }
  }
}
