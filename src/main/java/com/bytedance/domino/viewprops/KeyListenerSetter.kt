/*
 * Two setters read a property tuple. One gives a TextView a text KeyListener, with null allowed.
 * The other wraps a nullable (keyCode, event) callback in a View.OnKeyListener adapter and
 * installs it on any View.
 */
package com.bytedance.domino.viewprops

import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

internal object KeyListenerSetter : (TextView, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: TextView, tuple: PropertyTuple1<*>) {
        view.keyListener = tuple.value as KeyListener?
    }
}

/** Sets a view's key callback (View.OnKeyListener), as against a TextView's KeyListener above. */
internal object OnKeyListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((Int, KeyEvent?) -> Boolean)?
        val listener = callback?.let { OnKeyListenerAdapter(it) }
        view.setOnKeyListener(listener)
    }

    private class OnKeyListenerAdapter(private val callback: (Int, KeyEvent?) -> Boolean) :
        View.OnKeyListener {

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            return callback(keyCode, event)
        }
    }
}
