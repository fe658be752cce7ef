package com.ss.android.ugc.aweme.notification.likeuserlist.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListState
import com.ss.android.ugc.aweme.profile.model.User

/**
 * 喜欢通知的用户列表页的state
 */
data class LikeUserListState(
    val listState: ListState<User, LikeUserListPayload> = ListState(LikeUserListPayload()),
    val noticeId: Long = 0L
) : ab
