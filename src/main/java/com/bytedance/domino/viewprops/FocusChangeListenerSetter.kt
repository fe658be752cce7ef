/*
 * Sets or clears a view's focus-change listener from a property tuple by adapting a lambda that
 * receives only the new focus state.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object FocusChangeListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((Boolean) -> Unit)?
        val listener = callback?.let { OnFocusChangeListenerAdapter(it) }
        // Assigning null through the property clears any previous focus listener.
        view.onFocusChangeListener = listener
    }

    private class OnFocusChangeListenerAdapter(private val callback: (Boolean) -> Unit) :
        View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            return callback(hasFocus)
        }
    }
}
