/*
 * Adapts three caller-given functions to the ListListener contract for MixStruct items. Each
 * accessor returns the matching function unchanged, so the list machinery calls the caller's code
 * directly while loading, after an error and after success.
 */
package com.ss.android.ugc.aweme.favorites.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.MixStruct

class MediaMixListPageCallbacks(
        private val initialHandler: (IdentitySubscriber) -> Unit,
        private val errorHandler: (IdentitySubscriber, Throwable) -> Unit,
        private val successHandler: (IdentitySubscriber, List<MixStruct>) -> Unit
) : ListListener<MixStruct, IdentitySubscriber> {
  /**
   * The value passed as initialHandler serves as the loading callback.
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
