package com.ss.android.ugc.aweme.friends.model

import bolts.Task
import com.ss.android.ugc.aweme.friends.RecentFriendsFetcher
import com.ss.android.ugc.aweme.im.service.model.IMUser
import java.util.Locale
import java.util.concurrent.Callable

/**
 * The @-mention list's friends: all of them loaded off the main thread ([loadAllFriends]), and the local
 * search of a key among given users ([searchKeyWord]), whose latest results it keeps.
 */
class AtFriendsViewModel {
    /** Whether a user met twice (same uid) is listed once. */
    var fiteSameUid = false

    /** The key of the latest local search. */
    @Volatile
    var latestSearchKey: String? = null
        private set

    @Volatile
    private var latestSearchUsers: List<IMUser> = emptyList()

    /** The recent friends' page (the followed users, mutual friends first), with the mutual friends apart. */
    fun loadAllFriends(): Task<AllFriends?> = Task.callInBackground(Callable<AllFriends?> {
        val recent = RecentFriendsFetcher.fetchRecentFriends(null, 0, 20).blockingFirst().users.orEmpty()
                .mapNotNull { IMUser.fromUser(it) }
        val mutual = recent.filter { it.followStatus == 2 }
        val all = recent + mutual
        AllFriends(recent, mutual, (if (fiteSameUid) all.distinctBy { it.uid } else all).ifEmpty { null })
    })

    /** The [users] whose remark, nickname or id holds [key] (any case), in their order. */
    fun searchKeyWord(key: String, users: List<IMUser>): Task<List<IMUser>?> {
        latestSearchKey = key
        return Task.callInBackground(Callable<List<IMUser>?> {
            val wanted = key.toLowerCase(Locale.ROOT)
            val found = users.filter { user ->
                listOf(user.remarkName, user.nickName, user.uniqueId).any { it?.toLowerCase(Locale.ROOT)?.contains(wanted) == true }
            }
            val result = if (fiteSameUid) found.distinctBy { it.uid } else found
            if (key == latestSearchKey) {
                latestSearchUsers = result
            }
            result
        })
    }

    /** Whether the latest local search found the user [uid]. */
    fun latestSearchUsersContain(uid: String?): Boolean = latestSearchUsers.any { it.uid == uid }

    companion object {
        /** The friends one may @: the recent ones, the mutual ones, and the list shown (both, once each when asked;
         * none when empty, so that SummonFriendView loads again and shows its empty state rather than an empty list). */
        class AllFriends(val recentFriends: List<IMUser>, val mutualFriends: List<IMUser>, val filterFriends: List<IMUser>?)
    }
}
