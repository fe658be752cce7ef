/*
 * Displays IMUser items through BaseDiffableAdapter. Each row gets a FollowMemberHeadViewHolder
 * built with the adapter's lifecycle owner, and the user at its position is bound into it. Both
 * overrides first let Robust PatchProxy take over the call.
 */
package com.ss.android.ugc.aweme.im.sdk.group.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.arch.adpater.BaseDiffableAdapter
import com.ss.android.ugc.aweme.im.service.model.IMUser

class FollowMemberHeadListAdapter(
    val owner: LifecycleOwner
) : BaseDiffableAdapter<FollowMemberHeadViewHolder, IMUser>() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val patchRedirect = PatchProxy.proxy(
            arrayOf(holder, position),
            this,
            quickRedirect,
            false,
            121023
        )
        if (patchRedirect.isSupported) return
        // Holders of any other type are left unbound. A position without an item also skips
        // setModel, so the holder keeps whatever it showed before.
        when (holder) {
            is FollowMemberHeadViewHolder -> {
                getItemAt(position)?.let {
                    holder.setModel(it)
                }
            }
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val patchRedirect = PatchProxy.proxy(
            arrayOf(parent, viewType),
            this,
            quickRedirect,
            false,
            121024
        )
        return if (patchRedirect.isSupported) patchRedirect.result as RecyclerView.ViewHolder else {
            // The viewType is ignored, so every row gets the same holder type, and that holder
            // receives owner.
            FollowMemberHeadViewHolder(owner, parent)
        }
    }
}
