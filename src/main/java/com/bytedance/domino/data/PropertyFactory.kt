package com.bytedance.domino.data

import android.view.View

/**
 * Gives the renderer that only records a property value, for values the view already shows
 * (e.g. text the user typed).
 */
object PropertyFactory {
    fun <V : View, P> create(): (V, P) -> Unit = DefaultRenderHolder.renderer()
}
