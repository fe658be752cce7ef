/*
 * Sets or clears a view's context-click listener from a property tuple by adapting a no-argument
 * Boolean lambda.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ContextClickListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as (() -> Boolean)?
        val listener = callback?.let { OnContextClickListenerAdapter(it) }
        view.setOnContextClickListener(listener)
    }

    private class OnContextClickListenerAdapter(private val callback: () -> Boolean) :
        View.OnContextClickListener {

        override fun onContextClick(v: View?): Boolean {
            // The lambda's result is returned to tell the platform whether the context click was
            // consumed.
            return callback()
        }
    }
}
