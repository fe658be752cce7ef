package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object SystemUiVisibilityListenerSetter : (View, PropertyTuple1<*>) -> Unit {
    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        // Wraps the callback in a listener, or clears the listener when no callback is given.
        view.setOnSystemUiVisibilityChangeListener(with(tuple.value as ((Int) -> Unit)?) {
            // return@with leaves only the with block, so a null callback hands null to the setter
            // instead of exiting invoke.
            SystemUiVisibilityChangeListenerAdapter(this ?: return@with null)
        })
    }
}
