package com.ss.android.ugc.aweme.im.sdk.relations.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.RelationMemberSelectViewHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * The contacts' rows of a pick-contacts page (RelationAdapterFactory's types 0, 4, 8 and 12), over
 * the host's RelationMemberListViewModel: a tap picks or unpicks the contact; in select mode (a
 * single pick, type 8) the tapped contact becomes the only one picked. showBottomSheet: the list
 * shows in a bottom sheet.
 */
class RelationMemberListAdapter @JvmOverloads constructor(
    owner: LifecycleOwner,
    val showBottomSheet: Boolean = false
) : BaseSelectListAdapter<IMContact>(owner) {
    var isSelectMode = false

    private val viewModel by lazy {
        ViewModelProvider(owner as FragmentActivity)
            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java)
    }

    override fun onCreateSelectViewHolder(parent: ViewGroup, viewType: Int): BaseSelectViewHolder<IMContact> =
        RelationMemberSelectViewHolder(parent)

    override fun getOnItemClickListener(): Function3<Int, Int, View, Unit> = { _, position, _ ->
        getItemAt(position)?.let {
            if (isSelectMode) {
                viewModel.selectedMembers.value = listOf(it)
            } else {
                viewModel.toggleSelection(it)
            }
        }
    }
}
