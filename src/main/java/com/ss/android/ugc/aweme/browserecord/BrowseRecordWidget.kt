/*
 * Supplies the feed with a browse-record item view: createView wraps the given view in a
 * BrowseRecordView bound to the feed event listener, keeps it in mView and returns it as the item
 * view.
 */
package com.ss.android.ugc.aweme.browserecord

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

class BrowseRecordWidget(private val feedDataSource: FeedEventListener<FeedEvent>) : AbsFeedWidget() {

  override fun getLayoutId(): Int = R.layout.awj

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Set only by createView; reading it earlier, or after a patched createView returned early,
   * throws UninitializedPropertyAccessException.
   */
  lateinit var mView: BrowseRecordView

  override fun createView(view: View): BaseVideoItemView {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 58154)
    if (result.isSupported) {
      return result.result as BaseVideoItemView
    }
    mView = BrowseRecordView(view, feedDataSource)
    return mView
  }
}
