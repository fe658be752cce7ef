/*
 * Declares an adapter over RecommendAwemeItem. Subclasses must supply a setter for the click
 * listener and a way to mark one position as selected.
 */
package com.ss.android.ugc.aweme.friends.adapter

import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.friends.listener.RecommendAwemeClickListener
import com.ss.android.ugc.aweme.profile.model.RecommendAwemeItem

abstract class IRecommendAwemeAdapter : BaseAdapter<RecommendAwemeItem>() {

    abstract fun setListener(recommendAwemeClickListener: RecommendAwemeClickListener)

    abstract fun selectPosition(i: Int)
}
