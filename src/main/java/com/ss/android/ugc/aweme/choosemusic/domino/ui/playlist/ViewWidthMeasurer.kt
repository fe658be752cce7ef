/*
 * Returns the measured width of the music status view plus an 8 dp gap, as a pixel count in a
 * Float.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.VISIBLE
import com.bytedance.domino.b.DominoResources
import com.bytedance.domino.proxy.ViewProxy
import com.bytedance.domino.proxy.XmlTileProxy
import com.ss.android.ugc.aweme.R
import kotlin.math.roundToInt

class ViewWidthMeasurer(private val xmlTile: XmlTileProxy) : () -> Float {

    override fun invoke(): Float {
        // Throws if the tile has no view yet, so this must run after the view exists.
        val root = requireNotNull((xmlTile as ViewProxy<*>).view)
        val view = root.findViewById<View>(R.id.aceu_music_status_view)
        // The view is made visible for measuring and stays visible afterward.
        view.visibility = VISIBLE
        // AT_MOST with Int.MAX_VALUE shr 2 lets the view take the size it wants. The shift keeps
        // the size within the bits that MeasureSpec leaves beside the mode.
        view.measure(MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, AT_MOST),
                MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, AT_MOST))
        // At density 3, 8 dp rounds to 24 px, so a view measured at 100 px returns 124f.
        return (TypedValue.applyDimension(COMPLEX_UNIT_DIP, 8f,
                DominoResources.getResources().displayMetrics).roundToInt() +
                view.measuredWidth).toFloat()
    }
}
