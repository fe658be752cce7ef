/*
 * Sets hasScrolled in the fragment's listState the first time the user starts dragging the
 * recommended list by hand.
 */
package com.ss.android.ugc.aweme.recommend

import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 推荐用户列表滚动监听器
 * 负责监听用户在推荐列表中的滚动行为，标记用户是否有手动滚动
 */
class RecommendUserScrollListener(private val fragment: RecommendUserModalViewFragment) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(recyclerView, newState), this, changeQuickRedirect, false, 162743).isSupported) {
            return
        }
        // Only the dragging state sets the flag, while idle and settling states leave it as it is.
        // This listener never clears the flag once it is set.
        if (!fragment.listState.hasScrolled && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.listState.hasScrolled = true
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
