/*
 * Lists the users a search of the following list found. setData replaces them and redraws. Each
 * bind draws the row through RelationStatusViewHolder, then colours the first case-insensitive
 * match of keyword in the shown name.
 */
package com.ss.android.ugc.aweme.following.ui.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.ui.viewholder.RelationStatusViewHolder
import com.ss.android.ugc.aweme.profile.model.User

/** The users that a search of the following list found, the [keyword] marked in their names. */
class FollowingSearchAdapter(private val onFollowClick: (User) -> Unit) : RecyclerView.Adapter<RelationStatusViewHolder>() {
    private var users: List<User> = emptyList()
    /**
     * Rows read this only when bound, so changing it alone does not recolour rows already on
     * screen.
     */
    var keyword = ""

    fun setData(users: List<User>?) {
        // A null list clears the rows.
        this.users = users.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RelationStatusViewHolder(parent)

    override fun onBindViewHolder(holder: RelationStatusViewHolder, position: Int) {
        holder.bind(users[position], onFollowClick)
        val name = holder.itemView.findViewById<TextView>(R.id.relation_name)
        val start = name.text.toString().indexOf(keyword, ignoreCase = true)
        // An empty keyword would match at 0, hence the check. For example, name Anna with keyword
        // NN gives start 1, and characters 1 to 3 are coloured.
        if (keyword.isNotEmpty() && start >= 0) {
            name.text = SpannableString(name.text).apply {
                setSpan(ForegroundColorSpan(0xFFFE2C55.toInt()), start, start + keyword.length, 0)
            }
        }
    }
}
