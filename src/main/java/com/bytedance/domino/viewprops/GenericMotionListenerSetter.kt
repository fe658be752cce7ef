/*
 * Sets or clears a view's generic-motion listener from a property tuple. The adapter forwards each
 * generic motion event to a Boolean lambda.
 */
package com.bytedance.domino.viewprops

import android.view.MotionEvent
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object GenericMotionListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((MotionEvent?) -> Boolean)?
        val listener = callback?.let { OnGenericMotionListenerAdapter(it) }
        view.setOnGenericMotionListener(listener)
    }

    private class OnGenericMotionListenerAdapter(private val callback: (MotionEvent?) -> Boolean) :
        View.OnGenericMotionListener {

        override fun onGenericMotion(v: View?, event: MotionEvent?): Boolean {
            // The lambda's Boolean is returned as the consumed flag, and the view argument is not
            // passed on.
            return callback(event)
        }
    }
}
