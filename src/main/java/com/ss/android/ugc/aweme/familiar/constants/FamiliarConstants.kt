/*
 * Defines the enter-from value that FeedFamiliarEmptyGuideAdapter compares against to set a flag
 * on its item views.
 */
package com.ss.android.ugc.aweme.familiar.constants

const val FEED_FAMILIAR_ENTER_FROM = "homepage_familiar"
