package com.bytedance.domino.data

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.TileContext

/**
 * Thread and lifecycle helpers of the tiles: where view work may run, and how a domino tree
 * learns the lifecycle its effects follow.
 */
object EffectApplier {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var applying = 0

    private val matchAll: (View) -> Boolean = { true }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun mainHandler(): Handler = handler

    /** True while effects are being applied, when properties may be set again. */
    @JvmStatic
    fun isActive(): Boolean = applying > 0

    /** Views that a tile finds by id need no type check: any view matches. */
    @JvmStatic
    fun defaultFactory(): (View) -> Boolean = matchAll

    /** Runs the view's pending layout with effects marked active. */
    @JvmStatic
    fun applier(): (View) -> Unit = { view ->
        applying++
        try {
            view.requestLayout()
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
        } finally {
            applying--
        }
    }

    @JvmStatic
    fun attachLifecycle(context: TileContext, owner: LifecycleOwner) = context.attach(owner)

    @JvmStatic
    fun bindLifecycle(context: DominoContext, owner: LifecycleOwner) = attachLifecycle(context as TileContext, owner)
}

/** Gives an item's domino context the lifecycle of its list, so reactive effects follow it. */
internal fun DominoContext.apply(owner: LifecycleOwner) = EffectApplier.bindLifecycle(this, owner)
