/*
 * Shows one contact row whose only wired interaction is its avatar. Tapping the avatar reports
 * view type 1 and the holder's adapter position to the inherited onItemClickListener, and bind
 * fills the avatar from the contact. Both entry points first let PatchProxy take over if a patch
 * supports them.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.relations.viewholder.BaseSelectViewHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact

class SearchViewHolder(
    parent: ViewGroup
) : BaseSelectViewHolder<IMContact>(
    LayoutInflater.from(parent.context).inflate(
        2131691056,
        parent,
        false
    )
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // The click is recorded by ClickAgent before being forwarded; when no listener is set,
        // nothing else happens.
        mAvatarIv.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf(view),
                        this,
                        changeQuickRedirect,
                        false,
                        124205
                    ).isSupported
                ) {
                    return
                }
                ClickAgent.onClick(view)
                // adapterPosition is read at tap time, so it reflects the row's current place in
                // the adapter.
                onItemClickListener?.invoke(
                    1,
                    adapterPosition,
                    view
                )
            }
        })
    }

    override fun bind(
        item: IMContact,
        previous: IMContact?,
        position: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    item,
                    previous,
                    position
                ), this, changeQuickRedirect, false, 124206
            ).isSupported
        ) {
            return
        }
        // bindAvatar runs first, and RemoteImageLoader then loads item.displayAvatar into the same
        // view, so its request is issued last.
        GroupManager.get().bindAvatar(mAvatarIv, item)
        RemoteImageLoader.load(mAvatarIv, item.displayAvatar)
    }
}
