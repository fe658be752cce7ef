package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.View
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar

/**
 * A select page that changes the members of group session_id: the title bar's right text confirms
 * (enabled while someone is picked), back closes; confirm sends the picked uids through [change] and
 * closes with [resultCode], or tells of a failure and stays.
 */
abstract class GroupMemberChangeFragment : BaseSelectFragment() {
    protected var sessionId: String? = null

    /** The title bar's confirm text. */
    protected abstract val confirmText: Int

    /** The result the page closes with once the change is made. */
    protected abstract val resultCode: Int

    /** Makes the change of [uids] in group [id]; the callback gets the group after it, or null on failure. */
    protected abstract fun change(id: String, uids: List<String>, callback: (ImConversation?) -> Unit)

    override fun parseArguments() {
        super.parseArguments()
        sessionId = arguments?.getString("session_id")
    }

    override fun getLayoutId(): Int = R.layout.im_select_member_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar()!!.setTitle(getTitle())
        titleBar()!!.setRightText(confirmText)
        titleBar()!!.setOnTitlebarClickListener(object : ImTextTitleBar.TitleBarClickListener {
            override fun onBackClick() {
                activity?.finish()
            }

            override fun onSaveClick() {
                onConfirmClick()
            }

            override fun onMenuClick() {}

            override fun onHelpClick() {}
        })
        refreshConfirmButton()
    }

    override fun refreshConfirmButton() {
        titleBar()!!.setRightTextEnabled(viewModel.getSelectedCount() > 0)
    }

    override fun onConfirmClick() {
        super.onConfirmClick()
        val id = sessionId ?: return
        val uids = viewModel.getSelectedMembers().map { it.toUidString() }
        if (uids.isEmpty()) return
        change(id, uids) { group ->
            val host = activity ?: return@change
            if (group == null) {
                ToastBuilder.makeToast(host, R.string.im_group_members_change_failed).show()
            } else {
                host.setResult(resultCode)
                host.finish()
            }
        }
    }
}
