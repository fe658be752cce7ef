/*
 * Wraps one user's uid string as a single read-only value.
 */
package com.ss.android.ugc.aweme.recommend

class RecommendUserId(val uid: String)
