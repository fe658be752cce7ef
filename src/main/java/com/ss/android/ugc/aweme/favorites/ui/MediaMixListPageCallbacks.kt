package com.ss.android.ugc.aweme.favorites.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.MixStruct

/**
 * Returns the handlers given at construction unchanged, so each one's behaviour is wholly set by
 * the lambda the caller passes in.
 */
class MediaMixListPageCallbacks(
        private val initialHandler: (IdentitySubscriber) -> Unit,
        private val errorHandler: (IdentitySubscriber, Throwable) -> Unit,
        private val successHandler: (IdentitySubscriber, List<MixStruct>) -> Unit
) : ListListener<MixStruct, IdentitySubscriber> {
  override fun getInitialHandler(): (IdentitySubscriber) -> Unit {
    return initialHandler
  }

  override fun getErrorHandler(): (IdentitySubscriber, Throwable) -> Unit {
    return errorHandler
  }

  override fun getSuccessHandler(): (IdentitySubscriber, List<MixStruct>) -> Unit {
    return successHandler
  }
}
