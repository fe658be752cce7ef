/*
 * Lets tracker-package code use the tracking package's ClickTracker by this name.
 */
package com.ss.android.ugc.aweme.commerce.sdk.tracker

typealias ClickTracker = com.ss.android.ugc.aweme.commerce.sdk.tracking.ClickTracker
