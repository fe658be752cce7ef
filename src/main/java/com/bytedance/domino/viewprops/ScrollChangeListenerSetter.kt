/*
 * Sets or clears a view's scroll-change listener from a property tuple by adapting a four-Int
 * lambda that receives the new and old scroll offsets.
 */
package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object ScrollChangeListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((Int, Int, Int, Int) -> Unit)?
        val listener = callback?.let { OnScrollChangeListenerAdapter(it) }
        view.setOnScrollChangeListener(listener)
    }

    private class OnScrollChangeListenerAdapter(
        private val callback: (Int, Int, Int, Int) -> Unit
    ) : View.OnScrollChangeListener {

        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // The arguments keep the platform order of new x, new y, old x and old y, and the view
            // is dropped.
            return callback(scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
