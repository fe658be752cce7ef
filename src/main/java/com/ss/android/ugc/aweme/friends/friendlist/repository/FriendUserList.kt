/*
 * Acts as the single user list that FriendListViewModel fills from fetched pages and updates from
 * the user cache.
 */
package com.ss.android.ugc.aweme.friends.friendlist.repository

import com.bytedance.jedi.model.cachewrap.SingletonDataSource
import com.ss.android.ugc.aweme.profile.model.User

class FriendUserList : SingletonDataSource<User>()
