/*
 * A RecyclerView that holds a Paint and a layer save count, which FadeEffectDecoration shares
 * between its draw callbacks.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var mPaint: Paint = Paint()

    /**
     * Written in onDraw and read in onDrawOver during the same draw pass.
     */
    @JvmField
    var saveCount: Int = 0

}
