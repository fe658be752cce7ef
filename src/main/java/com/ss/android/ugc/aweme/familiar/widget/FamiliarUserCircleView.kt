/*
 * Circular user item in the barrage. Only a tap on the root is handled, and it sends a
 * BarrageItemAction with mCurUser, which the caller assigns. initViews adds an alpha animation to
 * the root view through the base class. Unlike the user barrage view, this one keeps
 * BaseBarrageView's own timings.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.base.ui.CircleImageView
import com.ss.android.ugc.aweme.familiar.barrage.BarrageItemAction
import com.ss.android.ugc.aweme.familiar.barrage.BaseBarrageView
import com.ss.android.ugc.aweme.familiar.model.BarrageModel
import com.ss.android.ugc.aweme.profile.model.User

class FamiliarUserCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBarrageView<BarrageModel>(context, attrs, defStyleAttr) {

    private val mRootView = mItemView.findViewById<View>(2131170683)
    val avatarView = mRootView.findViewById<AvatarImageView>(2131169614)
    private val iconView = mRootView.findViewById<CircleImageView>(2131167428)
    var mCurUser: User? = null

    override val contentResId: Int
        get() = 2131690573

    init {
        mRootView.setOnClickListener {
            // The tap passes 2 and sends null data if mCurUser was never set.
            mActionListener?.invoke(BarrageItemAction("click_item", 2, mCurUser))
        }
    }

    override fun initViews() {
        super.initViews()
        // Called after the base setup, with 0.5f, 1f and 1000L as given.
        setupAlphaAnimation(mRootView, 0.5f, 1f, 1000L)

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
