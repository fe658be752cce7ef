/*
 * Lazily builds one empty render lambda without locking and hands it out, cast to whatever view
 * and payload types the caller asks for.
 */
package com.bytedance.domino.data

import android.view.View

object DefaultRenderHolder {
    private val defaultRender: Lazy<Function2<View, Any, Unit>> =
        lazy(LazyThreadSafetyMode.NONE) {
            val render: View.(Any) -> Unit = {}
            render
        }

    @Suppress("UNCHECKED_CAST")
    fun <V : View, P> renderer(): Function2<V, P, Unit> {
        return defaultRenderer() as V.(P) -> Unit
    }

    fun defaultRenderer(): Function2<View, Any, Unit> {
        return defaultRender.value
    }
}
