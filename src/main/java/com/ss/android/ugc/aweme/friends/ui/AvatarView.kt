package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.graphics.Color
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * One round avatar of GroupedAvatars. An avatar laid over its neighbour ([overlapping]) gets a
 * white ring [ringWidth] wide, which keeps the two apart where they overlap.
 */
class AvatarView(context: Context, size: Int, ringWidth: Int, overlap: Int, overlapping: Boolean) : RemoteImageView(context) {
    init {
        hierarchy.roundingParams = RoundingParams.asCircle().apply {
            if (overlapping) setBorder(Color.WHITE, ringWidth.toFloat())
        }
    }
}
