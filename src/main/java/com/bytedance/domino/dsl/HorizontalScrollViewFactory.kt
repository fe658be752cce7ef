/*
 * Creates a HorizontalScrollView, calling the one-argument constructor when inflated is true and
 * (context, null, 0) otherwise.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.HorizontalScrollView

internal object HorizontalScrollViewFactory : (Context, Boolean) -> HorizontalScrollView {
    override fun invoke(context: Context, inflated: Boolean): HorizontalScrollView =
        if (inflated) HorizontalScrollView(context) else HorizontalScrollView(context, null, 0)
}
