/*
 * Creates a new DiscoverV4PlayListDataCenter on each call, so it can be passed wherever a
 * no-argument factory function is expected.
 */
package com.ss.android.ugc.aweme.discover.model

object DiscoverV4PlayListDataCenterProvider : () -> DiscoverV4PlayListDataCenter {
  override fun invoke(): DiscoverV4PlayListDataCenter {
    return DiscoverV4PlayListDataCenter()
  }
}
