/*
 * Reply bullet view: finds its children under the inflated root, caps the description width, and
 * wires three listeners to mActionListener. The click sends mComment, while the long press and
 * avatar tap send mUser. No follow listener is set here, so this view sends no follow action
 * itself.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Bullet of a friend's reply: the replier's avatar and name, the reply icon and the name replied to,
 * and the reply's text. The click reports the comment, the avatar click and a long press its user.
 */
class FamiliarReplyBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FamiliarBaseBarrageView(context, attrs, defStyleAttr) {
    private val mRootView: View = mItemView.findViewById(R.id.familiar_barrage_root)
    private val mContentView: View = mRootView.findViewById(R.id.familiar_barrage_content)
    val avatarView: AvatarImageView = mRootView.findViewById(R.id.live_join_fans_head)
    val mNameTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_title)
    val mReplyIv: ImageView = mRootView.findViewById(R.id.familiar_barrage_icon)
    val mReplyNameTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_desc)
    val mDescTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_text)
    var mComment: Comment? = null
    /**
     * Read by the long-press and avatar listeners at tap time, so it can be set after
     * construction.
     */
    var mUser: User? = null

    override val contentResId: Int
        get() = R.layout.familiar_comment_barrage

    init {
        mRootView.setOnClickListener {
            // The data is the Comment here; FamiliarBarrageView's handler takes that comment's
            // user.
            mActionListener?.invoke(BarrageItemAction("click_item", 11, mComment))
        }
        mRootView.setOnLongClickListener {
            mActionListener?.invoke(BarrageItemAction("long_click_item", data = mUser))
            // Consuming the long press stops the click from firing too; with mUser null, the
            // handler falls back to the bullet item's own user.
            true
        }
        avatarView.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_head", data = mUser))
        }
        // Same starting cap as the other bullet views.
        mDescTv.maxWidth = maxTextWidth
    }

    override fun initViews() {
        super.initViews()
        bindRootView(mRootView)
        bindContentView(mContentView)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
