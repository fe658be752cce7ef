/*
 * Creates Domino trees. create builds a DominoImpl, ties its context to the lifecycle when one is
 * given, and runs the first render at once. Fragment.Domino supplies the fragment's context and
 * itself as the lifecycle.
 */
package com.bytedance.domino

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.data.EffectApplier
import com.bytedance.domino.dsl.LayoutDsl

internal fun create(
        ctx: Context,
        lifecycle: LifecycleOwner? = null,
        full: Boolean = lifecycle != null,
        parentContext: DominoContext? = null,
        render: LayoutDsl<*>.() -> Unit
): DominoBase {

    val dominoImpl = DominoImpl(ctx, parentContext, render)
    lifecycle?.let {
        EffectApplier.attachLifecycle(dominoImpl.domContext, it)
    }
    dominoImpl.doRender(full)
    return dominoImpl
}

@DominoContextDSLMarker
fun Fragment.Domino(render: LayoutDsl<*>.() -> Unit): DominoBase {
    return create(requireContext(), this, render = render)
}
