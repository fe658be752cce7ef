/*
 * Extends jedi's SingletonDataSource for User and adds no members of its own.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import com.bytedance.jedi.model.cachewrap.SingletonDataSource
import com.ss.android.ugc.aweme.profile.model.User

class UserListModel : SingletonDataSource<User>() {

}
