package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.R

/** Bullet of a relation entry; nothing is bound to it, it keeps its place in the bullets' turn. */
class FamiliarRelationBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FamiliarBaseBarrageView(context, attrs, defStyleAttr) {

    override val contentResId: Int
        get() = R.layout.familiar_relation_barrage

    override fun initViews() {
        super.initViews()
        bindRootView(mItemView)
    }
}
