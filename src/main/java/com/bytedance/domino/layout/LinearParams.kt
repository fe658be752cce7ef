/*
 * Adds weight and gravity to LayoutSpec for LinearLayout children and builds
 * LinearLayout.LayoutParams carrying the weight. Reset and copy handle both fields around the base
 * versions, and both fields also count in equality and hashing.
 */
package com.bytedance.domino.layout

import android.view.ViewGroup
import android.widget.LinearLayout

class LinearParams internal constructor(key: String) : LayoutSpec(key) {
    /**
     * A weight of 0 gives the child no share of the leftover space in the LinearLayout.
     */
    var weight = 0f
    var gravity = -1
    override fun createLayoutParams(original: ViewGroup.LayoutParams?): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(width, height, weight).apply {
            // Gravity is copied as is, and -1 matches LinearLayout.LayoutParams' own default.
            gravity = this@LinearParams.gravity
        }
    }

    override fun reset() {
        gravity = -1
        weight = 0f
        super.reset()
    }

    override fun createCopy(): LinearParams {
        val new = LinearParams(key)
        copyTo(new)
        new.weight = weight
        new.gravity = gravity
        return new
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinearParams) return false
        if (!super.equals(other)) return false

        if (weight != other.weight) return false
        if (gravity != other.gravity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + weight.hashCode()
        result = 31 * result + gravity
        return result
    }
}
