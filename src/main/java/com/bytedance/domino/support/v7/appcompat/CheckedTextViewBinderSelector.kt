/*
 * Produces a CheckedTextViewBinder for AppCompatCheckedTextView from a signature string by
 * delegating to CheckedTextViewBinder.factory. The string is passed through without checks.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatCheckedTextView
import com.bytedance.domino.support.v7.recyclerview.CheckedTextViewBinder

internal object CheckedTextViewBinderSelector : (String) -> CheckedTextViewBinder<AppCompatCheckedTextView> {

    override fun invoke(sig: String): CheckedTextViewBinder<AppCompatCheckedTextView> {
        return (CheckedTextViewBinder.factory).create(sig)
    }

}
