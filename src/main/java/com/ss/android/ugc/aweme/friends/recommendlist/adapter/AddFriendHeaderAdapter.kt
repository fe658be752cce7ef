/*
 * Binds a mutable list of FriendHeaderItem entries to RecyclerView rows. Each row's icon is picked
 * by the item's type, and its tip dot is shown or hidden based on the item's count, the user's
 * contact permission and a dot state from FriendRecommendRepository. Each bound row gets an
 * ItemClickListener that forwards the view, type and position to the adapter's
 * onItemClickListener. Every method first calls PatchProxy.proxy; when that result is supported,
 * it returns that result or stops instead of running its own body.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.friends.recommendlist.repository.FriendRecommendRepository

class AddFriendHeaderAdapter : RecyclerView.Adapter<AddFriendViewHolder>() {

    /**
     * Callers fill and change this list directly, and item count and binding read it live.
     */
    @JvmField
    val items = mutableListOf<FriendHeaderItem>()
    /**
     * The four icons are loaded once from the application context when the adapter is built, and
     * every row shares them.
     */
    private val defaultIcon =
        AppContextManager.INSTANCE.applicationContext.resources.getDrawable(R.drawable.default_add_friend_selector)
    private val firstStateIcon =
        AppContextManager.INSTANCE.applicationContext.resources.getDrawable(R.drawable.avatar_addfriend)
    private val secondStateIcon =
        AppContextManager.INSTANCE.applicationContext.resources.getDrawable(R.drawable.mark_addfriend)
    private val thirdStateIcon =
        AppContextManager.INSTANCE.applicationContext.resources.getDrawable(R.drawable.msg_addfriend)


    /**
     * Receives the clicked view, the item's type and the bound position; while it is null, clicks
     * only reach ClickAgent and the tip is left as it is.
     */
    @JvmField
    var onItemClickListener: ((View, Int, Int) -> Unit)? = null
    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112281)
        return if (result.isSupported) {
            (result.result as Int)
        } else items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddFriendViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 112283)
        return if (result.isSupported) {
            (result.result as AddFriendViewHolder)
        } else {
            AddFriendViewHolder(
                LayoutInflater.from(parent.context).inflate(2131690800, parent, false)
            )
        }
    }


    override fun onBindViewHolder(viewHolder: AddFriendViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewHolder, position), this, changeQuickRedirect, false, 112282).isSupported) {
            return
        }
        // getItem yields null for a position outside the list, and the row is then left untouched.
        val item = getItem(position)
        if (item != null) {
            // Types other than 0 to 3 set no drawable here.
            when (item.type) {
                0 -> {
                    viewHolder.icon.setImageDrawable(defaultIcon)
                }
                1 -> {
                    viewHolder.icon.setImageDrawable(firstStateIcon)
                }
                2 -> {
                    viewHolder.icon.setImageDrawable(secondStateIcon)
                }
                3 -> {
                    viewHolder.icon.setImageDrawable(thirdStateIcon)
                }
            }
            // A new listener is built on every bind, so it captures this item and this position.
            viewHolder.itemView.setOnClickListener(ItemClickListener(item, this, viewHolder, position))
            viewHolder.itemView.contentDescription = item.title
            viewHolder.title.text = item.title
            // Example: type 2 with count 3 shows the dot, and type 0 with count 3 shows it only
            // while the contact permission is missing. Type 0 with count 0 shows it only when the
            // dot state is 1, and any other type with count 0 hides it.
            if (item.count > 0) {
                if (item.type != 0) {
                    //小圆点
                    viewHolder.tip.visibility = View.VISIBLE
                } else {
                    val userService: IAccountUserService = AccountProxyService.userService()
                    if (!userService.isUidContactPermisioned()) {
                        //未授权｜小圆点
                        viewHolder.tip.visibility = View.VISIBLE
                    } else {
                        //已授权｜没有圆点
                        viewHolder.tip.visibility = View.GONE
                    }
                }
            } else {
                if (item.type == 0) {
                    if (FriendRecommendRepository.getUidRecommendDotState() == 1) {
                        viewHolder.tip.visibility = View.VISIBLE
                    } else {
                        viewHolder.tip.visibility = View.GONE
                    }
                } else {
                    viewHolder.tip.visibility = View.GONE
                }
            }
        }
    }

    private fun getItem(position: Int): FriendHeaderItem? {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 112279)
        if (result.isSupported) {
            return (result.result as FriendHeaderItem?)
        }
        // Negative indices and indices at or past the size give null instead of throwing.
        return if (position in 0 until items.size) {
            items[position]
        } else null
    }

    /**
     * Holds the item, adapter, holder and position from the bind that created it.
     */
    class ItemClickListener(
        private val item: FriendHeaderItem,
        private val adapter: AddFriendHeaderAdapter,
        private val holder: AddFriendViewHolder,
        private val position: Int
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 112277).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // The adapter's listener is read at click time, so a listener set after binding still
            // receives clicks.
            val listener = adapter.onItemClickListener
            if (listener != null) {
                listener.invoke(v, item.type, position)
                // For type 0 the dot is hidden at once on click, without rebinding, and only when
                // a listener was present.
                if (item.type == 0) {
                    holder.tip.visibility = View.GONE
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Passed to each PatchProxy.proxy call in the adapter's own methods, while ItemClickListener
     * passes its own field.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
