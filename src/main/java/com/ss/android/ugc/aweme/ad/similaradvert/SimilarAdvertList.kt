/*
 * List model for similar-ad Aweme items whose contents are set directly instead of loaded.
 * checkParams returns false, refreshList and loadMoreList do nothing after the PatchProxy check,
 * and isHasMore is always false. Items are stored with setItems and read back with getItems.
 */
package com.ss.android.ugc.aweme.ad.similaradvert

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.list.BaseListModel
import com.ss.android.ugc.aweme.feed.model.Aweme

public class SimilarAdvertList : BaseListModel<Aweme, List<Aweme>>() {
    public companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun checkParams(vararg params: Any): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 52771)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return false
    }

    public override fun loadMoreList(vararg params: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 52772).isSupported) {
            return
        }
    }

    public override fun refreshList(vararg params: Any) {
        if (PatchProxy.proxy(arrayOf<Any>(params), this, changeQuickRedirect, false, 52774).isSupported) {
            return
        }
    }

    public override fun isHasMore(): Boolean {
        return false
    }

    public override fun getItems(): List<Aweme> {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 52773)
        if (result.isSupported) {
            return result.result as List<Aweme>
        }
        val data: List<Aweme>? = mData
        // Returns a new copy on each call, so a caller that changes it leaves mData as it was.
        // Null data gives a new empty list.
        return data?.toMutableList() ?: ArrayList()
    }

    public fun setItems(items: List<Aweme>?) {
        // Stores the given list reference as it is, including null.
        mData = items
    }
}
