package com.ss.android.ugc.aweme.digg

import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.TaskExecutor
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.digg.response.DiggResponse
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.RetrofitService
import java.util.concurrent.Callable

/**
 * The users who liked an item, a page at a time from the favorite list. Request arguments: the
 * query type, the item id, the item type and the uids to put first (comma separated).
 */
class DiggModel : BaseListModel<User, DiggResponse>() {
    val items: List<User>
        get() = mData?.userList.orEmpty()

    override fun checkParams(vararg params: Any?): Boolean = params.size >= 4 && params[1] is String && params[2] is Int

    override fun refreshList(vararg params: Any?) = request(params, 0L)

    override fun loadMoreList(vararg params: Any?) = request(params, mData?.maxCursor ?: 0L)

    private fun request(params: Array<out Any?>, cursor: Long) {
        TaskExecutor.getInstance().commit(mHandler, Callable {
            val task = api.getFavoriteList(params[1] as String, params[2] as Int, cursor, 0L, PAGE_SIZE, params[3] as? String ?: "", 0, 0, 0, 0)
            task.waitForCompletion()
            if (task.isFaulted) throw task.error
            task.result
        }, 0)
    }

    /** A refresh replaces the list, a next page is added after it. */
    override fun handleData(data: DiggResponse?) {
        if (data == null) return
        val loaded = mData
        if (mListQueryType == LOAD_MORE && loaded != null) {
            data.userList = loaded.userList.orEmpty() + data.userList.orEmpty()
        }
        mData = data
    }

    override fun isHasMore(): Boolean = mData?.hasMore == true

    companion object {
        const val PAGE_SIZE = 20
        private val api: LikeUsersApi by lazy {
            (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService).createNewRetrofit(Api.API_BASE_URL)
                .create(LikeUsersApi::class.java)
        }
    }
}
