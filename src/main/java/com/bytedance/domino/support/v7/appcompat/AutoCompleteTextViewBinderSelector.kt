/*
 * Maps a signature string to an AutoCompleteTextViewBinder by passing it unchanged to that
 * binder's shared factory, and holds no state of its own.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.bytedance.domino.support.v7.recyclerview.AutoCompleteTextViewBinder

internal object AutoCompleteTextViewBinderSelector : (String) -> AutoCompleteTextViewBinder<AppCompatAutoCompleteTextView> {

    override fun invoke(sig: String): AutoCompleteTextViewBinder<AppCompatAutoCompleteTextView> {
        return (AutoCompleteTextViewBinder.factory).create(sig)
    }

}
