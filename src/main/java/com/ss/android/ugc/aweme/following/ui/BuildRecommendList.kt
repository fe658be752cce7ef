/*
 * Turns recommended users into list rows and stores them on the fragment's view model. Contacts
 * pass through unchanged, other users become RelationUser rows with a running rank, and a title
 * row is prepended when the input had any users.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.following.model.RelationTitle
import com.ss.android.ugc.aweme.following.model.RelationUser
import com.ss.android.ugc.aweme.friends.model.RecommendContact
import com.ss.android.ugc.aweme.profile.model.User

class BuildRecommendList(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, List<User>) -> Unit {

    override fun invoke(s: IdentitySubscriber, recommendList: List<User>) {
        if (PatchProxy.proxy(arrayOf<Any>(s, recommendList), this, changeQuickRedirect, false, 110098).isSupported) {
            return
        }

        //Wrap recommended users and put a title in front of a non-empty list
        val finalRecommendList = arrayListOf<Any>().apply {
            // Only non-contact users advance the rank, so ranks stay consecutive: for [userA,
            // contact, userB], userA gets 0 and userB gets 1.
            var followerRank = 0
            recommendList.forEachIndexed { _, user ->
                if (user is RecommendContact)
                    add(user)
                else {
                    add(RelationUser(2, user, followerRank++, user.requestId))
                }
            }

            // An empty input gives an empty list with no title, and that empty list is still
            // passed to setRecommendList.
            if (recommendList.isNotEmpty()) {
                val title = fragment.resources.getString(R.string.relation_recommend_title)
                add(0, RelationTitle(4, title))
            }
        }
        fragment.relationViewModel().setRecommendList(finalRecommendList)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
