package com.ss.android.ugc.aweme.notification.view.toast

import android.content.Context
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException

/** The notification pages' error toasts. */
object NotificationToaster {
    /** Toasts the server's message of [exceptionWrapper], or the text [errorLabelResId] when it has none. */
    @JvmStatic
    fun show(context: Context, exceptionWrapper: Throwable, errorLabelResId: Int) {
        val message = (exceptionWrapper as? ApiException)?.errorMsg
        DmtToast.makeNegativeToast(context, if (message.isNullOrEmpty()) context.getString(errorLabelResId) else message).show()
    }
}
