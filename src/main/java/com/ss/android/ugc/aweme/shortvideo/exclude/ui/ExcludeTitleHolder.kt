/*
 * Binds one section-title row of the exclude list and reports taps on its check box. It reads two
 * ViewModels: an activity-scoped one, whose excluded users are shared across fragments, and a
 * fragment-scoped one for this list. The check box is selected when every user in the fragment
 * list also appears in the shared one. A tap does not flip the box itself; it passes the requested
 * new state to onCheck, so the owner must update the ViewModels and rebind.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeListViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel

class ExcludeTitleHolder(
    fragment: Fragment,
    parent: ViewGroup?,
    onCheck: ((position: Int, type: Int, checked: Boolean) -> Unit)?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(
        fragment.context
    ).inflate(
        R.layout.item_exclude_title,
        parent,
        false
    )
) {

    /**
     * Set by bindTitle; tapping the check box before the first bind throws, because this lateinit
     * is still unset.
     */
    lateinit var mTitle: ExcludeMarker

    private val excludeViewModel: ExcludeViewModel
    private val excludeListViewModel: ExcludeListViewModel

    init {
        // The fragment's context must be a FragmentActivity or this cast throws; the
        // activity-scoped ViewModel is shared with other fragments, the fragment-scoped one is
        // not.
        excludeViewModel = ViewModelProviders.of(fragment.context as FragmentActivity)[ExcludeViewModel::class.java]
        excludeListViewModel = ViewModelProviders.of(fragment)[ExcludeListViewModel::class.java]

        itemView.findViewById<ImageView>(R.id.iv_check_box).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                if (onCheck != null) {
                    // adapterPosition can be RecyclerView.NO_POSITION (-1) when the holder is not
                    // tied to an adapter position.
                    val position = adapterPosition
                    val title = mTitle
                    onCheck(
                        position,
                        title.type,
                        !itemView.findViewById<ImageView>(R.id.iv_check_box).isSelected
                    )
                }
            }
        })
    }

    fun bindTitle(title: ExcludeMarker?) {
        // A null title returns early, leaving the check box and text from the previous bind.
        if (title == null) {
            return
        }
        this.mTitle = title
        val imageView =
            itemView.findViewById<ImageView>(R.id.iv_check_box)
        // Checked when every user of this list is already among the excluded users
        val isAllSelected =
            if (!CollectionUtils.isEmpty(excludeListViewModel.excludedUsers)) excludeViewModel.excludedUsers.map { it?.secUid }
                .containsAll(excludeListViewModel.excludedUsers.map { it?.secUid }) else false
        // Example: shared secUids [a, b, c] with list secUids [a, b] give true, and list [a, d]
        // gives false. An empty list always gives false, and null secUids on both sides count as a
        // match.
        imageView.isSelected = isAllSelected

        // Only type 0 shows the check box; every other type hides it.
        if (title.type == 0) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
        val textView =
            itemView.findViewById<DmtTextView>(R.id.tv_exclude_title)
        textView.text = title.text
    }

}
