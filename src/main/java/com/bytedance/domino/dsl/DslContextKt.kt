package com.bytedance.domino.dsl

import android.content.Context
import com.bytedance.domino.proxy.ViewProxy

/**
 * A view proxy takes the context of its view, any other provider that of its domino context.
 */
fun DominoContextProvider.resolveContext(): Context {
    // Throws if a view proxy has no view yet.
    return when (this) {
        is ViewProxy<*> -> view!!.context
        else -> dominoContext.getContext()
    }
}
