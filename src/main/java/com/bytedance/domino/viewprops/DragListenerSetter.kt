/*
 * Sets or clears a view's drag listener from a property tuple by wrapping a lambda that receives
 * each drag event.
 */
package com.bytedance.domino.viewprops

import android.view.DragEvent
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object DragListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((DragEvent?) -> Boolean)?
        val listener = callback?.let { OnDragListenerAdapter(it) }
        view.setOnDragListener(listener)
    }

    private class OnDragListenerAdapter(private val callback: (DragEvent?) -> Boolean) :
        View.OnDragListener {

        override fun onDrag(v: View?, event: DragEvent?): Boolean {
            // Returning true from the lambda tells the platform the drag event was handled.
            return callback(event)
        }
    }
}
