/*
 * RecyclerView holder contract for a user row: bindUser fills the row for a position, and getUser
 * returns the bound User.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.profile.model.User

abstract class IRecommendFriendItemViewV2Holder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindUser(user: User, position: Int, flag: Boolean, extra: Int)

    abstract fun getUser(): User
}
