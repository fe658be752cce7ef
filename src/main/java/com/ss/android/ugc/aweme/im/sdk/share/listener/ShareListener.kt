package com.ss.android.ugc.aweme.im.sdk.share.listener

/** Told the outcome of the share dialog: the text written with the share (empty when none). */
interface ShareListener {
    fun onShare(text: String?)
}
