/*
 * Describes a child's size, margins, layout direction and layout animation, and turns them into
 * Android LayoutParams. buildLayoutParams asks the overridable createLayoutParams for the concrete
 * params type, then applies animation, direction and margins on top when the result supports
 * margins. Subclasses extend reset, createCopy, equals and hashCode, each using the base version
 * so the shared fields stay in step. reset restores every field to its default, and copy returns a
 * separate spec holding the same layout values.
 */
package com.bytedance.domino.layout

import android.os.Build
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController
import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.TileContext
import com.bytedance.domino.dsl.DominoContextProvider

/**
 * LayoutParams
 */
open class LayoutSpec internal constructor( val key: String) : DominoContextProvider {

    /**
     * Throws IllegalArgumentException while elementContext is null, so it can only be read after a
     * context is attached and before reset clears it.
     */
    override val dominoContext: DominoContext
        get() = requireNotNull(elementContext)

    var elementContext: TileContext? = null

    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    var marginStart = 0
    var marginTop = 0
    var marginEnd = 0
    var marginBottom = 0

    /**
     * Null means no layout animation; buildLayoutParams then sets the params' animation field to
     * null.
     */
    internal var animationParameters: AnimationParameters? = null

    // Int.MIN_VALUE means the direction is left unset
    var layoutDirection = Int.MIN_VALUE

    /**
     * Cleared by reset and not carried over by copyTo.
     */
    internal var configure: ((LayoutSpec) -> Unit)? = null
    /**
     * 构建LayoutParams
     */
    internal fun buildLayoutParams(original: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        // The subclass params are built first, so the animation and margin steps below act on the
        // final params type.
        return createLayoutParams(original).apply {
            layoutAnimationParameters = animationParameters?.let {
                LayoutAnimationController.AnimationParameters().apply {
                    count = it.count
                    index = it.index
                }
            }
            // Only MarginLayoutParams can take margins; any other params type gets just its size
            // and animation.
            if (this is ViewGroup.MarginLayoutParams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Direction and start/end margins are applied only when they differ from their
                    // defaults, so a zero leaves the params' own value: marginStart 8 with
                    // marginEnd 0 calls only setMarginStart(8).
                    if (this@LayoutSpec.layoutDirection != Int.MIN_VALUE) {
                        setLayoutDirection(this@LayoutSpec.layoutDirection)
                    }
                    if (this@LayoutSpec.marginStart != 0) {
                        setMarginStart(this@LayoutSpec.marginStart)
                    }
                    if (this@LayoutSpec.marginEnd != 0) {
                        setMarginEnd(this@LayoutSpec.marginEnd)
                    }
                } else {
                    // Below API 17, start maps to left and end to right, as in a left-to-right
                    // layout.
                    leftMargin = this@LayoutSpec.marginStart
                    rightMargin = this@LayoutSpec.marginEnd
                }
                // Top and bottom are written on every API level, even when they are zero.
                topMargin = marginTop
                bottomMargin = marginBottom
            }
        }
    }

    protected open fun createLayoutParams(original: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(width, height)
    }

    internal open fun reset() {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        marginStart = 0
        marginTop = 0
        marginEnd = 0
        marginBottom = 0
        animationParameters = null
        layoutDirection = Int.MIN_VALUE
        elementContext = null
        configure = null
    }

    /**
     * Copies `LayoutSpec` into the provided object
     *
     * @param it The spec to copy into.
     */
    protected fun copyTo(it: LayoutSpec) {
        // Copies the size, margins, direction and animation parameters; the key comes from the
        // constructor, and elementContext and configure are not carried over.
        it.animationParameters = animationParameters?.copy()
        it.width = width
        it.height = height
        it.marginStart = marginStart
        it.marginTop = marginTop
        it.marginEnd = marginEnd
        it.marginBottom = marginBottom
        it.animationParameters = animationParameters
        it.layoutDirection = layoutDirection
    }

    protected open fun createCopy(): LayoutSpec {
        val new = LayoutSpec(key)
        copyTo(new)
        return new
    }

    /**
     * Delegates to createCopy, so each subclass returns its own type with its extra fields.
     */
    open fun copy(): LayoutSpec {
        return createCopy()
    }

    /**
     * Compares only layout values, not key, elementContext or configure, so two specs with
     * different keys but the same sizes and margins are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutSpec) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (marginStart != other.marginStart) return false
        if (marginTop != other.marginTop) return false
        if (marginEnd != other.marginEnd) return false
        if (marginBottom != other.marginBottom) return false
        if (animationParameters != other.animationParameters) return false
        if (layoutDirection != other.layoutDirection) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with the usual 31 multiplier, so equal specs get equal
        // hashes.
        var result = width
        result = 31 * result + height
        result = 31 * result + marginStart
        result = 31 * result + marginTop
        result = 31 * result + marginEnd
        result = 31 * result + marginBottom
        result = 31 * result + (animationParameters?.hashCode() ?: 0)
        result = 31 * result + layoutDirection
        return result
    }

}
