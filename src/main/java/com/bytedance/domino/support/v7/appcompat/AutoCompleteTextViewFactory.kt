/*
 * Builds an AppCompatAutoCompleteTextView. When ap is true, the one-argument constructor keeps the
 * widget's default style attribute; when ap is false, the style attribute is 0.
 */
package com.bytedance.domino.support.v7.appcompat

import android.content.Context
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

internal object AutoCompleteTextViewFactory : (Context, Boolean) -> AppCompatAutoCompleteTextView {
    override fun invoke(ctx: Context, ap: Boolean): AppCompatAutoCompleteTextView {
        return if (ap) {
            AppCompatAutoCompleteTextView(ctx)
        } else {
            AppCompatAutoCompleteTextView(ctx, null, 0)
        }
    }
}
