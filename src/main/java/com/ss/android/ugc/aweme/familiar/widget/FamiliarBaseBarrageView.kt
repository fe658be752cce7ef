/*
 * Fixes barrage timing on top of BaseBarrageView. Each item translates over 8000 ms and fades in
 * and out over 500 ms each. Subclasses supply only their layout and bindings.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.familiar.barrage.BaseBarrageView
import com.ss.android.ugc.aweme.familiar.model.BarrageModel

abstract class FamiliarBaseBarrageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseBarrageView<BarrageModel>(context, attrs, defStyleAttr) {

    /**
     * These are constant getters, so every instance shares the same timing.
     */
    override val translationDuration: Long
        get() = 8000L

    override val barrageFadeInDuration: Long
        get() = 500L

    override val barrageFadeOutDuration: Long
        get() = 500L

}
