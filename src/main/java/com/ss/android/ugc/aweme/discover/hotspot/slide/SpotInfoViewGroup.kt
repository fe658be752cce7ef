/*
 * A ConstraintLayout whose alpha overrides pass the value straight to the superclass. Alpha is
 * therefore applied exactly as in a plain ConstraintLayout.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SpotInfoViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    override fun onSetAlpha(alpha: Int): Boolean {
        return super.onSetAlpha(alpha)
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
    }

}
