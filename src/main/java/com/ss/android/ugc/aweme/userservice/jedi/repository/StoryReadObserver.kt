/*
 * When a story-state event marks a user's story as read, it looks the user up in the shared cache.
 * It writes back a clone with hasUnreadStory cleared, first to the repository's usersById map and
 * then to the cache.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import androidx.lifecycle.Observer
import com.bytedance.jedi.model.cache.f
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.api.state.StoryState
import com.ss.android.ugc.aweme.userservice.jedi.JediRepositories
import io.reactivex.functions.Consumer

class StoryReadObserver(
        private val repository: UserRepository
) : Observer<StoryState?> {
    override fun onChanged(storyState: StoryState?) {
        // Only read states clear the flag, so null states and unread states are ignored.
        if (storyState == null || !storyState.isRead) return
        JediRepositories.getUserCache().a(storyState.userId)
                .subscribe(StoryReadUpdater(this))
    }

    class StoryReadUpdater(
            private val observer: StoryReadObserver
    ) : Consumer<f<out User>> {
        override fun accept(user: f<out User>) {
            val newUser = user.a()?.clone()
            // A cache miss leaves everything unchanged.
            if (newUser != null) {
                newUser.hasUnreadStory = false
                observer.repository.usersById[newUser.uid] = newUser
                JediRepositories.getUserCache().a(newUser.uid, newUser)
            }
        }
    }
}
