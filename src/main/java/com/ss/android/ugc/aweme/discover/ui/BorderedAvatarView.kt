package com.ss.android.ugc.aweme.discover.ui

import android.content.Context
import android.graphics.Color
import com.facebook.drawee.generic.RoundingParams
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/**
 * A round avatar of [RelatedUserLayout]'s overlapping row. One that lies over the avatar before it
 * ([withBorder]) gets a white ring of [borderWidth] so the two stay apart.
 */
class BorderedAvatarView(
    context: Context,
    val avatarSize: Int,
    val borderWidth: Int,
    val overlapSpacing: Int,
    withBorder: Boolean
) : RemoteImageView(context) {
    init {
        val rounding = RoundingParams.asCircle()
        if (withBorder) {
            rounding.setBorder(Color.WHITE, borderWidth.toFloat())
        }
        hierarchy.roundingParams = rounding
    }
}
