package com.ss.android.ugc.aweme.user.repository

import com.ss.android.ugc.aweme.base.arch.JediBaseViewModel
import com.ss.android.ugc.aweme.profile.presenter.ActionEventParams
import com.ss.android.ugc.aweme.userservice.UserService
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import io.reactivex.schedulers.Schedulers

/**
 * One user row's view model: the user and the outcome of its last follow request. A follow goes
 * through UserService, so the shared user cache and its follow status bus take the new status as well.
 */
class UserViewModel : JediBaseViewModel<UserState>() {

    override fun defaultState() = UserState()

    /**
     * Follows (action type 1) or unfollows (0) the user whose uid is [params]' text and sec uid its
     * desc; once done, the state's user carries the new follow status.
     */
    fun follow(params: ActionEventParams) {
        UserService.getInstance(false)
            .followUserAsync(params.text, params.desc, params.actionType, 0, 0, null, -1)
            .doOnSuccess { UserService.getInstance(false).getFollowStatusLiveData().postValue(it) }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .execute { async ->
                val status = async()
                if (status == null) {
                    copy(followStatus = async)
                } else {
                    copy(followStatus = async, user = user.apply {
                        followStatus = status.followStatus
                        // An unfollow takes the remark name off, as the server does, on the cached user too.
                        if (status.followStatus == 0) remarkName = ""
                        if (status.followStatus == 0) JediRepositories.getUserCache().load(user.uid)?.remarkName = ""
                    })
                }
            }
    }
}
