package com.ss.android.ugc.aweme.feed.experiment

/** AnchorGuidanceExperiment's name for the anchor guidance config. */
typealias HeaderModel = AnchorGuidanceConfig
