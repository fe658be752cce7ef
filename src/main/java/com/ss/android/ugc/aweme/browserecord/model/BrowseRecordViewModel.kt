/*
 * Keeps per-activity browse-record state and sends results to every registered
 * BrowseRecordCallback; that state is cached visitor lists keyed by video id, the recommended-user
 * list and a load state. Screens get the model through getInstance, which registers their
 * callback. dispatchBrowseList then replays a cached response or calls requestBrowseList, whose
 * success and error consumers report back into this model on the main thread. handleRecommendList
 * merges paged recommendation results, and filterNewItems drops visitors already seen for a video.
 * onCleared drops all callbacks and disposes the browse-list request.
 */
package com.ss.android.ugc.aweme.browserecord.model

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.ss.android.ugc.aweme.ai.FeatureGate
import com.ss.android.ugc.aweme.familiar.experiment.BrowseRecordRecommendUserSwitch
import com.ss.android.ugc.aweme.familiar.experiment.BrowseRecordSwitches
import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.ConcurrentHashMap

class BrowseRecordViewModel : ViewModel(), FeatureGate {
    /**
     * Set once at construction, and true only when both the browse-record switch and the
     * recommend-user switch are on.
     */
    @JvmField
    internal val recommendUserEnabled: Boolean
    /**
     * Holds aid and uid joined by a separator, e.g. "12" and "34" give "12_34", so a visitor is
     * kept once per video across pages.
     */
    private val seenKeys: HashSet<String>
    /**
     * Keyed by video id (aid); getBrowseUsers and dispatchBrowseList read it, and a hit in
     * dispatchBrowseList avoids a network request.
     */
    @JvmField
    val browseListCache: ConcurrentHashMap<String, BrowseListResponse>
    @JvmField
    var recommendList: RecommendList? = null
    /**
     * Each dispatch method notifies these callbacks in registration order; getInstance fills the
     * list without duplicates.
     */
    @JvmField
    var views: MutableList<BrowseRecordCallback>
    /**
     * Holds only the latest browse-list request; onCleared disposes it.
     */
    @JvmField
    var disposable: Disposable? = null
    // 状态值：3 初始，0 已加载，2 加载中，1 出错
    @JvmField
    var state = 3
    val isStateInitial: Boolean
        get() = state == 3
    val isStateLoaded: Boolean
        get() = state == 0
    val isStateLoading: Boolean
        get() = state == 2
    val isStateError: Boolean
        get() = state == 1

    fun setStateLoading() {
        state = 2
    }

    /**
     * 获取推荐列表的 rid
     */
    val recommendRid: String
        get() = if (recommendList != null && recommendList!!.rid != null) {
            recommendList!!.rid
        } else ""

    /**
     * Ties the feature gate to the loaded state, so it reports false while initial, loading or in
     * error.
     */
    override val isEnabled: Boolean
        get() = isStateLoaded

    /**
     * Collects the non-null users from the cached response's items, e.g. items with users A, null,
     * B give [A, B]; a missing cache entry or null items give an empty list.
     */
    fun getBrowseUsers(aid: String): List<User?> {
        val response = browseListCache[aid]
        if (response != null) {
            val list = response.items
            if (list != null) {
                val userList = ArrayList<User?>()
                var user: User?
                for (item in list) {
                    user = item.user
                    if (user != null) {
                        userList.add(user)
                    }
                }
                return userList
            }
        }
        return emptyList()
    }

    /**
     * Returns only items whose aid_uid key has not been seen before and records each new key, so a
     * second call with the same visitors for the same aid returns an empty list. Items with no
     * user are skipped and their keys are not recorded.
     */
    fun filterNewItems(aid: String, items: List<BrowseItem?>?): List<BrowseItem?> {
        if (items.isNullOrEmpty()) {
            return emptyList()
        }
        val newItems = ArrayList<BrowseItem?>()
        for (item in items) {
            val user = item!!.user ?: continue
            val key = StringBuilder()
                    .append(aid)
                    .append('_')
                    .append(user.uid)
                    .toString()
            if (!seenKeys.contains(key)) {
                seenKeys.add(key)
                newItems.add(item)
            }
        }
        return newItems
    }

