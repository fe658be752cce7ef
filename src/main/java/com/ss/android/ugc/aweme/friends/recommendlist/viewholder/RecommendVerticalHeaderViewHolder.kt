/*
 * Builds the column header's views in code: the invite entries, then a face-to-face row of a
 * weighted title and a button, then a divider one pixel high. Each click listener class holds the
 * holder and opens its page from the holder's context, which it casts to Activity where the
 * service needs one; the binder attaches the listeners. Every entry goes through
 * FriendsService2.instance with the source find_friends.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.friends.service.FriendsService2

/**
 * The recommended list's row for the add-friends header laid out in a column (view type 6): find friends from the contacts,
 * invite them from WeChat or QQ ([addFriendsView]), and add friends face to face; [RecommendVerticalHeaderViewHolderBinder]
 * binds them. The list's view model makes no such item yet.
 */
class RecommendVerticalHeaderViewHolder(parent: ViewGroup) : JediSimpleViewHolder<Any>(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    /**
     * A WRAP_CONTENT height lets the column grow with the views that init adds.
     */
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    val addFriendsView = AddFriendsView(itemView.context)
    val addFriendLayout = LinearLayout(itemView.context)
    // face2FaceLayout is the same view as addFriendLayout, so a click listener set on either one
    // covers the whole face-to-face row.
    val face2FaceLayout: View = addFriendLayout
    val face2FaceTitle = TextView(itemView.context)
    val face2FaceButton = TextView(itemView.context).apply { setText(R.string.friends_more_face2face) }
    val divideLine = View(itemView.context)

    init {
        val root = itemView as LinearLayout
        root.addView(addFriendsView)
        // A width of 0 with weight 1 gives the title all the row's width that the button does not
        // take, so the button sits at the row's end.
        addFriendLayout.addView(face2FaceTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addFriendLayout.addView(face2FaceButton)
        root.addView(addFriendLayout)
        // The divider is one pixel high and added last, so it closes the header.
        root.addView(divideLine, ViewGroup.LayoutParams.MATCH_PARENT, 1)
    }

    /** The header's entries: the contacts, WeChat and QQ. */
    class AddFriendsView(context: Context) : LinearLayout(context) {
        private val contacts = entry(R.string.recommend_contact_check)
        private val weChat = entry(R.string.friends_invite_weixin)
        private val qq = entry(R.string.friends_invite_qq)

        init {
            orientation = VERTICAL
        }

        /**
         * Each entry adds itself to the layout when its field is initialised, so the entries
         * appear in declaration order: contacts, WeChat, QQ.
         */
        private fun entry(text: Int) = TextView(context).apply { setText(text) }.also { addView(it) }

        fun setAddContactsFriendsClickListener(listener: OnClickListener) = contacts.setOnClickListener(listener)

        fun setAddWeChatFriendsClickListener(listener: OnClickListener) = weChat.setOnClickListener(listener)

        fun setAddQQFriendsClickListener(listener: OnClickListener) = qq.setOnClickListener(listener)
    }

    /** Opens the contacts' users ([FriendsService2.enterContactActivity]). */
    class AddContactsFriendsClickListener(private val holder: RecommendVerticalHeaderViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            // The callback is an empty lambda, so nothing runs here when the service calls it
            // back.
            FriendsService2.instance.enterContactActivity(holder.itemView.context as Activity) {}
        }
    }

    class AddWeChatFriendsClickListener(private val holder: RecommendVerticalHeaderViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            // The channel key "weixin" selects WeChat; the QQ listener differs only in passing
            // "qq".
            FriendsService2.instance.inviteFriendsByChannel("weixin", holder.itemView.context as Activity, "find_friends")
        }
    }

    class AddQQFriendsClickListener(private val holder: RecommendVerticalHeaderViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            FriendsService2.instance.inviteFriendsByChannel("qq", holder.itemView.context as Activity, "find_friends")
        }
    }

    /** Opens add friends face to face. */
    class Face2FaceLayoutClickListener(private val holder: RecommendVerticalHeaderViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            FriendsService2.instance.startFace2FacePermissionActivity(holder.itemView.context, "find_friends")
        }
    }

    // Does the same as Face2FaceLayoutClickListener, so the button and the row open the same page.
    class Face2FaceButtonClickListener(private val holder: RecommendVerticalHeaderViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            FriendsService2.instance.startFace2FacePermissionActivity(holder.itemView.context, "find_friends")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
