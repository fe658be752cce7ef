/*
 * Registers an observer on the story service's story-state LiveData with no lifecycle owner, and
 * does nothing if the service or its state is null.
 */
package com.ss.android.ugc.aweme.userservice.jedi.repository

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.api.StoryService
import com.ss.android.ugc.aweme.story.api.state.StoryState

object SingletonHolder {

    fun observeStoryRead(storyReadObserver: Observer<StoryState?>) {
        // The caller must be on the main thread, because observeForever requires it.
        ServiceManager.get().getService(StoryService::class.java)?.getStoryState()?.observeForever(storyReadObserver)
    }
}
