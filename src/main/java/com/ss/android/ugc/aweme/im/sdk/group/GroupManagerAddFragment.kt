/*
 * Lets the user pick members of a group conversation and make them managers. Arguments supply the
 * member list type and session id, which are copied into a GroupMemberListViewModel stored under
 * its class name in the owner's store. That view model is then put into select mode 3. The title
 * bar's confirm text stays disabled until a member is selected. Submitting sends a single role
 * update when exactly one member is chosen and a batch update otherwise, and both callbacks end
 * the activity with result 227, after an error toast on failure.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.a.a.b
import com.bytedance.im.core.c.m
import com.bytedance.im.core.c.s
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.IMContact

class GroupManagerAddFragment : BaseSelectFragment() {
    var sessionId: String? = null
    override fun getLayoutRes(flag: Boolean): Int {
        return R.layout.select_fragment_add_group_manager
    }

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel {
        // Runs on whatever instance the provider returns, so a view model already stored under the
        // same key also gets this fragment's memberListType and sessionId written over its own.
        val init: GroupMemberListViewModel.() -> GroupMemberListViewModel = {
            memberLimit = this@GroupManagerAddFragment.memberListType
            groupId = this@GroupManagerAddFragment.sessionId
            this
        }
        // Only Fragment and FragmentActivity owners are accepted, and both use the same key; any
        // other LifecycleOwner throws IllegalAccessException.
        val viewModel = when (owner) {
            is Fragment -> ViewModelProviders.of(owner, provideFactory())
                    .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java)
                    .apply { init() }
            is FragmentActivity -> ViewModelProviders.of(owner, provideFactory())
                    .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java)
                    .apply { init() }
            else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
        }
        return viewModel
    }

    override fun loadMembers() {
        super.loadMembers()
        (getViewModel() as GroupMemberListViewModel).setSelectMode(3)
    }

    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            // A missing key yields 0 for the list type and null for the session id rather than
            // failing.
            memberListType = getInt("key_member_list_type")
            sessionId = getString("session_id")
        } ?: run {
            // Without arguments there is nothing to manage, so leave right away
            activity?.setResult(227)
            activity?.finish()
        }
    }

    override fun getTitle(): String {
        return getString(R.string.im_group_add_manager)
    }

    override fun updateTitleBar() {
        super.updateTitleBar()
        // Styling changes only in select mode. With zero selections the confirm text is disabled,
        // not bold and in the normal color; with one or more it is enabled, bold and in the active
        // color.
        if ((getViewModel() as GroupMemberListViewModel).isSelectMode()) {
            if ((getViewModel() as GroupMemberListViewModel).getSelectedCount() == 0) {
                view!!.findViewById<ImTextTitleBar>(R.id.title_bar).setRightText(R.string.im_confirm)
                titleBar()?.rightView?.setEnabled(false)
                titleBar()?.rightTexView?.paint?.isFakeBoldText = false
                titleBar()?.setRightTextColor(AppContextManager.getApplicationContext().resources.getColor(R.color.im_title_right_tv_normal_color))
            } else if ((getViewModel() as GroupMemberListViewModel).getSelectedCount() > 0) {
                view!!.findViewById<ImTextTitleBar>(R.id.title_bar).setRightText(R.string.im_confirm)
                view!!.findViewById<ImTextTitleBar>(R.id.title_bar).rightView.isEnabled = true
                view!!.findViewById<ImTextTitleBar>(R.id.title_bar).rightTexView.paint.isFakeBoldText = true
                view!!.findViewById<ImTextTitleBar>(R.id.title_bar).setRightTextColor(AppContextManager.getApplicationContext().resources.getColor(R.color.im_title_right_tv_active_color))
            }
        }
    }

    override fun submitManagers() {
        // If the selection list is null, nothing is submitted.
        val selectedContacts: List<IMContact?>? = (getViewModel() as GroupMemberListViewModel).selectedMembers.value
        selectedContacts?.let { submitManagers(it) }
    }

    private fun submitManagers(selectedContacts: List<IMContact?>) {
        // Each selected contact is cast to IMMember, so a null entry or a contact of another type
        // throws here.
        val selectedMembers: List<IMMember> = selectedContacts.map { contact -> contact as IMMember }
        // Exactly one member goes through the single-participant call with that member's uid. Zero
        // or several members go to the batch call, so an empty list still takes the batch path.
        if (selectedMembers.size == 1) {
            GroupManager.getInstance().updateConversationParticipantRole(sessionId, selectedMembers[0].uid, GroupRole.MANAGER.getValue(), null, SingleAddCallback(this))
        } else {
            GroupManager.getInstance().batchUpdateConversationParticipantRole(sessionId, selectedMembers, GroupRole.MANAGER.getValue(), null, BatchAddCallback(this))
        }
    }

    override fun isMultiSelectable(): Boolean {
        return false
    }

    /**
     * Uses the same result code 227 as readArguments' early exit, so the caller gets one code for
     * success, failure and missing arguments.
     */
    fun finishWithResult() {
        activity?.setResult(227)
        activity?.finish()
    }

    /**
     * Keeps a strong reference to the fragment and finishes its activity whether the role update
     * succeeds or fails. On failure it shows an error toast first.
     */
    private class SingleAddCallback(private val fragment: GroupManagerAddFragment) : b<s> {

        override fun a(response: s?) {
            fragment.finishWithResult()
        }

        override fun a(error: m?) {
            // Falls back to the application context when the fragment has no context, such as
            // after it is detached.
            GroupTips.showErrorToast(fragment.context ?: AppContextManager.getApplicationContext(), error)
            fragment.finishWithResult()
        }
    }

    /**
     * Works like SingleAddCallback, but receives the batch response type.
     */
    private class BatchAddCallback(private val fragment: GroupManagerAddFragment) : b<BatchUpdateConversationParticipantResponseBody> {

        override fun a(result: BatchUpdateConversationParticipantResponseBody?) {
            fragment.finishWithResult()
        }

        override fun a(error: m?) {
            GroupTips.showErrorToast(fragment.context ?: AppContextManager.getApplicationContext(), error)
            fragment.finishWithResult()
        }
    }
}
