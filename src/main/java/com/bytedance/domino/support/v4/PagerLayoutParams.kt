/*
 * A layout spec for ViewPager children that carries the decor flag and gravity into
 * ViewPager.LayoutParams. createLayoutParams reuses incoming params only when they are already
 * ViewPager.LayoutParams and builds new ones otherwise. It overwrites both fields either way.
 */
package com.bytedance.domino.support.v4

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bytedance.domino.layout.LayoutSpec

class PagerLayoutParams(key: String) : LayoutSpec(key) {

    var isDecor: Boolean = false
    var gravity: Int = 0

    override fun createLayoutParams(params: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        val layoutParams = if (params is ViewPager.LayoutParams) {
            params
        } else {
            ViewPager.LayoutParams()
        }
        layoutParams.isDecor = isDecor
        layoutParams.gravity = gravity
        return layoutParams
    }

    /**
     * Resets both fields to their defaults (gravity 0, not decor) before the base reset.
     */
    override fun reset() {
        gravity = 0
        isDecor = false
        super.reset()
    }

    /**
     * copyTo carries the base fields, and the two pager fields are copied separately.
     */
    override fun copy(): LayoutSpec {
        return PagerLayoutParams(key).also {
            copyTo(it)
            it.gravity = gravity
            it.isDecor = isDecor
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerLayoutParams) return false
        if (!super.equals(other)) return false

        if (isDecor != other.isDecor) return false
        if (gravity != other.gravity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isDecor.hashCode()
        result = 31 * result + gravity
        return result
    }
}
