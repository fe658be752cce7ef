/*
 * A singleton callback that takes a subscriber and a MixStruct list and has an empty body.
 */
package com.ss.android.ugc.aweme.favorites.ui

import com.ss.android.ugc.aweme.feed.model.MixStruct

object MediaMixListUpdateListener : (Any?, List<MixStruct?>) -> Unit {
  override fun invoke(subscriber: Any?, list: List<MixStruct?>) {
  }
}
