/*
 * Sets or clears a view's click listener from a property tuple by wrapping a no-argument lambda in
 * a platform adapter.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ClickListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as (() -> Unit)?
        val listener = callback?.let { OnClickListenerAdapter(it) }
        view.setOnClickListener(listener)
    }

    private class OnClickListenerAdapter(private val callback: () -> Unit) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            // The clicked view is ignored, so the lambda cannot tell which view fired.
            return callback()
        }
    }
}
