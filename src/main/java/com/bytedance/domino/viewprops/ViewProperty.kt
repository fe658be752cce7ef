package com.bytedance.domino.viewprops

import android.view.View
import com.bytedance.domino.proxy.ViewProxy

open class ViewProperty<T : View>(key: String) : ViewProxy<T>(key) {
    /**
     * Empty named companion so that extension functions can be attached to ViewProperty.Companion.
     */
    companion object Companion

    fun setClickListener(function: () -> Unit) {
        // Registered under the key "setOnClickListener", then applied by onClickListenerSetter.
        setProperty(
            "setOnClickListener",
            function,
            ClickListenerSetter
        )
    }
}
