package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel
import com.ss.android.ugc.aweme.profile.model.User

/** A notice that a user viewed a post: the post, the viewers, how many views it merges, its labels. */
interface ViewNotice {
    val aweme: Aweme?
    val users: List<User>?
    val mergeCount: Int
    val labelText: String?
    val relationLabel: RelationDynamicLabel?
}
