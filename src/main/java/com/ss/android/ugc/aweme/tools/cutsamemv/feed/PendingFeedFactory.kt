/*
 * Lazy initializer for MvViewModel's pending feed; unlike the others it builds a PendingLiveData,
 * which getPendingFeed exposes under that type.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import com.ss.android.ugc.aweme.tools.cutsamemv.extension.PendingLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvFeed

internal object PendingFeedFactory : () -> PendingLiveData<MvFeed> {
    override fun invoke() = PendingLiveData<MvFeed>()
}
