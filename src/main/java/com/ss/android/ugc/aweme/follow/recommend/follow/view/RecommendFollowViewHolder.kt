/*
 * Binds each recommended user's card and sets its two buttons' listeners again on every bind, each
 * one holding the item bound then.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.jedi.arch.f
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import com.ss.android.ugc.aweme.follow.recommend.follow.viewModel.RecommendFollowViewModel
import com.ss.android.ugc.aweme.following.ui.view.HeaderModel

/** A recommended user's row: its card follows the user, or takes the user off the page's list. */
class RecommendFollowViewHolder(private val card: HeaderModel) : JediViewHolder<f, RecommendFollowStruct>(card) {

    /**
     * It is looked up from the card's activity on every access; a context that is not a
     * FragmentActivity makes the cast throw.
     */
    private val viewModel: RecommendFollowViewModel
        get() = ViewModelProvider(card.context as FragmentActivity)[RecommendFollowViewModel::class.java]

    override fun bindPayloads(payloads: MutableList<Any>) {
        val struct = getItem()
        card.bind(struct)
        // Only a user not yet followed (status 0) gets followed, and afterwards the card rebinds
        // with the status the view model set.
        card.followButton.setOnClickListener { if (struct.user.followStatus == 0) viewModel.follow(struct) { card.bind(struct) } }
        card.dislikeButton.setOnClickListener { viewModel.dislike(struct.userId, struct.user.secUid) }
    }
}
