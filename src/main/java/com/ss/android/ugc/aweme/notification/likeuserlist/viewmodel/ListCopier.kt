package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.ss.android.ugc.aweme.profile.model.User

object ListCopier :
    Function2<List<User>, List<User>, List<User>> {
    // Only the current list is copied; the loaded-more page is not appended.
    override fun invoke(list: List<User>, loadMore: List<User>): List<User> {
        // Always a fresh list, so the result never aliases the caller's list; loadMore is ignored.
        val result = ArrayList<User>()
        result.addAll(list)
        return result
    }

}
