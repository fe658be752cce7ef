/*
 * Carries a dislike click's event type and the clicked Aweme, both nullable.
 */
package com.ss.android.ugc.aweme.feed.events

import com.ss.android.ugc.aweme.feed.model.Aweme

data class ClickDislikeEvent(@JvmField val eventType: String? = "", @JvmField val aweme: Aweme? = null)
