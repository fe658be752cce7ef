package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.TimeFormatUtils2

/**
 * Bullet of a friend's video: the author's avatar and name, an info line (" · " and when the video was
 * posted), the video's description, its relation tag (on the right, [mTagView], or under the name,
 * [mDefaultTagView]) and a follow button ([mRightView]). A click reports the author, the avatar click
 * the author too, the follow button asks to follow the author.
 */
class FamiliarDefaultBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FamiliarBaseBarrageView(context, attrs, defStyleAttr) {
    val mContext: Context = context
    val mRootView: View = mItemView.findViewById(R.id.familiar_barrage_root)
    private val mContentView: View = mRootView.findViewById(R.id.familiar_barrage_content)
    val mAvatarIv: AvatarImageView = mRootView.findViewById(R.id.live_join_fans_head)
    val mNameTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_title)
    val mInfoTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_info)
    val mDescTv: DmtTextView = mRootView.findViewById(R.id.familiar_barrage_text)
    val mDefaultTagView: BarrageTagLayout = mRootView.findViewById(R.id.familiar_barrage_default_tag)
    val mTagView: BarrageTagLayout = mRootView.findViewById(R.id.familiar_barrage_tag)
    val mRightView: View = mRootView.findViewById(R.id.familiar_barrage_follow)
    var mAuthor: User? = null

    override val contentResId: Int
        get() = R.layout.familiar_default_barrage

    init {
        mRootView.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_item", 0, mAuthor))
        }
        mRootView.setOnLongClickListener {
            mActionListener?.invoke(BarrageItemAction("long_click_item", data = mAuthor))
            true
        }
        mAvatarIv.setOnClickListener {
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

    /** Adds when [aweme] was posted to the info line; nothing when its time is not known. */
    fun appendExtraInfo(sb: StringBuilder, aweme: Aweme) {
        if (aweme.createTime > 0) {
            sb.append(TimeFormatUtils2.formatCreateTime(mContext, aweme.createTime * 1000))
        }
    }

    /** Once the bullet is laid out, its description is no wider than the line of its name and info. */
    class GlobalLayoutListener(private val view: FamiliarDefaultBarrageView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.mRootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val nameLine = view.mNameTv.width + view.mInfoTv.width
            if (nameLine > view.maxTextWidth) {
                view.mDescTv.maxWidth = nameLine
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
