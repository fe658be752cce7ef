/*
 * Backs a RecyclerView of group members. The adapter keeps its own list of items. It picks a view
 * type for each item from the item's class and from whether sessionId is set, then builds one of
 * four holders for it. Lists arrive through the constructor or updateMembers, and updateMembers
 * also stores sessionId and redraws everything, so view types follow the last update. Each method
 * first asks PatchProxy using its redirect and returns the proxy's result when that reports
 * isSupported. Avatar holders subscribe to an event bus while attached, and the horizontal holder
 * uses the adapter's sessionId to bind detail, name and a click that opens the contact.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.common.DmtUiUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.model.ActionMemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.model.HeaderMemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.binder.MemberDetailBinder
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactConverter
import com.ss.android.ugc.aweme.im.service.model.IMContact

class MemberListAdapter(list: MutableList<out MemberItem>?) : RecyclerView.Adapter<BaseViewHolder<MemberItem>>() {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        // Inner classes cannot declare a companion, so their redirects are kept here.
        @JvmField
        var horizontalHolderRedirect: ChangeQuickRedirect? = null

        /**
         * Checked by UserClickListener.onClick, which is also an inner class and so cannot have a
         * companion of its own.
         */
        @JvmField
        var userClickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The adapter's own list: items from callers are copied in with addAll, so later changes to a
     * caller's list show up only after updateMembers runs again.
     */
    private val members = ArrayList<MemberItem>()

    /**
     * Set only by updateMembers. When it is null or empty, every plain member uses view type 2;
     * when it is non-empty, they use type 3.
     */
    @JvmField
    var sessionId: String? = null
    /**
     * Read only when an add holder is created, so a change reaches only holders built after it.
     */
    @JvmField
    var conversationId: String? = null

    /**
     * A null or empty list leaves the adapter empty until updateMembers is called.
     */
    init {
        if (list != null && list.isNotEmpty()) {
            members.addAll(list)
        }
    }

    /**
     * Passes a null session id, so after this call every plain member falls back to view type 2.
     */
    fun setMembers(list: MutableList<out MemberItem>?) {
        if (PatchProxy.proxy(arrayOf(list), this, patchRedirect, false, 120398).isSupported) {
            return
        }
        updateMembers(list, null)
    }

    fun updateMembers(list: MutableList<out MemberItem>?, sId: String?) {
        if (PatchProxy.proxy(arrayOf(list, sId), this, patchRedirect, false, 120396).isSupported) {
            return
        }
        // A null list is ignored entirely: sessionId and the items stay as they were and no redraw
        // happens.
        if (list == null) return
        this.sessionId = sId
        members.clear()
        members.addAll(list)
        // A full redraw is needed because a new sessionId can change the view type of every plain
        // item, not only the items that changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 120395)
        if (proxy.isSupported) return proxy.result as Int
        return members.size
    }

    // View types: 0 add, 1 remove, 2 vertical avatar, 3 horizontal avatar (with session)
    override fun getItemViewType(position: Int): Int {
        val proxy = PatchProxy.proxy(arrayOf(position), this, patchRedirect, false, 120394)
        if (proxy.isSupported) return proxy.result as Int
        // Action items are tested before header items. Any other item depends on sessionId: with
        // "" it gets 2, and with "abc" it gets 3.
        val item = members[position]
        if (item is ActionMemberItem) {
            return 1
        }
        if (item is HeaderMemberItem) {
            return 0
        }
        if (sessionId.isNullOrEmpty()) {
            return 2
        }
        return 3
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MemberItem>, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, patchRedirect, false, 120399).isSupported) return
        holder.bind(members[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MemberItem> {
        val proxy = PatchProxy.proxy(arrayOf(parent, viewType), this, patchRedirect, false, 120400)
        if (proxy.isSupported) return proxy.result as BaseViewHolder<MemberItem>
        // View type 2, and any value not listed here, falls through to the vertical avatar holder.
        return when (viewType) {
            1 -> {
                RemoveViewHolder(parent, 2131690951)
            }
            0 -> {
                AddViewHolder(parent, 2131690951, this.conversationId)
            }
            3 -> {
                HorizontalAvatarViewHolder(parent, 2131691057)
            }
            else -> AvatarViewHolder(parent, 2131690952)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<MemberItem>) {
        if (PatchProxy.proxy(arrayOf(holder), this, patchRedirect, false, 120393).isSupported) return
        super.onViewAttachedToWindow(holder)
        // HorizontalAvatarViewHolder extends AvatarViewHolder, so it registers here too, and each
        // registration is matched by the unregister on detach.
        if (holder is AvatarViewHolder) {
            holder.registerEventBus()
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<MemberItem>) {
        if (PatchProxy.proxy(arrayOf(holder), this, patchRedirect, false, 120397).isSupported) return
        super.onViewDetachedFromWindow(holder)
        if (holder is AvatarViewHolder) {
            holder.unregisterEventBus()
        }
    }

    // The layout is fixed; the passed layout id is not used.
    inner class HorizontalAvatarViewHolder(parent: ViewGroup, layoutId: Int) : AvatarViewHolder(parent, 2131691057) {

        /**
         * Assigned in initViews and written to by bind, so bind must not run before initViews or
         * the lateinit access throws.
         */
        private lateinit var detailView: TextView

        override fun initViews() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, horizontalHolderRedirect, false, 120390).isSupported) return
            super.initViews()
            detailView = itemView.findViewById(R.id.tv_member_detail)
            itemView.background = DmtUiUtils.getSelectableBackground(itemView.context)
        }

        override fun bind(item: MemberItem?, pos: Int) {
            if (PatchProxy.proxy(arrayOf(item, pos), this, horizontalHolderRedirect, false, 120392).isSupported) return
            super.bind(item, pos)
            // Detail, name and the click listener are bound only for group members that have a
            // user while sessionId is non-empty. In every other case only the base bind runs.
            if (item is GroupMemberItem && item.user != null) {
                if (sessionId.isNullOrEmpty()) return
                // Both binders receive the adapter's current sessionId together with the item.
                MemberDetailBinder.bindDetail(detailView, item, sessionId!!)
                MemberDetailBinder.bindName(
                    getNameView(),
                    item,
                    sessionId!!
                )
                setListener()
            }
        }

        private fun setListener() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, horizontalHolderRedirect, false, 120391).isSupported) return
            // A new listener is created on each qualifying bind and replaces the one set before.
            itemView.setOnClickListener(UserClickListener(this))
        }

        inner class UserClickListener(private val holder: HorizontalAvatarViewHolder) : View.OnClickListener {

            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf(v), this, userClickRedirect, false, 120389).isSupported) return
                ClickAgent.onClick(v)
                // Reads the holder's member at click time rather than at bind time, so the click
                // opens whatever item the holder shows now. A missing user does nothing.
                if (holder.member?.user == null) return
                // The user is cast to IMContact and opened with the "group_setting" source string.
                ContactConverter.openContact(holder.itemView.context, holder.member?.user!! as IMContact, "group_setting")
            }
        }

    }
}
