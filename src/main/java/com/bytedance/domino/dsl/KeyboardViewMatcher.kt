/*
 * Matches a recycled view only if its class is exactly KeyboardView, excluding subclasses.
 */
package com.bytedance.domino.dsl

import android.inputmethodservice.KeyboardView
import android.view.View

internal object KeyboardViewMatcher : (View) -> Boolean {
    override fun invoke(recycled: View): Boolean =
        recycled.javaClass == KeyboardView::class.java
}
