/*
 * Provides view-holder factories as singleton function objects, each taking a parent ViewGroup and
 * returning a new holder. The two relation-status factories pass the parent straight to
 * RelationStatusViewHolder. The recommend-title factory instead inflates a row layout itself and
 * wraps the resulting view in a RecommendRelationTitleViewHolder.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.aweme.following.ui.viewholder.RecommendRelationTitleViewHolder
import com.ss.android.ugc.aweme.following.ui.viewholder.RelationStatusViewHolder

class FollowListAdapter {
    object RelationStatusHolderFactory : Function1<ViewGroup, RelationStatusViewHolder> {
        override fun invoke(parent: ViewGroup): RelationStatusViewHolder {
            return RelationStatusViewHolder(parent)
        }
    }
    object OtherRelationStatusHolderFactory : Function1<ViewGroup, RelationStatusViewHolder> {
        override fun invoke(parent: ViewGroup): RelationStatusViewHolder {
            return RelationStatusViewHolder(parent)
        }
    }
    object RecommendTitleHolderFactory : Function1<ViewGroup, RecommendRelationTitleViewHolder> {
        override fun invoke(parent: ViewGroup): RecommendRelationTitleViewHolder {
            // Passing false for attachToRoot means parent supplies only the layout params, and the
            // inflated view is not added to it here.
            return RecommendRelationTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    // layout of the recommend title row
                    2131692129,
                    parent,
                    false
                )
            )
        }
    }
}
