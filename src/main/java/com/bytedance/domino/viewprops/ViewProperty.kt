package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.proxy.ViewProxy

open class ViewProperty<T : View>(key: String) : ViewProxy<T>(key) {
    /**
     * Empty named companion so that extension functions can be attached to ViewProperty.Companion.
     */
    companion object Companion

    /** The view's visibility (View.VISIBLE, INVISIBLE or GONE), applied when the tile binds. */
    fun setVisibility(visibility: Int) {
        getTile().visibility = visibility
    }

    fun setClickListener(function: () -> Unit) {
        // Registered under the key "setOnClickListener", then applied by onClickListenerSetter.
        setProperty(
            "setOnClickListener",
            function,
            ClickListenerSetter
        )
    }
}
