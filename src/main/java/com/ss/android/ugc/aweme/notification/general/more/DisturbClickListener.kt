package com.ss.android.ugc.aweme.notification.general.more

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import com.ss.android.ugc.aweme.notification.disturb.DisturbManager

class DisturbClickListener(
    private val dialog: NotificationMoreDialog,
    private val noticeItem: NoticeItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        dialog.dismiss()
        // Sends the inverse of the item's current state: 0 when already disturbed, 1 otherwise.
        // The dialog is dismissed first, so it closes whether or not the request succeeds.
        DisturbManager.instance.updateDisturb(noticeItem.mAid, if (noticeItem.isDisturbed) 0 else 1)
            .subscribe(DisturbAcceptConsumer.instance, DisturbErrorConsumer.instance)
    }

}
