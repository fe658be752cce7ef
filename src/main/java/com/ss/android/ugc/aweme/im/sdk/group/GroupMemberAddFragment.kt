package com.ss.android.ugc.aweme.im.sdk.group

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * Picks contacts (the account's followings) to add to group session_id (select type 4, from the
 * member list's add entry); confirm adds the picked ones and closes with result 220, or tells of a
 * failure and stays.
 */
class GroupMemberAddFragment : BaseSelectFragment() {
    private var sessionId: String? = null
    private val listAdapter by lazy { ContactAdapter(requireActivity()) }

    override fun parseArguments() {
        super.parseArguments()
        sessionId = arguments?.getString("session_id")
    }

    override fun getLayoutId(): Int = R.layout.im_select_member_fragment

    override fun getAdapter(): BaseSelectListAdapter<IMContact> = listAdapter

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel<*> =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java).apply {
                memberLimit = selectType
            }

    override fun getTitle(): String = getString(R.string.im_group_add_members)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleBar().setTitle(getTitle())
        titleBar().setRightText(R.string.im_group_add)
        titleBar().setOnTitlebarClickListener(object : ImTextTitleBar.TitleBarClickListener {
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

    private fun titleBar(): ImTextTitleBar = requireView().findViewById(R.id.im_select_title_bar)

    override fun refreshConfirmButton() {
        titleBar().setRightTextEnabled(viewModel.getSelectedCount() > 0)
    }

    override fun onConfirmClick() {
        super.onConfirmClick()
        val id = sessionId ?: return
        val uids = viewModel.getSelectedMembers().map { it.toUidString() }
        if (uids.isEmpty()) return
        GroupManager.get().addMembers(id, uids) { group ->
            val host = activity ?: return@addMembers
            if (group == null) {
                ToastBuilder.makeToast(host, R.string.im_group_members_change_failed).show()
            } else {
                host.setResult(220)
                host.finish()
            }
        }
    }

    /** The contacts' rows; a tap picks or unpicks a contact. */
    private class ContactAdapter(owner: LifecycleOwner) : BaseSelectListAdapter<IMContact>(owner) {
        private val viewModel by lazy {
            ViewModelProvider(owner as FragmentActivity)
                .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java)
        }

        override fun onCreateSelectViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> =
            RelationMemberSelectViewHolder(parent)

        override fun getOnItemClickListener(): Function3<Int, Int, View, Unit> = { _, position, _ ->
            getItemAt(position)?.let { viewModel.toggleSelection(it) }
        }
    }
}
