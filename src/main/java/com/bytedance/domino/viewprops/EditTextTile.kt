/*
 * Keeps an EditText's typed text in step with the tile: onInit attaches one watcher to the view,
 * and each text change is stored as the "setText" property before textChangedListener, if set, is
 * called.
 */
package com.bytedance.domino.viewprops

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bytedance.domino.data.PropertyFactory

abstract class EditTextTile<T : EditText> protected constructor(key: String) : TextViewTile<T>(key) {


    private val textWatcher = EditTextWatcher()

    var textChangedListener: ((s: String, start: Int, before: Int, count: Int) -> Unit)? = null

    final override fun onInit() {
        getView().addTextChangedListener(textWatcher)
    }

    inner class EditTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            setProperty("setText", s.toString(), PropertyFactory.create(), false)
            // Gets the same String that was just stored; nothing runs while the listener is null.
            this@EditTextTile.textChangedListener?.invoke(s.toString(), start, before, count)
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    }

}
