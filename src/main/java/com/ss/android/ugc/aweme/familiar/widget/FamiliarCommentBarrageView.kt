/*
 * Barrage item that shows a comment. It finds its child views inside the base class's mItemView
 * and turns touches into BarrageItemAction events for mActionListener. A tap on the item carries
 * the current comment, a tap on the avatar carries that comment's user, and a long press carries
 * no data. The caller assigns comment, and the listener stays silent while mActionListener is
 * null.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.familiar.barrage.BaseBarrageView
import com.ss.android.ugc.aweme.familiar.model.BarrageModel

class FamiliarCommentBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBarrageView<BarrageModel>(context, attrs, defStyleAttr) {

    /**
     * mItemView must already exist when these initializers run, since every lookup below starts
     * from mRootView.
     */
    private val mRootView = mItemView.findViewById<View>(2131170683)
    private val mContentView = mRootView.findViewById<View>(2131166269)
    val avatarView = mRootView.findViewById<AvatarImageView>(2131169614)
    val mReplyNameTv = mRootView.findViewById<DmtTextView>(2131171874)
    val mReplyIv = mRootView.findViewById<ImageView>(2131173375)
    val mNameTv = mRootView.findViewById<DmtTextView>(2131173372)
    var comment: Comment? = null
    val mDescTv = mRootView.findViewById<DmtTextView>(2131166504)

    override val contentResId: Int
        get() = 2131690571

    init {
        mRootView.setOnLongClickListener {
            mActionListener?.invoke(BarrageItemAction("long_click_item"))
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }
        mRootView.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_item", 1, comment))
        }
        avatarView.setOnClickListener {
            // Before a comment is bound, comment?.user sends null as the data.
            mActionListener?.invoke(BarrageItemAction("click_head", data = comment?.user))
        }
        // Caps the description width at the base class's maxTextWidth.
        mDescTv.maxWidth = maxTextWidth
    }

    /**
     * Base setup runs first, then the root and content views are handed to the base class.
     */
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
