/*
 * Supplies a RecyclerView with a vertical scroll offset when item heights differ. After every
 * layout, onLayoutCompleted records the height of each attached child in itemHeights, keyed by
 * layout position. computeVerticalScrollOffset then adds up the cached heights of all positions
 * above the first visible one. Positions never measured count as the average height of the visible
 * items. Every method first asks PatchProxy whether patchRedirect takes the call and, if so,
 * returns that result instead.
 */
package com.ss.android.ugc.aweme.discover.mixfeed.ui

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class SearchMixLinearLayoutManager : WrapLinearLayoutManager {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Heights in pixels keyed by layout position. An entry stays until a later layout writes the
     * same position; reads of unknown positions yield -1 in computeVerticalScrollOffset.
     */
    private val itemHeights = SparseIntArray(30)

    // Always lays out vertically and not reversed, whatever the arguments say
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, 1, false)

    public constructor(context: Context, attrs: AttributeSet?,
                       defStyleAttr: Int,
                       defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val proxy = PatchProxy.proxy(arrayOf(state), this, patchRedirect, false, 86902)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        try {
            if (childCount == 0) {
                return 0
            }
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            val view = findViewByPosition(firstVisibleItemPosition) ?: return 0
            var averageHeight = 0
            // Starts with how far the first visible item sits above the top edge, since its y is
            // zero or negative once it is partly scrolled off.
            var offset = (-view.getY()).toInt()
            //累加被隐藏列表item高度
            var index = 0
            // Example: first visible position 3 at y -40, cached heights 100 and 200 for positions
            // 0 and 1, none for 2, average 150, gives an offset of 40 + 100 + 200 + 150 = 490.
            while (index < firstVisibleItemPosition) {
                var height = itemHeights.get(index, -1)
                if (height == -1) {
                    // The average is computed lazily, once per call and only when some position is
                    // missing. A result of 0 is computed again at the next missing position.
                    if (averageHeight == 0) {
                        averageHeight = computeAverageItemHeight()
                    }
                    height = averageHeight
                }
                offset += height
                index++
            }
            return offset
        } catch (e: Exception) {
            ExceptionReporter.report(e)
        }
        return 0
    }


    private fun computeAverageItemHeight(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 86901)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        val firstVisibleItemPosition = findFirstVisibleItemPosition()
        val lastVisibleItemPosition = findLastVisibleItemPosition()
        val firstView = findViewByPosition(firstVisibleItemPosition)
        val lastView = findViewByPosition(lastVisibleItemPosition)
        return if (firstView == null || lastView == null) {
            // Spans from the decorated top of the first visible child to the decorated bottom of
            // the last, divided by the number of visible positions. For example, top -40, bottom
            // 900 and positions 3 to 6 give 940 / 4 = 235. Returns 0 if either view is not found.
            0
        } else Math.abs(getDecoratedBottom(lastView) - getDecoratedTop(firstView)) / (Math.abs(lastVisibleItemPosition - firstVisibleItemPosition) + 1)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        val proxy = PatchProxy.proxy(arrayOf(state), this, patchRedirect, false, 86900)
        if (proxy.isSupported) {
            return
        }

        super.onLayoutCompleted(state)
        val childCount = getChildCount()
        // Only children attached right now are measured, so heights build up as the list is
        // scrolled and laid out again.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view != null) {
                    val layoutParams = view.getLayoutParams()
                    if (layoutParams is RecyclerView.LayoutParams) {
                        val viewLayoutPosition = layoutParams
                                .getViewLayoutPosition()
                        itemHeights.put(viewLayoutPosition, view.getHeight())
                    }
                }
            }
            val state1 = state
            val stringBuilder = StringBuilder()
            stringBuilder.append("onLayoutCompleted ItemCount:")
            stringBuilder.append(if (state1 != null) Integer.valueOf(state1.getItemCount()) else null)
        }
    }
}
