package com.ss.android.ugc.aweme.profile.jedi.aweme

import com.bytedance.jedi.arch.JediState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.Payload

/**
 * A profile's list: whose it is ([userId], [secUserId]), whether it is the account's own profile,
 * which of its lists (0: the posts) and the rows shown, drafts and posts.
 */
data class AwemeListState(
        val userId: String = "",
        val secUserId: String? = null,
        val isMyProfile: Boolean = false,
        val profileListType: Int = 0,
        val listState: ListState<Any, Payload> = ListState(Payload(false))
) : JediState
