/*
 * Declares only the groups of the gecko_channel_store experiment: CLOSE (false), marked true, and
 * OPEN (true).
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("gecko_channel_store")
object GeckoChannelStoreExperiment {

    @Group(true)
    const val CLOSE = false

    @Group
    const val OPEN = true
}
