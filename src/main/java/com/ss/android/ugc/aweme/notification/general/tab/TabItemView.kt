package com.ss.android.ugc.aweme.notification.general.tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.bytedance.ies.dmt.ui.util.ScreenUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.notice.api.report.NoticeReporter
import kotlin.jvm.internal.Ref

class TabItemView constructor(
    context: Context,
    val accountType: String?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tabIconView = TabIconView(context, accountType).apply {
        setSecondTabsMenu { subItems ->
            val text = text?.toString()
            NoticeReporter.instance.report(accountType, text?.toString())
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.layout_notification_tab_menu, null, false)
            val container = view.findViewById<LinearLayout>(R.id.ll_single_tab_menu_container)
            // Filled in once the popup exists; the item listeners read it on click
            val menu = Ref.ObjectRef<PopupWindow?>()
            subItems.forEachIndexed { index, tab ->
                if (index != 0) {
                    val tmp = View(container.context)
                    tmp.setBackgroundColor(Color.parseColor("#1FFFFFFF"))
                    container.addView(tmp, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(0.5)))
                }

                val tmp = SingleTabItemMenu.newItemInstance(container).apply {
                    setText(tab.title)
                }
                tmp.setOnClickListener(TabMenuItemClickListener(tab.title, tab, this@TabItemView, container, text, menu))
                container.addView(tmp)
            }
            // The menu matches this tab's width, so it must already be laid out; before layout the
            // width is 0.
            val menuWidth = this@TabItemView.width
            // Measured before the PopupWindow exists because its height must be known up front; it
            // is capped at the screen height minus the tab height.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(menuWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(view.context) - this@TabItemView.height, View.MeasureSpec.AT_MOST)
            )
            val menuHeight = view.measuredHeight
            menu.element = PopupWindow(view, menuWidth, menuHeight).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Focusable plus outside-touchable lets a tap outside or back dismiss the popup.
                isFocusable = true
                isOutsideTouchable = true
                animationStyle = R.style.NoticeShowAnimation
            }
            // Negative offset lifts the popup from below the anchor to above it: its own height,
            // plus the tab height, plus a 16 dp gap. E.g. menu 120, tab 48, gap 16 gives -184 px.
            val offsetY = -menuHeight - this@TabItemView.height - TabHelper.dp(16)
            menu.element?.showAsDropDown(this@TabItemView, 0, offsetY)
        }
    }

    init {
        addView(tabIconView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        gravity = Gravity.CENTER
    }
}
