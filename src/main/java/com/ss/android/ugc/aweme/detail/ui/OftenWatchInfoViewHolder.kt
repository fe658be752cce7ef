package com.ss.android.ugc.aweme.detail.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.adapter.FeedHolderParams
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The page of an often-watched info item (aweme type 5000): the user it is about and its text. */
class OftenWatchInfoViewHolder(params: FeedHolderParams) : IFeedViewHolder {
    private val view = params.view

    override fun getView(): View = view

    override fun bind(aweme: Aweme?) {
        view.findViewById<TextView>(R.id.often_watch_name).text = aweme?.author?.nickname
        view.findViewById<TextView>(R.id.often_watch_desc).text = aweme?.desc
    }
}
