/*
 * Adds gravity to LayoutSpec for FrameLayout children and builds FrameLayout.LayoutParams from it.
 * Each override handles gravity and calls the base version for the shared fields, so copies,
 * equality and hashing all include it.
 */
package com.bytedance.domino.layout

import android.view.ViewGroup
import android.widget.FrameLayout

class FrameParams internal constructor(key: String) : LayoutSpec(key) {
    /**
     * -1 matches FrameLayout's unspecified gravity, so an untouched spec keeps the frame's default
     * placement.
     */
    var gravity = -1
    override fun createLayoutParams(original: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, height, gravity)
    }

    override fun reset() {
        gravity = -1
        super.reset()
    }

    override fun createCopy(): FrameParams {
        val new = FrameParams(key)
        copyTo(new)
        new.gravity = gravity
        return new
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameParams) return false
        if (!super.equals(other)) return false

        if (gravity != other.gravity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gravity
        return result
    }
}
