package com.ss.android.ugc.aweme.familiar.service

import com.ss.android.ugc.aweme.feed.model.Aweme

/** Which items the feeds show in the familiar (friends') style. */
class FamiliarExperimentService {
    /** An item that the server marks familiar. */
    fun shouldUseFamiliarStyle(eventType: String?, aweme: Aweme): Boolean = aweme.isFamiliar
}
