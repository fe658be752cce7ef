/*
 * Holds one aweme as read-only values, together with its position, context, surrounding list,
 * event type, paging state and preload flag.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedItemInfo(
        val aweme: Aweme,
        val position: Int,
        val context: Context,
        val items: List<Aweme>,
        val eventType: String,
        val totalCount: Int,
        val hasMore: Boolean,
        val pageIndex: Int,
        val isPreload: Boolean)
