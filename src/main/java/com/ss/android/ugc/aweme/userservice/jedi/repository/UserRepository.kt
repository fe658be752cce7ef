/*
 * Keeps the latest known User for each id and turns cache changes into follow-status broadcasts.
 * On construction it registers the follow and story observers on the main thread. It also
 * subscribes to change pairs from the follow repository's user cache. Each batch is diffed against
 * usersById on a single background thread, and the resulting FollowStatus events are posted on the
 * main thread to EventBus and the #FollowStatus LiveData channel.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.base.livedata.LiveDataBus
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.services.MainServiceImpl
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class UserRepository {
    /**
     * This is a concurrent map because it is written by both observers and by the diff step
     * running on Schedulers.single().
     */
    val usersById = ConcurrentHashMap<String, User>()
    val followStatusObserver = FollowStatusObserver(this)
    val storyReadObserver = StoryReadObserver(this)

    init {
        // observeForever must run on the main thread, so registration is posted to the main
        // looper. It happens later even when the constructor already runs there.
        Handler(Looper.getMainLooper()).post {
            LiveDataBus.getInstance().getChannel("#FollowStatus", FollowStatus::class.java)
                    .observeForever(followStatusObserver)
            SingletonHolder.observeStoryRead(storyReadObserver)
        }

        // Compare cached users with their updates and broadcast follow status changes
        com.bytedance.jedi.model.c.b.a(JediRepositories.getFollowRepository().userCache)
                .a(true)
                .observeOn(Schedulers.single())
                .map {
                    // Each element pairs a user id with the new User. One event is collected for
                    // each user whose follow state changed.
                    val updatedStatusList = arrayListOf<FollowStatus>()
                    it.forEach {
                        // A user with no earlier entry produces no event, and its value is only
                        // recorded.
                        val user = usersById[it.first]
                        val userNew = it.second
                        if (user != null && userNew != null && user.followStatus != userNew.followStatus) {
                            updatedStatusList.add(FollowStatus(userNew.uid, userNew.followStatus).apply {
                                // Marked as a follow change when either the old or the new state
                                // is 0. For example, 0 to 1 or 2 to 0 counts, but 1 to 2 does not.
                                isFollowChange = user.followStatus == 0 ||
                                        userNew.followStatus == 0
                            })
                            (MainServiceImpl.createIMainServicebyMonsterPlugin(false) as IMainService).updateIMUserFollowStatus(userNew)
                        }
                        // The entry is replaced whether or not a change was found, so the next
                        // batch is diffed against this value.
                        usersById[it.first] = it.second
                    }
                    updatedStatusList
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updatedStatusList ->
                    if (updatedStatusList.isNullOrEmpty()) return@subscribe

                    updatedStatusList?.forEach { status ->
                        EventBusUtils.post(status)
                        // followStatusObserver listens on this same channel.
                        LiveDataBus.getInstance().getChannel("#FollowStatus", FollowStatus::class.java)
                                .postValue(status)
                    }
                }
    }
}
