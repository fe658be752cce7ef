/*
 * Declares the story feature's entry points: a data refresh, an observable StoryState, a
 * lifecycle-bound StoryViewModel and an Intent that opens the story screen. No bodies are given,
 * so implementations supply all four.
 */
package com.ss.android.ugc.aweme.story.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.story.api.state.StoryState
import com.ss.android.ugc.aweme.story.api.state.StoryViewModel
import com.ss.android.ugc.aweme.story.api.model.StoryCreateParams
import com.ss.android.ugc.aweme.story.api.model.StoryEntryParams
import com.ss.android.ugc.aweme.story.api.model.UserStory

interface StoryService {

    /**
     * 刷新数据
     */
    fun refresh()

    /**
     * 生命周期间监听状态
     */
    fun getStoryState(): NextLiveData<StoryState>

    /**
     * Unlike createStoryIntent, every argument here is non-null, and the model is tied to
     * lifecycleOwner.
     */
    fun createStoryViewModel (
            context: Context,
            params: StoryCreateParams,
            lifecycleOwner: LifecycleOwner
    ): StoryViewModel

    /**
     * 跳转到story界面
     */
    fun createStoryIntent(
            context: Activity?,
            params: StoryEntryParams?,
            callback: UserStory?
    ): Intent

}
