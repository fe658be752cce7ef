/*
 * Drives four tabbed user lists on top of the ListViewModel base class, posting each result
 * through its refresh and load-more hooks. fetchUsers loads a tab's first page and loadTab its
 * next one. Both go through callbacks built by createListLoader or createPagedLoader, which report
 * start and failure to the matching base hook. Tab 0 first gathers users from the caller's list
 * and from ExcludeUserCache, then keeps paging whichever pager selectedTab names, so its state
 * lives in selectedUsers, hasMore and initialMergePending. Every method first offers its arguments
 * to PatchProxy.proxy and returns that result, skipping its own body, when the result reports
 * isSupported.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.exclude.ui.ExcludeMarker
import android.content.Context
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

/**
 * Holds one backing list per tab; each emission hands the base class a fresh ArrayList copy, so
 * later changes to these lists don't alter what was already posted.
 */
class ExcludeListViewModel : ListViewModel<Any>() {
    /**
     * Only the User entries of tab 0's list, without the title marker; rebuilt on each tab-0
     * refresh.
     */
    @JvmField
    val excludedUsers: MutableList<User> = ArrayList()
    @JvmField
    val recommendedUsers: MutableList<User> = ArrayList()
    @JvmField
    val followingUsers: MutableList<User> = ArrayList()
    @JvmField
    val followerUsers: MutableList<User> = ArrayList()
    /**
     * Tab 0's rows, typed Any because after a non-empty refresh index 0 holds an ExcludeMarker
     * ahead of the users, and load-more pages are appended after it.
     */
    @JvmField
    val selectedUsers: MutableList<Any> = ArrayList()
    /**
     * Read only by loadTab(0). A value of 1, 2 or 3 picks the pager that tab 0 continues, and any
     * other value makes tab-0 load-more do nothing. It is not written here.
     */
    @JvmField
    var selectedTab: Int = 0
    /**
     * Set false after the first tab-0 load-more copies the source pager's current list into
     * selectedUsers, so that copy happens once; nothing here sets it back to true.
     */
    @JvmField
    var initialMergePending: Boolean = true
    /**
     * Tab 0's more flag, written only by the loadExcludedUsers callback and reused by
     * loadMoreSelected, so tab-0 load-more pages never update it.
     */
    @JvmField
    var hasMore: Boolean = true
    /**
     * followersPager feeds tab 1, followingPager tab 2 and recommendedPager tab 3; tab 0 borrows
     * whichever one selectedTab names.
     */
    @JvmField
    val followersPager = FriendListLoader()
    @JvmField
    val followingPager = FollowerListLoader()
    @JvmField
    val recommendedPager = FollowingListLoader()
    /**
     * Holds tab 0's cached users, its lastPageEmpty flag and its request disposables; read in
     * loadExcludedUsers and released in onCleared.
     */
    private val searchRepository = ExcludeUserCache()
    /**
     * Each of the three counts is read from the current account on first access only and defaults
     * to 0 when there is no account; later account changes don't reach this instance.
     */
    private val likeCountLazy: Lazy<Int> = lazy {
        ServiceLocator.get().accountService().currentAccount()?.likeCount() ?: 0
    }
    private val followingCountLazy: Lazy<Int> = lazy {
        ServiceLocator.get().accountService().currentAccount()?.followingCount() ?: 0
    }
    private val followerCountLazy: Lazy<Int> = lazy {
        ServiceLocator.get().accountService().currentAccount()?.followerCount() ?: 0
    }
    private val appContextLazy: Lazy<Context> = lazy { AppContextManager.getApplicationContext() }

