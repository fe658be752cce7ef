package com.ss.android.ugc.aweme.familiar.service

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.feed.model.Aweme

/** Which items the feeds show in the familiar (friends') style. */
class FamiliarExperimentService {
    /** Whether the familiar (friends') features are on: the experiment "familiar_enabled" (a key chosen here), on by default. */
    val isEnabled: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(FamiliarExperimentService::class.java, true, "familiar_enabled", 31744, true)

    /** An item that the server marks familiar. */
    fun shouldUseFamiliarStyle(eventType: String?, aweme: Aweme): Boolean = aweme.isFamiliar
}
