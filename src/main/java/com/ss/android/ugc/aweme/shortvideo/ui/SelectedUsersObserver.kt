/*
 * Takes a list of users, adds them to the dialog's excluded users, copies all excluded users into
 * its selected users, then refreshes the exclude item's summary from the excluded count and names.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.R
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

class SelectedUsersObserver(private val dialog: PublishPermissionDialog) : Observer<List<User>?> {
    override fun onChanged(users: List<User>?) {
        // A null list is ignored, leaving the dialog unchanged.
        if (users != null) {
            dialog.excludedUsers.addAll(users)
            dialog.selectedUsers.addAll(dialog.excludedUsers)
            // If the exclude item is not found, only the two collections change.
            val item = dialog.findItemView(R.id.permission_setting_item_exclude) as NewPermissionSettingItem?
            item?.updateContent(3, UserDisplayUtils.formatUserNames(dialog.excludedUsers.size, dialog.excludedUsers))
        }
    }
}
