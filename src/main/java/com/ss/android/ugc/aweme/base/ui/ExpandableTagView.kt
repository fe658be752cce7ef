/*
 * A horizontal tag chip inflates its children from a layout and can animate from showing a tag
 * label to showing a "more" text with an icon. expandWithText makes the more views visible,
 * measures every child and pins the tag and more-text widths. It then runs a 300 ms animator that
 * fades the tag out, fades the more views in and widens moreContainer. The animator is kept in the
 * public animator field, and each call replaces it.
 */
package com.ss.android.ugc.aweme.base.ui

import com.ss.android.ugc.aweme.R
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.base.utils.UnitUtils

/**
 * 带有展开展示功能的 Tag View
 */
class ExpandableTagView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val tagView: TextView

    val moreView: TextView

    val moreContainer: ViewGroup

    val moreIcon: ImageView

    private val paddingDp = 4.0

    var animator: ValueAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_tag, this, true)
        tagView = findViewById(R.id.tv_tag)
        moreView = findViewById(R.id.tv_tag_view_more)
        moreContainer = findViewById(R.id.llt_tag_view_more)
        moreIcon = findViewById(R.id.iv_more)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_key_tag)
        setPadding(UnitUtils.dp2px(paddingDp), 0, UnitUtils.dp2px(paddingDp), 0)
    }

    fun expandWithText(moreText: String) {
        moreView.text = moreText
        moreView.visibility = View.VISIBLE
        moreIcon.visibility = View.VISIBLE
        // 先测量出标签、展开文字和图标的宽度
        onMeasure(
            MeasureSpec.makeMeasureSpec(1 shl 29, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
        )

        val tagViewMeasureWidth = tagView.measuredWidth
        val moreIconMeasureWidth = moreIcon.measuredWidth
        val moreTextViewMeasureWidth = moreView.measuredWidth

        // Pins these widths to the measured values, so they stay fixed while the container's width
        // changes during the animation.
        tagView.layoutParams.width = tagView.measuredWidth
        moreView.layoutParams.width = moreView.measuredWidth

        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300).apply {
            addUpdateListener { valueAnimator ->
                val progress = valueAnimator.animatedValue as Float
                tagView.alpha = 1f - progress
                moreView.alpha = progress
                moreIcon.alpha = progress
                // Interpolates from tag minus icon width at progress 0 to the more-text width at
                // 1; for example tag 100, icon 20 and more 150 give 80, then 115 at 0.5, then 150.
                moreContainer.layoutParams.width =
                    ((tagViewMeasureWidth - moreIconMeasureWidth) + (moreTextViewMeasureWidth - (tagViewMeasureWidth - moreIconMeasureWidth)) * progress).toInt()
                moreContainer.requestLayout()
            }
        }
        animator?.start()
    }

    fun setText(text: String) {
        tagView.text = text
    }
}
