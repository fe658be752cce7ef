package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.d
import com.bytedance.jedi.ext.adapter.JediSimpleViewHolder
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListHeaderViewModel

/**
 * The recommended list's row for the contacts and invite header laid out in a row (view type 7). The list's view model makes no such
 * item yet, so the row holds an empty view. [ContactPermissionAction] hides it ([getHeaderController]) and ends the header's
 * loading ([getHeaderViewModel]) before the contacts open.
 */
class RecommendHorizontalHeaderViewHolder(parent: ViewGroup) : JediSimpleViewHolder<Any>(View(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
}) {
    /** The header's view model, the activity's. */
    fun getHeaderViewModel(): RecommendListHeaderViewModel =
            ViewModelProviders.of(itemView.context as FragmentActivity, d.a()).get(RecommendListHeaderViewModel::class.java)

    fun getHeaderController() = HeaderController(itemView)

    /** Shows or hides the header's row. */
    class HeaderController(private val view: View) {
        fun setVisible(visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** The contacts page's enter_from for the list's recommend user type; no source names one per type, so each is the find-friends page. */
        @JvmStatic
        fun mapUserType(recommendUserType: Int): String = "find_friends"
    }
}
