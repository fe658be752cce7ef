/*
 * Creates a LinearLayout, with the one-argument constructor when inflated is true or (context,
 * null, 0) otherwise, and sets its orientation to horizontal before returning it.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.LinearLayout

internal object HorizontalLayoutFactory : (Context, Boolean) -> LinearLayout {
    override fun invoke(context: Context, inflated: Boolean): LinearLayout =
        (if (inflated) LinearLayout(context) else LinearLayout(context, null, 0)).apply {
            orientation = LinearLayout.HORIZONTAL
        }
}
