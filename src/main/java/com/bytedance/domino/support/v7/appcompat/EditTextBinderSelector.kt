/*
 * Maps a signature string to an EditTextBinder for AppCompatEditText by passing it as is to
 * EditTextBinder.factory, with no state kept here.
 */
package com.bytedance.domino.support.v7.appcompat

import androidx.appcompat.widget.AppCompatEditText
import com.bytedance.domino.support.v7.recyclerview.EditTextBinder

internal object EditTextBinderSelector : (String) -> EditTextBinder<AppCompatEditText> {

    override fun invoke(sig: String): EditTextBinder<AppCompatEditText> {
        return (EditTextBinder.factory).create(sig)
    }

}
