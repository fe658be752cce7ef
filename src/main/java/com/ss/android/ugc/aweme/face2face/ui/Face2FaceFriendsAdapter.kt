/*
 * Shows a RecyclerView list of face-to-face invite users, in which two fixed sentinel entries mark
 * a blank header row and a short blank footer row. The caller fills items and must insert the
 * exact headerItem and footerItem instances for those rows to appear. getItemViewType picks a row
 * type from them, onCreateViewHolder builds a holder for that type, and onBindViewHolder fills
 * only user rows. Each overridden method first asks the Robust PatchProxy and returns the patch
 * result when the patch supports the call.
 */
package com.ss.android.ugc.aweme.face2face.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.widget.recyclerview.RecyclerViewUtils
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser
import com.ss.android.ugc.aweme.face2face.ui.viewholder.Face2FaceUserViewHolder
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.LayoutUtils

/**
 * The constructor viewType only matters when it equals VIEW_TYPE_HEADER_ITEM; then every
 * non-sentinel row uses VIEW_TYPE_HEADER_ITEM_USER_VIEW.
 */
open class Face2FaceFriendsAdapter(private val viewType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigning a sentinel after it was put into items stops that row being recognised, because
     * items still holds the old instance.
     */
    var headerItem: Face2FaceInviteUser = Face2FaceInviteUser()
    var footerItem: Face2FaceInviteUser = Face2FaceInviteUser()

    init {
        // When a patch supports this call, the nicknamed users are never attached to the
        // sentinels.
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 95198).isSupported) {
            val headerUser: User = User()
            headerUser.nickname = "header"
            headerItem.setUser(headerUser)

            val footerUser: User = User()
            footerUser.nickname = "footer"
            footerItem.setUser(footerUser)
        }
    }

    /**
     * Read directly by getItemCount and the bind methods, so any change needs a matching notify
     * call on the adapter.
     */
    var items: MutableList<Face2FaceInviteUser> = mutableListOf<Face2FaceInviteUser>()
    /**
     * Handed to each user holder when it is created, so set it before the list first lays out;
     * holders made earlier keep the old listener.
     */
    var itemClickListener: ItemClickListener? = null

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 95197)
        if (result.isSupported) return result.result as Int
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 95194)
        if (result.isSupported) return result.result as Int
        // Header and footer are recognised by identity, not by equality.
        return when {
            // For example, with constructor viewType VIEW_TYPE_HEADER_ITEM and items [headerItem,
            // user, footerItem], positions 0, 1 and 2 give 0xFF01, 0xFF02 and 0xFF04; with any
            // other constructor viewType the middle row gets the RecyclerView default type
            // instead.
            items[position] === headerItem -> {
                VIEW_TYPE_HEADER_ITEM
            }
            items[position] === footerItem -> {
                VIEW_TYPE_FOOTER_ITEM
            }
            else -> {
                when (viewType) {
                    VIEW_TYPE_HEADER_ITEM -> VIEW_TYPE_HEADER_ITEM_USER_VIEW
                    else -> super.getItemViewType(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 95193).isSupported) {
            return
        }
        // Header and footer rows have nothing to fill; a user holder receives its item and
        // position.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER_ITEM -> {
            }
            VIEW_TYPE_HEADER_ITEM_USER_VIEW -> {
                (holder as Face2FaceUserViewHolder).bind(items[position], position)
            }
            VIEW_TYPE_FOOTER_ITEM -> {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position, payloads), this, changeQuickRedirect, false, 95196).isSupported) {
            return
        }
        // An empty payload list means a full rebind; otherwise only the first payload is used, it
        // must be a Bundle, and only user-view rows apply it as a follow-status update.
        if (CollectionUtils.isEmpty(payloads)) {
            onBindViewHolder(holder, position)
        } else {
            if (getItemViewType(position) == VIEW_TYPE_HEADER_ITEM_USER_VIEW) {
                (holder as Face2FaceUserViewHolder).updateFollowStatus(items[position], payloads[0] as Bundle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 95195)
        if (result.isSupported) return result.result as RecyclerView.ViewHolder
        return when (viewType) {
            // The header is a bare View with no content.
            VIEW_TYPE_HEADER_ITEM -> {
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            }
            VIEW_TYPE_HEADER_ITEM_USER_VIEW -> {
                Face2FaceUserViewHolder(LayoutInflater.from(parent.context).inflate(com.ss.android.ugc.aweme.R.layout.face_2_face_user_view_holder_layout, parent, false), itemClickListener)
            }
            VIEW_TYPE_FOOTER_ITEM -> {
                // The footer is a blank view that LayoutUtils builds with height 12.
                val view: View = LayoutUtils.createHeaderViewWithHeight(parent.context, 12)
                object : RecyclerView.ViewHolder(view) {}
            }
            else -> {
                Face2FaceUserViewHolder(LayoutInflater.from(parent.context).inflate(com.ss.android.ugc.aweme.R.layout.face_2_face_user_view_holder_layout, parent, false), itemClickListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder), this, changeQuickRedirect, false, 95200).isSupported) {
            return
        }
        super.onViewDetachedFromWindow(holder)
        // Stops any running animation on the departing view before handing it to
        // RecyclerViewUtils.sayByeToItem.
        holder.itemView.clearAnimation()
        RecyclerViewUtils.sayByeToItem(holder.itemView)
    }

    /**
     * Implemented by the hosting screen; the adapter only hands it to user holders and never calls
     * it itself.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, inviteUser: Face2FaceInviteUser, position: Int)
    }

    companion object {
        // Set by the Robust hot-fix runtime when a patch is loaded.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Three distinct type ids; the code compares them only against each other.
         */
        const val VIEW_TYPE_HEADER_ITEM = 0xFF01
        const val VIEW_TYPE_HEADER_ITEM_USER_VIEW = 0xFF02
        const val VIEW_TYPE_FOOTER_ITEM = 0xFF04
    }
}
