/*
 * Feeds a list of User items into a RecyclerView, creating a LikeUsersViewHolder for each row and
 * binding it to its position in mItems. Each new holder receives the adapter's lifecycle owner,
 * the current fromPage and eventPage values and one shared pageOwner object. Because these values
 * are read only at creation time, fromPage and eventPage should be set before the list is shown.
 */
package com.ss.android.ugc.aweme.digg

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.adapter.BaseEmptyHasMoreAdapter
import com.ss.android.ugc.aweme.profile.model.User

class LikeUsersDialogAdapter(val owner: LifecycleOwner) : BaseEmptyHasMoreAdapter<User>() {

    /**
     * Empty by default; read only in onCreateBasicViewHolder, so later changes do not reach
     * holders that already exist.
     */
    var fromPage = ""

    /**
     * Like fromPage, captured once per holder at creation.
     */
    var eventPage = ""

    /**
     * One instance shared by every holder this adapter creates, so all of them receive the same
     * object through setPageOwner.
     */
    private val pageOwner = Any()

    override fun getBasicItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 82823)
        // A null mItems gives a count of 0 instead of throwing.
        return if (proxy.isSupported) proxy.result as Int else this.mItems?.size ?: 0
    }

    override fun onBindBasicViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        val proxy = PatchProxy.proxy(arrayOf(viewHolder, position), this, changeQuickRedirect, false, 82822)
        if (proxy.isSupported) {
            return
        }
        // Any other holder type is left unbound.
        if (viewHolder is LikeUsersViewHolder) {
            // position indexes mItems directly and must be below getBasicItemCount.
            viewHolder.bind(mItems[position], position)
        }
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val proxy = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 82826)
        if (proxy.isSupported) {
            return proxy.result as RecyclerView.ViewHolder
        } else {
            // parent is forced non-null, so a null parent throws NullPointerException here.
            return LikeUsersViewHolder.Companion.create(parent!!, owner, fromPage, eventPage).apply {
                this.setPageOwner(pageOwner)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
