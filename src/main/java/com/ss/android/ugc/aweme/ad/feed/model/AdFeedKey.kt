/*
 * Pairs a nullable ad id with a token. It has no equals override, so instances compare by
 * identity.
 */
package com.ss.android.ugc.aweme.ad.feed.model

class AdFeedKey(@JvmField val adId: Long?, @JvmField val token: String?)
