package com.bytedance.domino.viewprops

import android.text.method.KeyListener
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object KeyListenerSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        // A null value is accepted by the cast and passed to TextView unchanged.
        view.keyListener = tuple.value as KeyListener?
    }
}
