/*
 * Lists the account's groups from the activity-scoped GroupListViewModel, fetched by its
 * class-name key. The view model's select mode decides both how each holder is built and what a
 * tap does, and the picked groups are kept in the view model rather than in the adapter.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberSelectViewHolder
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation

/**
 * The account's groups' rows (RelationAdapterFactory's types 2, 3 and 11), over the host's
 * GroupListViewModel: while it picks (select mode 3) a tap picks or unpicks a group, at most its
 * limit; otherwise a tap opens the group's chat. showBottomSheet: the list shows in a bottom sheet.
 */
class GroupSelectListAdapter(owner: LifecycleOwner, val showBottomSheet: Boolean) : BaseSelectListAdapter<IMContact>(owner) {
    private val viewModel by lazy {
        ViewModelProvider(owner as FragmentActivity)
            .get(GroupListViewModel::class.java.name, GroupListViewModel::class.java)
    }

    /**
     * Select mode is read when a holder is created, so a holder made before the mode changes keeps
     * the class it was given.
     */
    override fun onCreateSelectViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> =
        RelationMemberSelectViewHolder(parent, if (viewModel.isSelectMode()) GroupListViewModel::class.java else null)

    override fun getOnItemClickListener(): Function3<Int, Int, View, Unit> = { _, position, view ->
        val group = getItemAt(position) as? IMConversation
        if (group != null && viewModel.isSelectMode()) {
            // A group that is already picked can always be unpicked; a new pick is refused once
            // the count reaches limit. With limit 10 and 10 picked, an eleventh group's tap only
            // shows the toast.
            if (!viewModel.getSelectedMembers().contains(group) && viewModel.getSelectedCount() >= viewModel.limit) {
                ToastBuilder.makeText(view.context, view.context.getString(R.string.im_select_group_limit, viewModel.limit)).show()
            } else {
                viewModel.toggleSelection(group)
            }
        } else if (group != null) {
            // Outside select mode a tap opens the group's chat with chat type 3 and enter method
            // my_groups.
            ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(view.context, 3, group.conversationId)
                .setEnterMethod("my_groups")
                .params)
        }
    }
}
