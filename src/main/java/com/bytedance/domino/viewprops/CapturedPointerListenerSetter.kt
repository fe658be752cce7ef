/*
 * Installs or clears a view's captured-pointer listener from a property tuple. A null value passes
 * a null listener; otherwise an adapter forwards each event to the lambda.
 */
package com.bytedance.domino.viewprops

import android.view.MotionEvent
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object CapturedPointerListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((MotionEvent?) -> Boolean)?
        val listener = callback?.let { OnCapturedPointerListenerAdapter(it) }
        view.setOnCapturedPointerListener(listener)
    }

    private class OnCapturedPointerListenerAdapter(private val callback: (MotionEvent?) -> Boolean) :
        View.OnCapturedPointerListener {

        override fun onCapturedPointer(v: View?, event: MotionEvent?): Boolean {
            // The view is dropped, and the lambda's Boolean is returned as the handled flag.
            return callback(event)
        }
    }
}
