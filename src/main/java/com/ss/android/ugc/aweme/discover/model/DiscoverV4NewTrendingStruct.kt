/*
 * Groups an optional category, banner list and list of playlist cells into one trending section
 * value.
 */
package com.ss.android.ugc.aweme.discover.model

data class DiscoverV4NewTrendingStruct(
  val category: Category?,
  val bannerList: BannerList?,
  val cellList: List<DiscoverPlayListStructV4>?
) {
  companion object
}
