/*
 * Builds a divider row from a layout inflated into this LinearLayout: an optional left label above
 * a line, colored for the current color mode. Init runs two steps in order, and the second uses
 * views the first found. If PatchProxy takes the first step, the views stay null and later ?.
 * calls do nothing. XML attributes pick the label text, all-caps, and whether the line is hidden.
 */
package com.ss.android.ugc.aweme.setting.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.common.ColorModeColors
import com.bytedance.ies.dmt.ui.common.DmtUiUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/*
 * 新建一个分割线
 */


class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate with a non-null root attaches the layout to this and returns this, so rootView
     * is the Divider itself.
     */
    private var rootView: View? = null
    private var leftTextView: DmtTextView? = null
    private var dividerLine: View? = null

    init {
        if (!PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 166908).isSupported) {
            //初始化
            rootView = View.inflate(context, 2131693874, this)
            leftTextView = rootView?.findViewById<DmtTextView>(2131172063)
            dividerLine = rootView?.findViewById<View>(2131172475)
            rootView?.setBackgroundColor(ColorModeColors.getBackgroundColor(getContext()))
        }
        //初始化左侧文字
        if (!PatchProxy.proxy(arrayOf(context, attrs), this, changeQuickRedirect, false, 166904).isSupported) {
            // Indices 0, 1 and 2 below are positions in this array, not attribute ids: 0 hides the
            // line, 1 turns on all-caps, 2 is the label text.
            val ta = context.obtainStyledAttributes(attrs, intArrayOf(
                2130772673,
                2130772764,
                2130773446
            ))
            //判断是否显示线条
            if (ta.getBoolean(0, false)) {
                dividerLine?.visibility = View.GONE
            }
            dividerLine?.setBackgroundColor(ColorModeColors.getDividerColor(
                context))
            //设置背景颜色
            rootView?.setBackgroundColor(ColorModeColors.getBackgroundColor(context))
            val leftText = ta.getString(2)
            //如果获取的文字不为空
            if (!TextUtils.isEmpty(leftText)) {
                leftTextView?.setText(leftText)
                leftTextView?.setFontType(com.bytedance.ies.dmt.ui.widget.util.FontType.MEDIUM)
            } else {
                // With no label, the line gets an 8dp bottom margin instead, converted to pixels;
                // at density 2.0 that is 16px.
                leftTextView?.visibility = View.GONE
                (dividerLine?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = UIUtils.dip2Px(getContext(), 8f).toInt()
            }

            if (ta.getBoolean(1, false)) {
                leftTextView?.isAllCaps = true
            }
            leftTextView?.setTextColor(DmtUiUtils.getPrimaryTextColor(getContext()))
            // Recycling returns the TypedArray to its pool, so ta must not be read after this.
            ta.recycle()
        }
    }

    /**
     * Only replaces the text and leaves the visibility set in init alone, so a label hidden for
     * empty XML text stays hidden.
     */
    fun setLeftText(charSequence: CharSequence) {
        if (PatchProxy.proxy(arrayOf(charSequence), this, changeQuickRedirect, false, 166905).isSupported) {
            return
        }
        leftTextView?.setText(charSequence)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
