/*
 * Paints one divider line under the last attached child of a RecyclerView, after the children are
 * drawn so it sits on top, and only while the caller's predicate returns true.
 */
package com.ss.android.ugc.aweme.familiar.guide

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.familiar.ui.FamiliarFeedViewHolder

/**
 * Item decoration for Familiar guide in given feed
 */
class FeedFamiliarGuideItemDecoration(context: Context,
                                      private val drawBottomLinePredicate: () -> Boolean) :
        RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, 2131624078)
    // gap of 40 dp between the last child and the drawn line
    private val bottomOffset: Int = UIUtils.dip2Px(context, 40f).toInt()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count: Int = parent.childCount
        // The predicate is checked on every draw pass, so the caller can switch the line on or off
        // without removing the decoration.
        if (count <= 0 || !drawBottomLinePredicate())
            return
        val lastChild: View = parent.getChildAt(count - 1)
        // For example, a last child ending at 500 px with the 40 dp gap at density 2 gives a top
        // of 580 px.
        val top: Int = lastChild.bottom + bottomOffset
        val bottom: Int = top + FamiliarFeedViewHolder.Companion.getBottomLineHeight()
        // The drawable may be null, in which case nothing is bounded or drawn.
        divider?.setBounds(lastChild.left, top, lastChild.right, bottom)
        divider?.draw(c)
    }

    companion object
}
