/*
 * Sets or clears a view's hover listener from a property tuple by wrapping a lambda that receives
 * each hover motion event.
 */
package com.bytedance.domino.viewprops

import android.view.MotionEvent
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object HoverListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((MotionEvent?) -> Boolean)?
        val listener = callback?.let { OnHoverListenerAdapter(it) }
        view.setOnHoverListener(listener)
    }

    private class OnHoverListenerAdapter(private val callback: (MotionEvent?) -> Boolean) :
        View.OnHoverListener {

        override fun onHover(v: View?, event: MotionEvent?): Boolean {
            // Returning true from the lambda marks the hover event as consumed.
            return callback(event)
        }
    }
}
