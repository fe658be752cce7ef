/*
 * Serves as TextViewSelector for textView. It passes each signature string to
 * TextViewBinder.factory and returns the binder created for AppCompatTextView.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.domino.support.v7.recyclerview.TextViewBinder

internal object TextViewBinderSelector : (String) -> TextViewBinder<AppCompatTextView> {

    override fun invoke(sig: String): TextViewBinder<AppCompatTextView> {
        return (TextViewBinder.factory).create(sig)
    }

}
