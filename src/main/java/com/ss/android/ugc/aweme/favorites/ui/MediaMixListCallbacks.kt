/*
 * Wraps three handlers into a ListListener for MixStruct lists, and each accessor hands its
 * handler back as is. The loading handler receives the subscriber, the error handler also receives
 * the Throwable, and the success handler also receives the loaded items.
 */
package com.ss.android.ugc.aweme.favorites.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.MixStruct

class MediaMixListCallbacks(
        private val initialHandler: (IdentitySubscriber) -> Unit,
        private val errorHandler: (IdentitySubscriber, Throwable) -> Unit,
        private val successHandler: (IdentitySubscriber, List<MixStruct>) -> Unit
) : ListListener<MixStruct, IdentitySubscriber> {
    /**
     * The handler stored as initialHandler is the one returned here as the loading callback.
     */
    override fun loadingCallback(): (IdentitySubscriber) -> Unit {
        return initialHandler
    }
    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit {
        return errorHandler
    }
    override fun successCallback(): (IdentitySubscriber, List<MixStruct>) -> Unit {
        return successHandler
    }
}
