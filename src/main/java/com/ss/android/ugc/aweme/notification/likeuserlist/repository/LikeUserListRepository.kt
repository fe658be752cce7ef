package com.ss.android.ugc.aweme.notification.likeuserlist.repository

import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Keeps the fetched like-user list and the shared user model in step, in both directions.
 */
class LikeUserListRepository : com.bytedance.jedi.model.i.b() {
    private val likeUserListFetcher = LikeUserListDataSource()
    private val likeUserCache = UserListModel()

    init {
        a(likeUserListFetcher, likeUserCache) {
            // Every fetched key maps to the cache's single Unit key
            a { _, _ -> Unit }
            // Key 0 starts a new list, any other key appends the fetched page
            a { key, newValue, curValue ->
                if (key == 0L) {
                    newValue
                } else {
                    (curValue ?: emptyList()) + (newValue ?: emptyList())
                }
            }
        }
        // Each cached user is passed on as a uid-to-user pair.
        a(likeUserCache, UserService.getInstance(false).getUserModel()) {
            a { users -> users.map { user -> user.uid to user } }
        }
        a(UserService.getInstance(false).getUserModel(), likeUserCache) {
            // Skips updates that have a null key, or that arrive while the cached list is empty.
            a { key, curV -> key != null && curV.isNotEmpty() }
            // Swap in the updated user wherever the uid matches
            b { newV, curV ->
                curV.map { if (it.uid == newV.uid) newV else it }
            }
        }
    }

    /**
     * Results are observed on the Android main thread, so subscribers run on the UI thread.
     */
    fun fetchLikeUsers(
        noticeId: Long,
        minTime: Long,
        maxTime: Long,
        count: Int,
        addressBookAccessAgreed: Int
    ) = likeUserListFetcher.c(LikeUserListRequestParams(
        noticeId, minTime, maxTime, 30, addressBookAccessAgreed
    )).observeOn(AndroidSchedulers.mainThread())
}
