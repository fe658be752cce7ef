/*
 * Reacts to follow-status events by looking up the affected user in the shared user cache. When
 * the cached follow state differs from the event, it writes a clone carrying the new state to the
 * repository's usersById map and then back into the cache.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import androidx.lifecycle.Observer
import com.bytedance.jedi.model.cache.f
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import io.reactivex.functions.Consumer

class FollowStatusObserver(
        private val repository: UserRepository
) : Observer<FollowStatus?> {
    override fun onChanged(status: FollowStatus?) {
        // The status is needed for comparison, so a null event does nothing, and so does a status
        // without a userId.
        if (status == null) return
        status.userId?.let {
            JediRepositories.getUserCache()
                    .a(it)
                    .subscribe(FollowStatusUpdater(status, this, status))
        }
    }

    class FollowStatusUpdater(
            private val status: FollowStatus,
            private val observer: FollowStatusObserver,
            private val status2: FollowStatus,
    ) : Consumer<f<out User>> {
        override fun accept(user: f<out User>) {
            val newUser = user.a()?.clone()
            // If the states are equal, nothing is written, so an event that repeats the current
            // state does not touch the cache.
            if (newUser != null && newUser.followStatus != status.followStatus) {
                newUser.followStatus = status.followStatus
                // usersById is updated before the cache. UserRepository's cache-change diff
                // therefore sees matching follow states and emits no second event for this same
                // change.
                observer.repository.usersById[newUser.uid] = newUser
                JediRepositories.getUserCache().a(newUser.uid, newUser)
            }
        }
    }
}
