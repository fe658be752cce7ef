/*
 * Shows a group invite dialog for one conversation on the activity currently in front. When
 * called, it returns early if there is no current activity or the conversation id is empty. It
 * builds the command-invite dialog unless that experiment reports itself disabled.
 */
package com.ss.android.ugc.aweme.im.sdk

import androidx.appcompat.app.AppCompatDialog
import com.bytedance.ies.ugc.appcontext.AppContextHolder
import com.ss.android.ugc.aweme.im.sdk.abtest.GroupCommandInviteDialogExperiment
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupCommandInviteDialog
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupInviteDialog
import java.util.concurrent.Callable

/**
 * 在当前 Activity 上显示群邀请弹窗，口令邀请实验关闭时使用普通邀请弹窗
 * [conversationId] 为空时不显示
 */
class ShowGroupInviteDialogTask(private val conversationId: String) : Callable<Unit> {

    override fun call() {
        // Returning here means no dialog is built when no activity is available to host it.
        val context =
            AppContextHolder.getCurrentActivity() ?: return
        if (conversationId.isNotEmpty()) {
            // Both dialog types receive identical arguments, so switching the experiment changes
            // only which dialog class is shown.
            val dialog: AppCompatDialog = if (GroupCommandInviteDialogExperiment.isDisable()) {
                GroupInviteDialog(
                    context,
                    2,
                    1,
                    conversationId
                )
            } else {
                GroupCommandInviteDialog(
                    context,
                    2,
                    1,
                    conversationId
                )
            }
            dialog.show()
        }
    }
}
