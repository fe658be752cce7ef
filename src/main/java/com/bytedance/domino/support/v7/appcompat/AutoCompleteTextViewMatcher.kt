/*
 * Returns true only when the view's runtime class is exactly AppCompatAutoCompleteTextView, so
 * subclasses return false.
 */
package com.bytedance.domino.support.v7.appcompat

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

internal object AutoCompleteTextViewMatcher : (View) -> Boolean {

    override fun invoke(v: View): Boolean {
        return v.javaClass == AppCompatAutoCompleteTextView::class.java
    }

}
