/*
 * Handles a chosen user by passing it to the view model's toggleExcludedUser and then setting it
 * as the focused user.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class UserSelectedHandler internal constructor(private val activity: ExcludeActivity) : Function1<User, Unit> {
    override fun invoke(user: User) {
        if (!PatchProxy.proxy(arrayOf(user), this, changeQuickRedirect, false, 176628).isSupported) {
            ExcludeActivity.getViewModel(activity).toggleExcludedUser(user)
            // focusedUserLiveData is set after every call, whatever toggleExcludedUser did, so its
            // observers see each selection.
            ExcludeActivity.getViewModel(activity).focusedUserLiveData.value = user
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
