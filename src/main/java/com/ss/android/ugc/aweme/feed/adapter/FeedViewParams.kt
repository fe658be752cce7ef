/*
 * Holds, as read-only properties, a parent ViewGroup, Context, LayoutInflater and event type
 * string, passed around as one value.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class FeedViewParams(
    val parent: ViewGroup,
    val context: Context,
    val inflater: LayoutInflater,
    val eventType: String
)
