package com.ss.android.ugc.aweme.notification.general.tab

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.notice.api.report.NoticeReporter
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTabStruct
import kotlin.jvm.internal.Ref

class TabMenuItemClickListener(
    private val text: String?,
    private val noticeTabStruct: NoticeTabStruct,
    private val tabItemView: TabItemView,
    private val layout: LinearLayout,
    private val iconText: String?,
    private val menu: Ref.ObjectRef<PopupWindow?>
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        NoticeReporter.instance.report(tabItemView.accountType, iconText, text)
        // The ref is empty only if clicked before the popup was created; the URL then still opens.
        menu.element?.let {
            TabMenuDismisser.dismiss(it)
        }
        TabHelper.openNoticeUrl(noticeTabStruct)
    }
}
