package com.ss.android.ugc.aweme.im.sdk.relations.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * A contact row of the pick-contacts list: avatar and name, with the check mark while the contact
 * is among the selected contacts of the host's [viewModelClass] list (no mark without one). A tap on the row is handed on
 * as view type 0.
 */
open class RelationMemberSelectViewHolder(
    parent: ViewGroup,
    private val viewModelClass: Class<out BaseMemberListViewModel>? = RelationMemberListViewModel::class.java
) : BaseSelectViewHolder<IMContact>(
    LayoutInflater.from(parent.context).inflate(R.layout.im_item_relation_select_contact, parent, false)
) {
    private val nameTv: TextView = itemView.findViewById(R.id.familiar_barrage_desc)
    private val checkIv: View = itemView.findViewById(R.id.im_relation_select)

    init {
        itemView.setOnClickListener { onItemClickListener?.invoke(0, adapterPosition, it) }
    }

    override fun bind(item: IMContact, previous: IMContact?, position: Int) {
        RemoteImageLoader.load(mAvatarIv, item.displayAvatar)
        nameTv.text = item.displayName
        val modelClass = viewModelClass
        if (modelClass == null) {
            checkIv.visibility = View.GONE
            return
        }
        val viewModel = (itemView.context as? FragmentActivity)?.let {
            ViewModelProviders.of(it).get(modelClass.name, modelClass)
        }
        checkIv.visibility = View.VISIBLE
        checkIv.isSelected = viewModel?.getSelectedMembers()?.contains(item) == true
        checkIv.alpha = if (checkIv.isSelected) 1f else 0.2f
    }
}
