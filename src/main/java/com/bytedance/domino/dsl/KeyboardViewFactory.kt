/*
 * Creates a KeyboardView, passing a null attribute set when inflated is true, and a null attribute
 * set plus a default style of 0 otherwise.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.inputmethodservice.KeyboardView

internal object KeyboardViewFactory : (Context, Boolean) -> KeyboardView {
    override fun invoke(context: Context, inflated: Boolean): KeyboardView =
        if (inflated) KeyboardView(context, null) else KeyboardView(context, null, 0)
}
