/*
 * Sets or clears a view's context-menu creation listener from a property tuple by wrapping a
 * two-argument lambda in a platform adapter.
 */
package com.bytedance.domino.viewprops

import android.view.ContextMenu
import android.view.View
import com.bytedance.domino.data.PropertyTuple1

internal object CreateContextMenuListenerSetter : (View, PropertyTuple1<*>) -> Unit {

    override fun invoke(view: View, tuple: PropertyTuple1<*>) {
        // A null value produces a null listener, which removes any earlier one.
        val callback = tuple.value as ((ContextMenu?, ContextMenu.ContextMenuInfo?) -> Unit)?
        val listener = callback?.let { OnCreateContextMenuListenerAdapter(it) }
        view.setOnCreateContextMenuListener(listener)
    }

    private class OnCreateContextMenuListenerAdapter(
        private val callback: (ContextMenu?, ContextMenu.ContextMenuInfo?) -> Unit
    ) : View.OnCreateContextMenuListener {

        override fun onCreateContextMenu(
            menu: ContextMenu?,
            v: View?,
            menuInfo: ContextMenu.ContextMenuInfo?
        ) {
            // The view argument is dropped, so only the menu and its info reach the lambda.
            callback(menu, menuInfo)
        }
    }
}
