package com.ss.android.ugc.aweme.im.sdk.relations.viewholder

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * A contact row of a list that tells which contacts are already members: avatar and name, and the
 * check mark on a contact among [getMembers] (the members its host's view model holds).
 */
abstract class RelationMemberViewHolder(protected val parent: ViewGroup) : RelationMemberSelectViewHolder(parent, null) {
    /** The host's view model, null when it has none. */
    abstract fun getViewModel(): BaseMemberListViewModel?

    /** The same view model under its other name. */
    val memberViewModel: BaseMemberListViewModel?
        get() = getViewModel()

    /** The members that a row is told against; none by default. */
    open fun getMembers(): List<IMContact>? = null

    override fun bind(item: IMContact, previous: IMContact?, position: Int) {
        super.bind(item, previous, position)
        val isMember = getMembers()?.any { it.toUidString() == item.toUidString() } == true
        itemView.findViewById<View>(R.id.im_relation_select).apply {
            visibility = if (isMember) View.VISIBLE else View.GONE
            isSelected = isMember
        }
    }
}
