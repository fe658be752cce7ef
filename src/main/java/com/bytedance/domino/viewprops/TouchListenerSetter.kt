package com.bytedance.domino.viewprops

import android.view.MotionEvent
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object TouchListenerSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        // Wraps the callback in a listener, or clears the listener when no callback is given.
        view.setOnTouchListener(with(tuple.value as ((MotionEvent) -> Boolean)?) {
            // return@with leaves only the with block, so a null callback passes null and clears
            // the listener.
            TouchListenerAdapter(this ?: return@with null)
        })
    }

    class TouchListenerAdapter(private val function: (MotionEvent) -> Boolean) : View.OnTouchListener {
        /**
         * The callback's Boolean is returned unchanged; true tells the view the event was
         * consumed.
         */
        override fun onTouch(view: View, event: MotionEvent) = function(event)
    }
}
