/*
 * Shows the remove entry of the member list. When the entry belongs to an action item with a
 * session, tapping it starts group-member selection. The item's manage mode picks the list type
 * and the request code that are passed to MemberListNavigator.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.model.ActionMemberItem
import com.ss.android.ugc.aweme.im.sdk.utils.TouchAnimHelper.AlphaAnimTouchHandle

// The layout is fixed; the passed layout id is not used.
class RemoveViewHolder(parent: ViewGroup, layoutId: Int) : BaseViewHolder<MemberItem>(parent, R.layout.im_group_members_remove_member_item) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var removeView: ImageView
    private lateinit var alphaAnimTouchHandle: AlphaAnimTouchHandle

    override fun initViews() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 120403).isSupported) return
        super.initViews()
        removeView = itemView.findViewById(R.id.iv_member_action)
        removeView.setImageResource(R.drawable.iminvite_member_ic_delete_grey)
    }

    /**
     * Uses removeView, so initViews must have run first; otherwise the lateinit access throws.
     */
    override fun initTouchHandle() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 120404).isSupported) {
            return
        }
        alphaAnimTouchHandle = AlphaAnimTouchHandle.obtain()
        alphaAnimTouchHandle.attachViews(removeView)
    }

    override fun bind(o: MemberItem?, pos: Int) {
        if (PatchProxy.proxy(arrayOf(o, pos), this, patchRedirect, false, 120405).isSupported) return
        super.bind(o, pos)
        // Items that are not ActionMemberItem, or whose sessionId is null or empty, get no click
        // listener here.
        if (o is ActionMemberItem) {
            if (o.sessionId.isNullOrEmpty()) return
            removeView.setOnClickListener(RemoveClickListener(o))
        }
    }

    /**
     * A nested, not inner, class, so it holds only the item and no reference to a holder or
     * adapter.
     */
    class RemoveClickListener(private val item: MemberItem) : View.OnClickListener {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 120402).isSupported) return
            ClickAgent.onClick(v)
            // Smart-casts item for the lines below. In the code shown, the listener is only built
            // in bind after the type check, so the cast gets an ActionMemberItem.
            item as ActionMemberItem
            // Arguments: member list type, session id, request code
            if (item.isManageMode) {
                MemberListNavigator.startMemberSelect(
                    10,
                    item.sessionId,
                    228
                )
            } else {
                MemberListNavigator.startMemberSelect(
                    5,
                    item.sessionId,
                    221
                )
            }
        }
    }
}
