/*
 * Stores RelativeLayout positioning rules as flags and anchor view ids, and turns each one that is
 * set into an addRule call on RelativeLayout.LayoutParams. Horizontal start/end rules use
 * direction-aware verbs from API 17 and left/right verbs below it; vertical rules are added the
 * same way on every level. reset, createCopy, equals and hashCode each cover every rule field and
 * use the base class for size, margins and animation.
 */
package com.bytedance.domino.layout

import android.os.Build
import android.view.ViewGroup
import android.widget.RelativeLayout

class RelativeParams internal constructor(key: String) : LayoutSpec(key) {

    /**
     * When true, RelativeLayout falls back to the parent as the anchor if a referenced anchor view
     * is gone.
     */
    var alignWithParent = false
    var centerInParent = false
    var centerHorizontal = false
    var centerVertical = false

    /**
     * Start and end are resolved against layout direction only on API 17 and later.
     */
    var alignParentStart = false
    var alignParentTop = false
    var alignParentEnd = false
    var alignParentBottom = false

    /**
     * Anchor fields hold view ids, and -1, the same value as View.NO_ID, means no rule; for
     * example, below set to 42 adds BELOW with subject 42.
     */
    var startOf: Int = -1
    var endOf: Int = -1
    var above: Int = -1
    var below: Int = -1
    var alignBaseline: Int = -1
    var alignStart: Int = -1
    var alignTop: Int = -1
    var alignEnd: Int = -1
    var alignBottom: Int = -1

    /**
     * The original params are not read; each call builds new params from width and height, and
     * buildLayoutParams then adds margins.
     */
    override fun createLayoutParams(original: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return RelativeLayout.LayoutParams(width, height).apply {
            // The qualifier is needed because the params object has its own alignWithParent field,
            // which would otherwise shadow the spec's.
            if (this@RelativeParams.alignWithParent) {
                alignWithParent = true
            }
            // Flag rules are added with no subject, so each one is simply switched on for this
            // child.
            if (centerInParent) {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            if (centerHorizontal) {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            if (centerVertical) {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }

            // From API 17 the start/end verbs follow layout direction, so the same spec mirrors in
            // a right-to-left layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (alignParentStart) {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                if (alignParentEnd) {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                if (startOf != -1) {
                    addRule(RelativeLayout.START_OF, startOf)
                }
                if (endOf != -1) {
                    addRule(RelativeLayout.END_OF, endOf)
                }
                if (alignStart != -1) {
                    addRule(RelativeLayout.ALIGN_START, alignStart)
                }
                if (alignEnd != -1) {
                    addRule(RelativeLayout.ALIGN_END, alignEnd)
                }
            } else {
                // Below API 17, start becomes left and end becomes right, so these rules always
                // act as left-to-right.
                if (alignParentStart) {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                if (alignParentEnd) {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                if (startOf != -1) {
                    addRule(RelativeLayout.LEFT_OF, startOf)
                }
                if (endOf != -1) {
                    addRule(RelativeLayout.RIGHT_OF, endOf)
                }
                if (alignStart != -1) {
                    addRule(RelativeLayout.ALIGN_LEFT, alignStart)
                }
                if (alignEnd != -1) {
                    addRule(RelativeLayout.ALIGN_RIGHT, alignEnd)
                }
            }
            // Vertical rules have no start/end form, so they are added identically on every API
            // level.
            if (alignParentTop) {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            if (alignParentBottom) {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            // Each anchor rule is added only when its id is not -1.
            if (above != -1) {
                addRule(RelativeLayout.ABOVE, above)
            }
            if (below != -1) {
                addRule(RelativeLayout.BELOW, below)
            }
            if (alignBaseline != -1) {
                addRule(RelativeLayout.ALIGN_BASELINE, alignBaseline)
            }
            if (alignTop != -1) {
                addRule(RelativeLayout.ALIGN_TOP, alignTop)
            }
            if (alignBottom != -1) {
                addRule(RelativeLayout.ALIGN_BOTTOM, alignBottom)
            }
        }
    }

    /**
     * Clears every rule back to its default before super.reset clears the shared fields.
     */
    override fun reset() {
        alignWithParent = false
        centerInParent = false
        centerHorizontal = false
        centerVertical = false

        alignParentStart = false
        alignParentTop = false
        alignParentEnd = false
        alignParentBottom = false

        startOf = -1
        endOf = -1
        above = -1
        below = -1
        alignBaseline = -1
        alignStart = -1
        alignTop = -1
        alignEnd = -1
        alignBottom = -1
        super.reset()
    }

    /**
     * copyTo fills the base fields first, then every rule field is copied, so the copy builds
     * matching params.
     */
    override fun createCopy(): RelativeParams {
        val new = RelativeParams(key)
        copyTo(new)
        new.alignWithParent = alignWithParent
        new.centerInParent = centerInParent
        new.centerHorizontal = centerHorizontal
        new.centerVertical = centerVertical

        new.alignParentStart = alignParentStart
        new.alignParentTop = alignParentTop
        new.alignParentEnd = alignParentEnd
        new.alignParentBottom = alignParentBottom

        new.startOf = startOf
        new.endOf = endOf
        new.above = above
        new.below = below

        new.alignBaseline = alignBaseline
        new.alignStart = alignStart
        new.alignTop = alignTop
        new.alignEnd = alignEnd
        new.alignBottom = alignBottom
        return new
    }

    /**
     * The base comparison runs first; then each rule flag and anchor id must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelativeParams) return false
        if (!super.equals(other)) return false

        if (alignWithParent != other.alignWithParent) return false
        if (centerInParent != other.centerInParent) return false
        if (centerHorizontal != other.centerHorizontal) return false
        if (centerVertical != other.centerVertical) return false

        if (alignParentStart != other.alignParentStart) return false
        if (alignParentTop != other.alignParentTop) return false
        if (alignParentEnd != other.alignParentEnd) return false
        if (alignParentBottom != other.alignParentBottom) return false

        if (startOf != other.startOf) return false
        if (endOf != other.endOf) return false
        if (above != other.above) return false
        if (below != other.below) return false
        if (alignBaseline != other.alignBaseline) return false
        if (alignStart != other.alignStart) return false
        if (alignTop != other.alignTop) return false
        if (alignEnd != other.alignEnd) return false
        if (alignBottom != other.alignBottom) return false

        return true
    }

    /**
     * Extends the base hash with each rule field in the order equals checks them, booleans through
     * hashCode and anchor ids as they are.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + alignWithParent.hashCode()
        result = 31 * result + centerInParent.hashCode()
        result = 31 * result + centerHorizontal.hashCode()
        result = 31 * result + centerVertical.hashCode()
        result = 31 * result + alignParentStart.hashCode()
        result = 31 * result + alignParentTop.hashCode()
        result = 31 * result + alignParentEnd.hashCode()
        result = 31 * result + alignParentBottom.hashCode()
        result = 31 * result + startOf
        result = 31 * result + endOf
        result = 31 * result + above
        result = 31 * result + below
        result = 31 * result + alignBaseline
        result = 31 * result + alignStart
        result = 31 * result + alignTop
        result = 31 * result + alignEnd
        result = 31 * result + alignBottom
        return result
    }
}
