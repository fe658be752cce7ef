/*
 * Bullet view that finds its children inside the inflated item and wires four listeners, each
 * sending a BarrageItemAction with mAuthor to mActionListener. It also caps the description width.
 * Field initializers run in order after the base constructor, so mItemView must already hold the
 * layout named by contentResId. initViews then registers the root and content with the base class.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.base.ui.TagLayout
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Bullet of a friend's video with its labels: the author's avatar and name, a divider, the
 * description, the video's labels ([mLabelLayout]), its relation tag and a follow button
 * ([mRightView]). Clicks report the author as the default bullet's do.
 */
class FamiliarLabelBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FamiliarBaseBarrageView(context, attrs, defStyleAttr) {
    val mContext: Context = context
    /**
     * Every child below is found under this root; a missing id yields null, and the non-null
     * property types then throw during construction.
     */
    private val mRootView: View = mItemView.findViewById(R.id.familiar_barrage_root)
    private val mContentView: View = mRootView.findViewById(R.id.familiar_barrage_content)
    val avatarView: AvatarImageView = mRootView.findViewById(R.id.live_join_fans_head)
    val mNameTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_title)
    val mDividerTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_divider)
    val mDescTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_text)
    val mLabelLayout: TagLayout = mRootView.findViewById(R.id.familiar_barrage_labels)
    val mTagView: BarrageTagLayout = mRootView.findViewById(R.id.familiar_barrage_tag)
    val mRightView: View = mRootView.findViewById(R.id.familiar_barrage_follow)
    /**
     * Listeners read it at tap time, so setting it after construction takes effect; a null author
     * still fires each action, with null data.
     */
    var mAuthor: User? = null

    override val contentResId: Int
        get() = R.layout.familiar_label_barrage

    init {
        mRootView.setOnClickListener {
            // Only the click action passes 10 as its second argument; the others leave it at its
            // default.
            mActionListener?.invoke(BarrageItemAction("click_item", 10, mAuthor))
        }
        mRootView.setOnLongClickListener {
            mActionListener?.invoke(BarrageItemAction("long_click_item", data = mAuthor))
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
        avatarView.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_head", data = mAuthor))
        }
        mRightView.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_follow", data = mAuthor))
        }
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
