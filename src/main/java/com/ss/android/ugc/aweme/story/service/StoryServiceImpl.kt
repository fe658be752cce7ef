/*
 * Implements StoryService with minimal defaults: a fresh NextLiveData for the state, a
 * StoryViewProvider whose view is a bare View, an empty Intent, and a refresh that delegates to
 * StoryCaches. Every method, including those of the nested provider, first passes its arguments to
 * PatchProxy and returns the patched result when isSupported is true. The outer class and
 * StoryViewProvider each keep their own patchRedirect in their own companion objects, so a
 * redirect set on one does not affect the other.
 */
package com.ss.android.ugc.aweme.story.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.story.api.StoryService
import com.ss.android.ugc.aweme.story.api.model.StoryCreateParams
import com.ss.android.ugc.aweme.story.api.model.StoryEntryParams
import com.ss.android.ugc.aweme.story.api.model.UserStory
import com.ss.android.ugc.aweme.story.api.state.StoryState
import com.ss.android.ugc.aweme.story.api.state.StoryViewModel
import com.ss.android.ugc.aweme.story.data.StoryCaches

class StoryServiceImpl : StoryService {

    override fun getStoryState(): NextLiveData<StoryState> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 189491)
        if (result.isSupported) {
            return result.result as NextLiveData<StoryState>
        }
        // A new NextLiveData is created on each call, so two callers get separate instances and a
        // value posted to one is not seen through the other.
        return NextLiveData()
    }

    override fun createStoryViewModel(context: Context, params: StoryCreateParams, lifecycleOwner: LifecycleOwner): StoryViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, params, lifecycleOwner), this, patchRedirect, false, 189494)
        if (result.isSupported) {
            return result.result as StoryViewModel
        } else {
            return StoryViewProvider(context)
        }
    }

    override fun refresh() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 189492).isSupported) {
            return
        }
        // Delegates to StoryCaches.refresh with no arguments, so the actual refresh behaviour is
        // defined there.
        StoryCaches.refresh()
    }

    override fun createStoryIntent(activity: Activity?, params: StoryEntryParams?, story: UserStory?): Intent {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity, params, story), this, patchRedirect, false, 189493)
        if (result.isSupported) {
            return result.result as Intent
        } else {
            // Returns an Intent with no component or extras whatever the inputs, so a null
            // activity, params or story is accepted here.
            return Intent()
        }
    }

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Builds a plain View from the held context on each createView call; bindUser accepts a uid
     * but changes no state.
     */
    class StoryViewProvider(private val context: Context) : StoryViewModel {
        override fun createView(): View {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 189489)
            if (result.isSupported) {
                return result.result as View
            }
            return View(context)
        }

        override fun bindUser(uid: String) {
            if (PatchProxy.proxy(arrayOf<Any?>(uid), this, patchRedirect, false, 189490).isSupported) {
                return
            }
        }

        companion object {

            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }
}
