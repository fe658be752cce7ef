/*
 * Multi-type RecyclerView adapter for a list of recommended users, section rows and contact
 * entries. getBasicItemViewType maps each position to a number, and registerViewTypes maps each
 * number to the view holder built for it. RecommendUserDiffer decides whether an old and a new
 * item are the same entry and whether that entry's content changed. All holders built for type 1
 * receive the adapter's one sharedLock object.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.adapter

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.jedi.arch.JediStore
import com.bytedance.jedi.arch.ext.list.differ.DifferContext
import com.bytedance.jedi.ext.adapter.JediViewHolder
import com.bytedance.jedi.ext.adapter.multitype.TypeRegistrar
import com.ss.android.ugc.aweme.base.arch.JediBaseMultiTypeAdapter
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendCardHeaderViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendContactJediViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendHorizontalHeaderViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendListItemViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendListTitleViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewholder.RecommendVerticalHeaderViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendSectionItem
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendViewTypeItem
import com.ss.android.ugc.aweme.friends.service.FriendsService
import com.ss.android.ugc.aweme.notice.api.ab.UnifyGlobalRecommendUserStyle
import com.ss.android.ugc.aweme.user.repository.RecommendUserItem

class RecommendListJediAdapter constructor(
    parent: LifecycleOwner,
    diffContext: DifferContext? = null,
) : JediBaseMultiTypeAdapter<Any>(
    parent,
    RecommendUserDiffer(),
    diffContext,
) {
    @JvmField
    val sharedLock: Any = Any()

    override fun registerViewTypes(registry: TypeRegistrar<JediViewHolder<out JediStore, *>>) {
        registry.apply {
            register(7) {
                RecommendHorizontalHeaderViewHolder(it)
            }
            register(6) {
                RecommendVerticalHeaderViewHolder(it)
            }
            // Types 4, 2 and 3 build the same holder class, but each number still has its own
            // recycling pool.
            register(4) {
                RecommendListTitleViewHolder(it)
            }
            register(2) {
                RecommendListTitleViewHolder(it)
            }
            register(3) {
                RecommendListTitleViewHolder(it)
            }
            // Type 1 is also the fallback for any item that getBasicItemViewType does not
            // recognise. The layout flag is read each time a holder is created, not once per
            // adapter.
            register(1) {
                RecommendListItemViewHolder(
                    LayoutInflater.from(it.context).inflate(getRecommendItemLayout(), it, false),
                    sharedLock
                )
            }
            register(5) {
                // enterFrom is set on the created view before the holder wraps it.
                RecommendContactJediViewHolder(FriendsService.FriendsServices.createRecommendContactItemView(it.context).apply {
                    enterFrom = "find_friends"
                })
            }
            register(10) {
                RecommendCardHeaderViewHolder(it)
            }
        }
    }

    // The item layout depends on whether the new follow button style is enabled.
    private fun getRecommendItemLayout(): Int {
        return if (UnifyGlobalRecommendUserStyle.isShowFollowBtnNewStyle()) {
            2131690822
        } else {
            2131690821
        }
    }

    override fun getBasicItemViewType(position: Int): Int {
        // Header positions return 0 without calling getItem. For example, with one header,
        // position 0 gives 0 and position 1 is resolved from getItem(1).
        return if (position < getHeaderCount()) {
            0
        } else when (val o = getItem(position)) {
            is RecommendViewTypeItem -> {
                o.viewType
            }

            is RecommendSectionItem -> {
                o.viewType
            }

            is RecommendContact -> {
                5
            }

            else -> {
                1
            }
        }
    }

    /**
     * In both checks, two items of different classes are never equal, so a change of class at a
     * position is treated as a removal plus an insertion.
     */
    class RecommendUserDiffer : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is RecommendUserItem && newItem is RecommendUserItem) {
                oldItem.user == newItem.user
            } else if (oldItem is RecommendSectionItem && newItem is RecommendSectionItem) {
                // Identity uses viewType alone, but content also compares status and flag. A
                // section whose status changes is therefore rebound in place rather than replaced.
                oldItem.viewType == newItem.viewType && oldItem.status == newItem.status && oldItem.flag == newItem.flag
            } else if (oldItem is RecommendViewTypeItem && newItem is RecommendViewTypeItem) {
                oldItem.viewType == newItem.viewType
            } else if (oldItem is RecommendContact && newItem is RecommendContact) {
                oldItem.type == newItem.type
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is RecommendUserItem && newItem is RecommendUserItem) {
                // A user with the same uid but a changed user object counts as the same item with
                // changed contents, so it is rebound rather than moved.
                oldItem.user.uid == newItem.user.uid
            } else if (oldItem is RecommendSectionItem && newItem is RecommendSectionItem) {
                oldItem.viewType == newItem.viewType
            } else if (oldItem is RecommendViewTypeItem && newItem is RecommendViewTypeItem) {
                oldItem.viewType == newItem.viewType
            } else if (oldItem is RecommendContact && newItem is RecommendContact) {
                // Both checks compare only type, so two contacts with the same type are never
                // reported as changed.
                oldItem.type == newItem.type
            } else {
                false
            }
        }
    }
}
