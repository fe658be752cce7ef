package com.ss.android.ugc.aweme.im.sdk.common

/**
 * noop call for load callback
 */
val DefaultOnLoading = {}
