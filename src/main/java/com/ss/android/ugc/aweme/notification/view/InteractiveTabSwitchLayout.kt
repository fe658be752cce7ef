/*
 * Horizontal row of equal-width text tabs rebuilt from a list of notice items. setTabs clears the
 * children, adds one tab per item in list order, then attaches touch listeners, which also
 * highlights the first tab. A touch on tab i asks onItemClickListener, and only a true answer
 * moves the highlight to i, so the listener decides whether a switch happens.
 */
package com.ss.android.ugc.aweme.notification.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.common.touch.AnimatedTouchListener
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListItem

class InteractiveTabSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Return true to let the tab at position become highlighted; false leaves the current
     * highlight as it is.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int): Boolean
    }

    /**
     * While null, touches still animate but never change the highlighted tab.
     */
    var onItemClickListener: OnItemClickListener? = null

    // The follow tab is shown with the general follow title
    private fun mapTitleResId(titleResId: Int): Int {
        return if (titleResId == R.string.follow) R.string.general_follow else titleResId
    }

    private fun createTabView(titleResId: Int): View {
        val textView = DmtTextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
        textView.gravity = Gravity.CENTER
        textView.maxLines = 1
        textView.setText(titleResId)
        textView.setTextColor(textView.context.resources.getColor(R.color.black_60))

        // Zero width with weight 1 gives every tab an equal share of the row; the 8dp right margin
        // also applies to the last tab.
        val layoutParams = LayoutParams(0, UnitUtils.dp2px(32.0))
        layoutParams.weight = 1f
        layoutParams.rightMargin = UnitUtils.dp2px(8.0)
        textView.layoutParams = layoutParams

        textView.setBackgroundResource(R.drawable.include_gray_hot_tab_bg)
        return textView
    }

    /**
     * The tab at index gets bold text, the include_gray_tab_bg background and black text; every
     * other child gets the unselected look. An index outside 0 until childCount leaves every tab
     * unselected, and children that are not TextView are skipped.
     */
    fun highlightTab(index: Int) {
        for (i in 0 until childCount) {
            if (i == index) {
                (getChildAt(i) as? TextView)?.apply {
                    paint?.apply { isFakeBoldText = true }
                    setBackgroundResource(R.drawable.include_gray_tab_bg)
                    setTextColor(context.resources.getColor(R.color.black))
                }
            } else {
                (getChildAt(i) as? TextView)?.apply {
                    paint?.apply { isFakeBoldText = false }
                    setBackgroundResource(R.drawable.include_gray_hot_tab_bg)
                    setTextColor(context.resources.getColor(R.color.black_60))
                }
            }
        }
    }

    private fun attachTouchListeners() {
        // Resets the highlight to the first tab each time the tabs are rebuilt.
        highlightTab(0)
        for (i in 0 until childCount) {
            getChildAt(i).setOnTouchListener(object : AnimatedTouchListener() {
                override fun onItemTouch(view: View, event: MotionEvent?) {
                    // Each listener captures its own loop value i, so it reports the position of
                    // the tab it is attached to.
                    if (onItemClickListener?.onItemClick(view, i) == true) {
                        highlightTab(i)
                    }
                }

                override fun createShowAnimator(view: View): Animator {
                    // Fades the tab to half alpha over 150 ms; the hide animator brings it back to
                    // full alpha.
                    return ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f).apply { duration = 150L }
                }

                override fun createHideAnimator(view: View): Animator {
                    return ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f).apply { duration = 150L }
                }
            })
        }
    }

    fun setTabs(items: List<NoticeListItem>) {
        // Old tabs go first so child indices match positions in items; listeners are attached only
        // after every tab exists, since attachTouchListeners walks the current children.
        removeAllViews()
        items.forEach { addView(createTabView(mapTitleResId(it.titleResId))) }
        attachTouchListeners()
    }
}
