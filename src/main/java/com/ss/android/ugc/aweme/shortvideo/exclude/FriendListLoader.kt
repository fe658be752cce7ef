/*
 * Pages through the user's friend list from ExcludeApi and keeps the results in userList. Each
 * User becomes a SortableFriend with its display name, pinyin and sort letters, and each page is
 * sorted by letters. loadFriends subscribes to the request and, on a zero status code, updates
 * userList and notifies the callbacks through ExcludeHelper. It then stores the cursor, hasMore
 * and pageTime that the next request sends. Type 0 replaces the list and records whether that page
 * was empty, while other types append to it. Every subscription is added to disposables.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import io.reactivex.disposables.CompositeDisposable

/**
 * Load & sort user's friends, and save load state
 */
class FriendListLoader {
    /**
     * Paging position taken from the last response and sent with the next request. refreshUsers
     * resets it to zero, and loadUsers serves the cached list only while it is zero.
     */
    @JvmField
    var cursor: Int = 0
    @JvmField
    var pageTime = 0
    @JvmField
    var hasMore = true
    val disposables = CompositeDisposable()
    /**
     * Set only by type-0 loads, and true when that first page held no friends.
     */
    @JvmField
    var empty = false
    @JvmField
    var userList: MutableList<User> = ArrayList()

    fun sortByLetters(list: List<SortableFriend>): List<SortableFriend> {
        val result = PatchProxy.proxy(arrayOf<Any>(list), this, patchRedirect, false, 176558)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as List<SortableFriend>
        }
        // Wraps each friend in FriendSortKey, sorts by that key's ordering, then unwraps. Sorting
        // happens per page, so appended pages are not merged into the order of earlier ones.
        return list.map { FriendSortKey(it) }
            .sorted()
            .map { it.friend }
    }

    // builds the display name, its pinyin and the sort letters for a friend
    private fun toSortableFriend(user: User): SortableFriend {
        val result = PatchProxy.proxy(arrayOf<Any>(user), this, patchRedirect, false, 176563)
        if (result.isSupported) {
            return result.result as SortableFriend
        }
        val friend = SortableFriend(user)
        val nameHelper = FriendNameHelper.getInstance()
        val name = nameHelper.getDisplayName(user)
        val pinyin = nameHelper.toPinyin(name)
        friend.finalName = name
        friend.finalNamePinyin = pinyin
        friend.sortLetters = SortLetterUtils.getSortLetters(pinyin)
        return friend
    }

    /**
     * A type of zero reloads from scratch and replaces the list; any other value appends the next
     * page.
     */
    fun loadFriends(
        type: Int, first: LoadCallback<User>? = null,
        next: LoadCallback<User>? = null
    ) {
        if (PatchProxy.proxy(
                arrayOf(Integer.valueOf(type), first, next),
                this, patchRedirect, false, 176562
            ).isSupported
        ) {
            return
        }
        ExcludeHelper.notifyLoading(type, first, next)
        // Asks for 100 friends per page.
        val subscribe = ExcludeApi.getFriendList(100, cursor,
            pageTime)
            .subscribe({ response ->
                if (!PatchProxy.proxy(
                        arrayOf(response), this, patchRedirect, false,
                        176555
                    ).isSupported
                ) {
                    if (response.status_code == 0) {
                        val friends = response.userList
                            .map { toSortableFriend(it) } // adapt to Sortable
                            .let { sortByLetters(it) } // sort letters
                        val hasMore = response.hasMore

                        // check if current group if empty
                        if (type == 0) {
                            empty = CollectionUtils.isEmpty(friends)
                        }

                        updateUsers(type, friends)

                        // Callbacks are notified before cursor, hasMore and pageTime are updated,
                        // so a callback that reads them at once still sees the previous page's
                        // values.
                        ExcludeHelper.notifySuccess(type, friends, hasMore, first, next)
                        cursor = response.cursor
                        this.hasMore = hasMore
                        pageTime = response.pageTime
                    } else {
                        // A nonzero status becomes a Throwable carrying status_msg and takes the
                        // same error path as a request failure. The paging state is left
                        // unchanged.
                        val e = Throwable(response.status_msg)
                        ExcludeHelper.notifyError(type, e, first, next)
                    }
                }
            },ErrorConsumer(
                type,
                first,
                next
            ))
        disposables.add(subscribe)
    }

    private fun updateUsers(
        type: Int,
        friends: List<SortableFriend>
    ) {
        if (PatchProxy.proxy(
                arrayOf(Integer.valueOf(type), friends), this,
                patchRedirect, false, 176561
            ).isSupported
        ) {
            return
        }
        if (type == 0) {
            userList.clear()
        }
        userList.addAll(friends)
    }

    /** The first page again, from the start, replacing the list; it reports to [callback] as a first load. */
    fun refreshUsers(callback: LoadCallback<User>?) {
        // Both paging values are reset before the call so the request asks for the start of the
        // list.
        cursor = 0
        pageTime = 0
        loadFriends(0, callback, null)
    }

    fun loadUsers(callback: LoadCallback<User>?) {
        if (PatchProxy.proxy(arrayOf(callback), this, patchRedirect, false,
                176559).isSupported
        ) {
            return
        }
        // return the cached list
        if (cursor == 0 && !CollectionUtils.isEmpty(userList)) {
            callback?.onSuccess(userList, hasMore)
            return
        }

        // Loads with type set to one, so results are appended rather than replacing the list.
        loadFriends(1, null, callback)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
