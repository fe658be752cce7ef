package com.ss.android.ugc.aweme.notification.general.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.notice.api.report.NoticeReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct

class TabIconView(
    context: Context,
    val account: String?,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : DmtTextView(context, set, defStyle) {

    var onClick: ((List<NoticeTabStruct>) -> Unit)? = null

    init {
        setTextColor(ContextCompat.getColor(context, R.color.notice_tab_view_title))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        gravity = Gravity.CENTER
    }

    fun bindTab(tab: NoticeTabStruct) {
        text = tab.title
        val subItems = tab.subItems
        // Tabs with no sub-items open their URL directly; tabs with sub-items show an icon and
        // hand the list to onClick for a popup menu.
        if (subItems.isNullOrEmpty()) {
            setOnClickListener {
                ClickAgent.onClick(it)
                // Reports only the top-level tab title here; sub-menu clicks report again with the
                // item title.
                NoticeReporter.instance.report(account, text?.toString())
                TabHelper.openNoticeUrl(tab)
            }
        } else {
            val icon = ContextCompat.getDrawable(context, R.drawable.notice_tab_detail_icon)
            // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws nothing without them.
            icon?.setBounds(0, 0, TabHelper.dp(7), TabHelper.dp(7.5))
            setCompoundDrawables(icon, null, null, null)
            compoundDrawablePadding = TabHelper.dp(4)

            setOnClickListener {
                ClickAgent.onClick(it)
                // Does nothing if setSecondTabsMenu was never called.
                onClick?.invoke(subItems)
            }
        }
    }

    fun setSecondTabsMenu(onclick: (List<NoticeTabStruct>) -> Unit) {
        onClick = onclick
    }
}
