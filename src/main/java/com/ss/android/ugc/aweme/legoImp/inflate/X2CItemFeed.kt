package com.ss.android.ugc.aweme.legoImp.inflate

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Inflates the feed's item view (layout item_feed) for a page of the pager. */
class X2CItemFeed {
    fun getView(context: Context, layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null, false)
}
