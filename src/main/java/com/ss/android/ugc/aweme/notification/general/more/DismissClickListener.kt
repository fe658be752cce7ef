package com.ss.android.ugc.aweme.notification.general.more

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent

/**
 * Only closes the dialog; the click is still passed to ClickAgent first.
 */
class DismissClickListener(private val dialog: NotificationMoreDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        dialog.dismiss()
    }

}
