/*
 * Adapter for a mixed list in which ExcludeMarker items become title rows and all other items
 * become user rows. getBasicItemViewType picks the type. onCreateBasicViewHolder builds the
 * matching holder with a TitleCallback or UserCallback that wraps this adapter.
 * onBindBasicViewHolder binds an item only when the item and holder types agree. The onUserChecked
 * and onTitleChecked lambdas are exposed as JVM fields, and onTitleChecked defaults to null.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.profile.model.User

class ExcludeAdapter(private val mFragment: Fragment, private val mEnterFrom: String, @JvmField val onUserChecked: ((Int, User, Boolean) -> Unit)?, @JvmField val onTitleChecked: ((Int, Int, Boolean) -> Unit)? = null) : BaseAdapter<Any>() {
    // 10001: title rows, 10002: user rows
    override fun getBasicItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf(Integer.valueOf(position)), this, changeQuickRedirect, false, 176663)
        return if (result.isSupported) {
            result.result as Int
        } else {
            // Anything that is not an ExcludeMarker, including a non-User item, gets type 10002;
            // for example, [marker, user, user] gives 10001, 10002, 10002.
            if (mItems[position] is ExcludeMarker) 10001 else 10002
        }
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!PatchProxy.proxy(arrayOf(holder, Integer.valueOf(position)), this, changeQuickRedirect, false, 176661).isSupported) {
            val item = mItems[position]
            // A mismatched pair, such as a non-User item in a user holder, is left unbound, and
            // the holder keeps whatever it showed before.
            if (item is ExcludeMarker && holder is ExcludeTitleHolder) {
                holder.bindTitle(item)
            } else if (item is User && holder is ExcludeUserHolder) {
                holder.bindUser(item, mEnterFrom)
            }
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 176662)
        return if (result.isSupported) {
            result.result as RecyclerView.ViewHolder
        } else if (viewType == 10001) {
            ExcludeTitleHolder(mFragment, parent, TitleCallback(this))
        } else {
            ExcludeUserHolder(mFragment, parent, UserCallback(this))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