    /**
     * Builds a first-page callback. Start runs onLoading then onRefreshStart, failure runs onError
     * then onRefreshFailed, and results go to onLoaded unchanged. Every caller here passes null
     * for both optional handlers.
     */
    private fun createListLoader(
        onLoaded: (List<User>?, Boolean) -> Unit,
        onLoading: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): LoadCallback<User>? {
        // Each numeric id passed to PatchProxy.proxy is unique to its call site, and the same
        // check-then-return step opens every method here.
        val result = PatchProxy.proxy(arrayOf<Any?>(onLoaded, onLoading, onError), this, changeQuickRedirect, false, 176491)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as LoadCallback<User>?
        }
        return LoadCallbackFactory.createCallback({
            onLoading?.invoke()
            onRefreshStart()
        }, onLoaded, { throwable: Throwable ->
            onError?.invoke(throwable)
            onRefreshFailed(throwable)
        })
    }

    /**
     * Same as createListLoader, but start and failure are reported through onLoadMoreStart and
     * onLoadMoreFailed, since it serves next pages.
     */
    private fun createPagedLoader(
        onLoaded: (List<User>?, Boolean) -> Unit,
        onLoading: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): LoadCallback<User>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(onLoaded, onLoading, onError), this, changeQuickRedirect, false, 176508)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as LoadCallback<User>?
        }
        return LoadCallbackFactory.createCallback({
            onLoading?.invoke()
            onLoadMoreStart()
        }, onLoaded, { throwable: Throwable ->
            onError?.invoke(throwable)
            onLoadMoreFailed(throwable)
        })
    }

    /**
     * Builds tab 0's first page in two steps. Caller-supplied users that pass
     * UserDisplayUtils.isNotFollowing come first, and users from ExcludeUserCache are appended
     * behind them. Nulls and non-User entries in list are skipped.
     */
    private fun loadExcludedUsers(list: List<User?>?, keyword: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, keyword), this, changeQuickRedirect, false, 176493).isSupported) {
            return
        }
        // Users already picked are shown again instead of reloading
        if (!CollectionUtils.isEmpty(selectedUsers)) {
            loadFollowersOrSelected(selectedUsers, hasMore)
            return
        }
        selectedUsers.clear()
        if (list != null) {
            for (user in list) {
                if (user is User && UserDisplayUtils.isNotFollowing(user)) {
                    selectedUsers.add(user)
                }
            }
        }
        val excludeUserCache = searchRepository
        // Appends the fetched page after the seeded users and stores its more flag in hasMore
        // before emitting, so later tab-0 load-more pages report that flag.
        val callback = createListLoader({ users, more ->
            if (users != null) {
                selectedUsers.addAll(users)
            }
            hasMore = more
            loadFollowersOrSelected(selectedUsers, more)
        }, null, null)
        if (!PatchProxy.proxy(arrayOf<Any?>(keyword, callback), excludeUserCache, ExcludeUserCache.changeQuickRedirect, false, 176523).isSupported) {
            // A non-empty cache is replayed with more=false, so hasMore becomes false and no
            // request goes out. Example: 2 seeded users plus 3 cached ones give 5 users, and with
            // the title row 6 list rows.
            if (!CollectionUtils.isEmpty(excludeUserCache.users)) {
                callback?.onLoaded(excludeUserCache.users, false)
                return
            }
            // A request goes out only while the cache has never seen an empty last page; otherwise
            // the callback gets null users and the negated stored flag as its more value.
            if (!excludeUserCache.lastPageEmpty) {
                if (!PatchProxy.proxy(arrayOf<Any?>(keyword, callback), excludeUserCache, ExcludeUserCache.changeQuickRedirect, false, 176525).isSupported) {
                    // The request asks for page 0 with keyword, and its subscription is stored in
                    // the cache's disposables so that onCleared can release it.
                    LoadStateHelper.notifyStart(0, callback, null)
                    val disposable = ExcludeApi.service.getUsers(0, keyword)
                        .subscribe(ExcludeUserCache.UsersConsumer(excludeUserCache, callback), ExcludeUserCache.ErrorConsumer(callback))
                    excludeUserCache.disposables.add(disposable)
                }
                return
            }
            callback?.onLoaded(null, !excludeUserCache.lastPageEmpty)
        }
    }

    /**
     * Tab 0's first page: the users who neither follow nor are followed by the account, under a title that chooses them
     * all. The title goes into [users] too, so that their indices are the list view's rows; with no users, [users] stays empty
     * (the first-commit error handler reads it so).
     */
    private fun loadFollowersOrSelected(users: MutableList<Any>, more: Boolean) {
        // The marker check keeps repeated calls from stacking titles, because users is
        // selectedUsers itself and the marker stays in it. Example: [u1, u2] becomes [marker, u1,
        // u2] and excludedUsers becomes [u1, u2].
        if (users.isNotEmpty() && users.none { it is ExcludeMarker }) {
            users.add(0, ExcludeMarker(0, getAppContext().getString(R.string.exclude_title_not_following)))
        }
        excludedUsers.clear()
        users.filterIsInstanceTo(excludedUsers)
        onRefreshSuccess(ArrayList(users), more)
    }

    /**
     * Appends a tab-0 next page after the existing rows, marker included. It posts the whole list
     * with the stored hasMore rather than the page's own flag.
     */
    private fun loadMoreSelected(users: List<User>) {
        selectedUsers.addAll(users)
        onLoadMoreSuccess(ArrayList(selectedUsers), hasMore)
    }

    /**
     * A refresh replaces the list, with null counting as an empty page; the more flag comes from
     * the pager, not from the callback.
     */
    private fun loadFollowers(users: List<User>?) {
        followerUsers.clear()
        users?.let { followerUsers.addAll(it) }
        onRefreshSuccess(ArrayList(followerUsers), followersPager.hasMore)
    }

    /**
     * A next page appends to what loadFollowers left; a null page still re-posts the current list.
     */
    private fun loadMoreFollowers(users: List<User>?) {
        users?.let { followerUsers.addAll(it) }
        onLoadMoreSuccess(ArrayList(followerUsers), followersPager.hasMore)
    }

    /**
     * Tab 2's refresh and next-page pair follows the same rules as tab 1's, backed by
     * followingPager.
     */
    private fun loadFollowings(users: List<User>?) {
        followingUsers.clear()
        users?.let { followingUsers.addAll(it) }
        onRefreshSuccess(ArrayList(followingUsers), followingPager.hasMore)
    }

    private fun loadMoreFollowings(users: List<User>?) {
        users?.let { followingUsers.addAll(it) }
        onLoadMoreSuccess(ArrayList(followingUsers), followingPager.hasMore)
    }

    /** Tab 3 shows the whole list its pager holds, after a first page and after a next one alike. */
    private fun loadExcludeRecommendation(users: List<User>) {
        recommendedUsers.clear()
        // The users argument is not read; the pager's followings list is copied instead.
        recommendedUsers.addAll(recommendedPager.followings)
        onRefreshSuccess(ArrayList(recommendedUsers), recommendedPager.hasMore)
    }

    fun getLikeCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176509)
        if (result.isSupported) {
            return result.result as Int
        }
        return likeCountLazy.value
    }

    /**
     * Requests a tab's next page; tab values other than 0 to 3 do nothing. Each branch has its own
     * proxy check that returns early when supported.
     */
    fun loadTab(tab: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 176494).isSupported) {
            return
        }
        if (tab == 0) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176498).isSupported) {
                return
            }
            // The selection tab continues paging the list it was first filled from
            val sourceTab = selectedTab
            if (sourceTab == 1) {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176504).isSupported) {
                    return
                }
                // Example: if tab 1 holds 20 users when tab 0 first pages it, those 20 are
                // appended to selectedUsers and then the pager's next page follows; later calls
                // append only new pages.
                if (initialMergePending) {
                    selectedUsers.addAll(followersPager.userList)
                    initialMergePending = false
                }
                // Only non-null pages reach loadMoreSelected, and the page's more flag is dropped.
                followersPager.loadUsers(createPagedLoader({ users, _ ->
                    if (users != null) {
                        loadMoreSelected(users)
                    }
                }, null, null))
            } else if (sourceTab == 2) {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176507).isSupported) {
                    return
                }
                if (initialMergePending) {
                    selectedUsers.addAll(followingPager.followers)
                    initialMergePending = false
                }
                followingPager.loadFollowers(createPagedLoader({ users, _ ->
                    if (users != null) {
                        loadMoreSelected(users)
                    }
                }, null, null))
            } else if (sourceTab == 3) {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176495).isSupported) {
                    return
                }
                if (initialMergePending) {
                    selectedUsers.addAll(recommendedPager.followings)
                    initialMergePending = false
                }
                recommendedPager.loadFollowings(createPagedLoader({ users, _ ->
                    if (users != null) {
                        loadMoreSelected(users)
                    }
                }, null, null))
            }
        } else if (tab == 1) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176510).isSupported) {
                return
            }
            // Tabs 1 and 2 forward null pages too, and their helpers then re-post the unchanged
            // list.
            followersPager.loadUsers(createPagedLoader({ users, _ ->
                loadMoreFollowers(users)
            }, null, null))
        } else if (tab == 2) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176499).isSupported) {
                return
            }
            followingPager.loadFollowers(createPagedLoader({ users, _ ->
                loadMoreFollowings(users)
            }, null, null))
        } else if (tab == 3) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176490).isSupported) {
                return
            }
            // Tab 3's next page goes through loadExcludeRecommendation, which re-reads the pager's
            // whole list and posts it as a refresh.
            recommendedPager.loadFollowings(createPagedLoader({ users, _ ->
                if (users != null) {
                    loadExcludeRecommendation(users)
                }
            }, null, null))
        }
    }

    /**
     * Loads a tab's first page. Only tab 0 uses keyword and list. Tabs 1 to 3 refresh their pager
     * and replace that tab's list, and other tab values do nothing.
     */
    fun fetchUsers(tab: Int, keyword: String?, list: List<User?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab, keyword, list), this, changeQuickRedirect, false, 176489).isSupported) {
            return
        }
        if (tab == 0) {
            loadExcludedUsers(list, keyword)
        } else if (tab == 1) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176492).isSupported) {
                return
            }
            followersPager.refreshUsers(createListLoader({ users, _ ->
                loadFollowers(users)
            }, null, null))
        } else if (tab == 2) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176505).isSupported) {
                return
            }
            followingPager.refreshFollowers(createListLoader({ users, _ ->
                loadFollowings(users)
            }, null, null))
        } else if (tab == 3) {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176488).isSupported) {
                return
            }
            recommendedPager.refreshFollowings(createListLoader({ users, _ ->
                if (users != null) {
                    loadExcludeRecommendation(users)
                }
            }, null, null))
        }
    }

    /**
     * Like getLikeCount and getFollowerCount, this returns the proxied value when supported and
     * otherwise the lazily read count.
     */
    fun getFollowingCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176502)
        if (result.isSupported) {
            return result.result as Int
        }
        return followingCountLazy.value
    }

    fun getFollowerCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176497)
        if (result.isSupported) {
            return result.result as Int
        }
        return followerCountLazy.value
    }

    /**
     * Releases the request subscriptions kept by the cache and the three pagers, each behind its
     * own class's redirect check. The cache's set is cleared, while the pagers' sets are disposed.
     */
    public override fun onCleared() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176500).isSupported) {
            return
        }
        val excludeUserCache = searchRepository
        if (!PatchProxy.proxy(arrayOf<Any?>(), excludeUserCache, ExcludeUserCache.changeQuickRedirect, false, 176522).isSupported) {
            excludeUserCache.disposables.clear()
        }
        val friendListLoader = followersPager
        if (!PatchProxy.proxy(arrayOf<Any?>(), friendListLoader, FriendListLoader.patchRedirect, false, 176557).isSupported) {
            friendListLoader.disposables.dispose()
        }
        val followerListLoader = followingPager
        if (!PatchProxy.proxy(arrayOf<Any?>(), followerListLoader, FollowerListLoader.changeQuickRedirect, false, 176537).isSupported) {
            followerListLoader.disposables.dispose()
        }
        val followingListLoader = recommendedPager
        if (!PatchProxy.proxy(arrayOf<Any?>(), followingListLoader, FollowingListLoader.changeQuickRedirect, false, 176548).isSupported) {
            followingListLoader.disposables.dispose()
        }
    }

    fun getAppContext(): Context {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 176503)
        // The proxied value, when supported, is cast to Context, as is the lazily fetched
        // application context.
        val context: Any? = if (result.isSupported) result.result else appContextLazy.value
        return context as Context
    }

    companion object {
        /**
         * One redirect is shared by all instances and passed to every PatchProxy.proxy call on
         * this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
