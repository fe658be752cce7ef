/*
 * A LinearLayoutManager that caps the size it reports when measuring, so the RecyclerView's
 * measured width never exceeds maxWidth.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FixedSizeLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(
    context,
    LinearLayoutManager.HORIZONTAL,
    true
) {
    private val maxHeight = Int.MAX_VALUE
    /**
     * Defaults to Int.MAX_VALUE, which leaves widths unclamped until a caller sets a limit before
     * layout.
     */
    var maxWidth = Int.MAX_VALUE
        set(maxWidth) {
            field = maxWidth
        }

    // Clamps the measured size to maxWidth / maxHeight
    override fun setMeasuredDimension(width: Int, height: Int) {
        // Example: with maxWidth 300, a measured 500 by 200 becomes 300 by 200, while 250 by 200
        // passes unchanged.
        if (width > maxWidth && height > maxHeight) {
            super.setMeasuredDimension(maxWidth, maxHeight)
        } else if (width > maxWidth && height <= maxHeight) {
            super.setMeasuredDimension(maxWidth, height)
        } else if (width <= maxWidth && height > maxHeight) {
            super.setMeasuredDimension(width, maxHeight)
        } else {
            super.setMeasuredDimension(width, height)
        }
    }
}
