/*
 * Creates a ProgressBar with the one-argument constructor when inflated is true, and with
 * (context, null, 0) otherwise.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.widget.ProgressBar

internal object ProgressBarFactory : (Context, Boolean) -> ProgressBar {
    override fun invoke(context: Context, inflated: Boolean): ProgressBar =
        if (inflated) ProgressBar(context) else ProgressBar(context, null, 0)
}
