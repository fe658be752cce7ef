/*
 * Sealed base for a rendered view tree. It exposes render(), the produced View and a context, and
 * holds a shared nullable Application that Resources() reads.
 */
package com.bytedance.domino

import android.app.Application
import android.view.View
import com.bytedance.domino.context.DominoContext

sealed class DominoBase {
    abstract fun render()

    abstract fun getView(): View

    open val dominoContext: DominoContext get() = getDominoContext2()

    abstract fun getDominoContext2(): DominoContext

    companion object {

        @JvmField
        internal var application: Application? = null

    }
}
