/*
 * Installs or clears a view's window-insets listener from a property tuple by wrapping its
 * nullable lambda in a platform adapter.
 */
package com.bytedance.domino.viewprops

import android.view.View
import android.view.WindowInsets
import com.bytedance.domino.data.PropertyTuple1

internal object ApplyWindowInsetsListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        val callback = tuple.value as ((WindowInsets?) -> WindowInsets?)?
        val listener = callback?.let { OnApplyWindowInsetsListenerAdapter(it) }
        view.setOnApplyWindowInsetsListener(listener)
    }

    private class OnApplyWindowInsetsListenerAdapter(
        private val callback: (WindowInsets?) -> WindowInsets?
    ) : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            // A null result from the lambda falls back to the incoming insets, because the
            // listener must return non-null insets.
            return callback(insets) ?: insets
        }
    }
}
