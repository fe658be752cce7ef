/*
 * Creates the MultiAutoCompleteTextViewBinder for AppCompatMultiAutoCompleteTextView from a
 * signature string by delegating to the binder's shared factory. It adds no caching or validation
 * of its own.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import com.bytedance.domino.support.v7.recyclerview.MultiAutoCompleteTextViewBinder

internal object MultiAutoCompleteTextViewBinderSelector : (String) -> MultiAutoCompleteTextViewBinder<AppCompatMultiAutoCompleteTextView> {

    override fun invoke(sig: String): MultiAutoCompleteTextViewBinder<AppCompatMultiAutoCompleteTextView> {
        return (MultiAutoCompleteTextViewBinder.factory).create(sig)
    }

}
