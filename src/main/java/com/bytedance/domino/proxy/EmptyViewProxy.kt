/*
 * Singleton proxy for a plain View, with a fixed key and a short name.
 */
package com.bytedance.domino.proxy

import android.view.View

object EmptyViewProxy : ViewProxy<View>("com.bytedance.domino.viewporoxy.EmptyViewProxy") {

    override fun toString(): String {
        return "EmptyViewProxy"
    }
}