    fun removeRecommendUser(user: User) {
        val list = recommendList?.userList ?: return
        val index = list.indexOfFirst { it.uid == user.uid }
        val size = list.size
        // Removes only the first match by uid; an unknown user leaves the list unchanged.
        if (index >= 0 && size > index) {
            list.removeAt(index)
        }
    }

    /**
     * Any positive cursor marks the call as a page load rather than a first load; the defaults,
     * both cursors 0 and count 3, give a fresh load of 3 items.
     */
    fun requestBrowseList(aid: String, count: Int = 3, maxCursor: Long = 0, minCursor: Long = 0) {
        val loadMore = maxCursor > 0 || minCursor > 0
        disposable = BrowseRecordService.fetchBrowseList(aid, count, PermissionChecker.getContactsPermissionStatus(), maxCursor, minCursor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BrowseListSuccessConsumer(this@BrowseRecordViewModel, aid, loadMore),
                        BrowseListErrorConsumer(this@BrowseRecordViewModel, loadMore))
    }

    /**
     * Every callback hears that a load started on either path. On the cached path
     * onBrowseListUpdated follows in the same call. On the network path the success or error
     * consumer reports later.
     */
    fun dispatchBrowseList(aid: String) {
        for (callback in views) {
            callback.onLoadStarted()
        }
        val response = browseListCache[aid]
        if (response != null) {
            for (callback in views) {
                // Recommendation stays enabled when there are no more visitors as long as the
                // recommend switch is on; the final true marks a recommend refresh.
                callback.onBrowseListUpdated(response.list ?: emptyList(), response.cursor, recommendUserEnabled || response.hasMore, response.hasMore, true)
            }

        } else {
            requestBrowseList(aid)
        }
    }

    /**
     * On a page load with an existing list, appends the new users and copies hasMore, logPb,
     * cursor and rid into it; otherwise the new list replaces it. Callbacks receive only the new
     * page, e.g. 5 stored users plus 3 new ones store 8 but pass 3.
     */
    fun handleRecommendList(newList: RecommendList, loadMore: Boolean) {
        if (loadMore && recommendList != null) {
            // 加载更多时把新的推荐用户追加到已有列表
            val current = recommendList
            if (current != null) {
                current.userList = current.userList + newList.userList
                current.setHasMore(newList.hasMore())
                current.logPb = newList.logPb
                current.cursor = newList.cursor
                current.rid = newList.rid
            }
        } else {
            recommendList = newList
        }
        for (callback in views) {
            callback.onRecommendUsersLoaded(newList.userList, newList.hasMore())
        }
    }

    fun onError(throwable: Throwable) {
        for (callback in views) {
            callback.onError(throwable)
        }
    }

    /**
     * Clearing the callbacks means any later dispatch in this model notifies no screen.
     */
    override fun onCleared() {
        super.onCleared()
        views.clear()
        disposable?.dispose()
        disposable = null
    }

    class ErrorConsumer(private val model: BrowseRecordViewModel) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            model.onError(throwable)
        }

    }

    class RecommendListConsumer(private val model: BrowseRecordViewModel, private val offset: Int) : Consumer<RecommendList> {
        override fun accept(recommendList: RecommendList) {
            // An offset of 0 means a first page, which replaces the stored list in
            // handleRecommendList.
            val loadMore = offset > 0
            model.handleRecommendList(recommendList, loadMore)
        }

    }

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity, callback: BrowseRecordCallback): BrowseRecordViewModel {
            val viewModel = ViewModelProviders.of(activity).get(BrowseRecordViewModel::class.java)
            if (viewModel.views.contains(callback)) {
                return viewModel
            }
            viewModel.views.add(callback)
            return viewModel
        }
    }

    init {
        recommendUserEnabled = BrowseRecordSwitches.isBrowseRecordEnabled() && BrowseRecordRecommendUserSwitch.isEnabled
        seenKeys = HashSet()
        browseListCache = ConcurrentHashMap()
        views = mutableListOf()
    }
}
