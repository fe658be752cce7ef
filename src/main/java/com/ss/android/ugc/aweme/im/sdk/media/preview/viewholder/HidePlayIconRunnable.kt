/*
 * Hides a video holder's play icon by setting it GONE, so it takes no layout space.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.viewholder

import android.view.View

class HidePlayIconRunnable(private val holder: PreviewVideoViewHolder) : Runnable {

    override fun run() {
        holder.ivPlay.visibility = View.GONE
    }
}
