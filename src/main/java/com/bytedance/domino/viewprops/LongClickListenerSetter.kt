/*
 * Sets or clears a view's long-click listener from a property tuple by adapting a no-argument
 * Boolean lambda.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object LongClickListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as (() -> Boolean)?
        val listener = callback?.let { OnLongClickListenerAdapter(it) }
        view.setOnLongClickListener(listener)
    }

    private class OnLongClickListenerAdapter(private val callback: () -> Boolean) :
        View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {
            // The lambda's result tells the platform whether the long click was consumed.
            return callback()
        }
    }
}
