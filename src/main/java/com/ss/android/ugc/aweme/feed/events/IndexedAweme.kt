/*
 * Pairs a possibly null Aweme with its integer position.
 */
package com.ss.android.ugc.aweme.feed.events

import com.ss.android.ugc.aweme.feed.model.Aweme

class IndexedAweme(@JvmField val position: Int, @JvmField val aweme: Aweme?) {
    companion object
}
