/*
 * Barrage item showing a user, using FamiliarBaseBarrageView's fixed timings. A tap on the item, a
 * long press and a tap on the avatar each send a BarrageItemAction carrying mCurUser. The caller
 * assigns mCurUser, and it is null until then.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.profile.model.User

class FamiliarUserBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FamiliarBaseBarrageView(context, attrs, defStyleAttr) {
    val mRootView = mItemView.findViewById<View>(2131170683)
    val ivAvatar: AvatarImageView = mRootView.findViewById(2131169614)
    val tvContent: DmtTextView = mRootView.findViewById(2131171823)
    var mCurUser: User? = null

    override val contentResId: Int
        get() = 2131690588

    init {
        mRootView.setOnClickListener {
            // The item tap passes 12, where the comment view passes 1 and the circle view passes
            // 2.
            mActionListener?.invoke(BarrageItemAction("click_item", 12, mCurUser))
        }
        mRootView.setOnLongClickListener {
            mActionListener?.invoke(BarrageItemAction("long_click_item", data = mCurUser))
            // Consumes the long press so it is not followed by a tap event.
            true
        }
        ivAvatar.setOnClickListener {
            mActionListener?.invoke(BarrageItemAction("click_head", data = mCurUser))
        }
        // Keeps the content text within the base class's maxTextWidth.
        tvContent.maxWidth = maxTextWidth
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
