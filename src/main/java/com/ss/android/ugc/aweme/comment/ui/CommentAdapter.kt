/*
 * Binds each Comment of the comment list into a comment_item row and sends the row's taps back to
 * the CommentListFragment that owns the adapter. diggComment handles a like, deleteComment a
 * delete, and isOwnComment decides whether the delete button shows. The base adapter holds the
 * items (mItems) and adds the load-more footer, so this class only creates and binds the comment
 * rows.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.common.adapter.BaseEmptyHasMoreAdapter
import com.ss.android.ugc.aweme.i18n.CountFormatter
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

/** The comments of the comment list, with the list's load-more footer. */
class CommentAdapter(private val list: CommentListFragment) : BaseEmptyHasMoreAdapter<Comment>() {
    /**
     * Every comment row uses the same holder, so viewType is ignored.
     */
    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.comment_item, parent, false))

    /**
     * The cast holds because onCreateBasicViewHolder only makes CommentViewHolder, and position
     * indexes mItems directly.
     */
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommentViewHolder).bind(mItems[position])
    }

    /** One comment: the commenter's avatar and name (a tap opens the profile), the text, its likes. */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: RemoteImageView = itemView.findViewById(R.id.comment_item_avatar)
        private val name: TextView = itemView.findViewById(R.id.comment_item_name)
        private val text: TextView = itemView.findViewById(R.id.comment_item_text)
        private val digg: View = itemView.findViewById(R.id.comment_item_digg)
        private val diggCount: TextView = itemView.findViewById(R.id.comment_item_digg_count)
        private val delete: View = itemView.findViewById(R.id.comment_item_delete)

        /**
         * Holders are reused, so each bind sets every text, visibility and listener again and
         * replaces those of the comment the row showed before.
         */
        fun bind(comment: Comment) {
            val user = comment.user
            name.text = UserDisplayUtils.getDisplayName(user)
            RemoteImageLoader.loadImage(avatar, user?.avatarThumb)
            // A non-empty replyToUserName puts the text through the comment_item_reply format,
            // with the name and the text as its two arguments; a null or empty name shows the
            // plain text.
            text.text = if (comment.replyToUserName.isNullOrEmpty()) comment.text
                else itemView.context.getString(R.string.comment_item_reply, comment.replyToUserName, comment.text)
            // The selected state mirrors isUserDigged; the click captures this comment, and
            // diggComment flips that flag once the server answers.
            digg.isSelected = comment.isUserDigged
            diggCount.text = CountFormatter.formatCount(comment.diggCount)
            digg.setOnClickListener { list.diggComment(comment) }
            // GONE rather than INVISIBLE, so another user's comment leaves no gap where the button
            // would be.
            delete.visibility = if (list.isOwnComment(comment)) View.VISIBLE else View.GONE
            delete.setOnClickListener { list.deleteComment(comment) }
            val openProfile = View.OnClickListener {
                // With no user, or an empty uid, the tap does nothing; the !! is reached only
                // after that check.
                if (!user?.uid.isNullOrEmpty()) SmartRouter.buildRoute(itemView.context, "aweme://user/profile/${user!!.uid}").open()
            }
            avatar.setOnClickListener(openProfile)
            name.setOnClickListener(openProfile)
        }
    }
}
