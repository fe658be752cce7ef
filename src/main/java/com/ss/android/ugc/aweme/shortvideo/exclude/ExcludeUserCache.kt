/*
 * Keeps the user list from a publish-permission response and passes each outcome to ExcludeHelper
 * as a type 0 load. UsersConsumer handles a reply. On status 0 it replaces the cache's users,
 * hands them on with no further pages, and then records whether the page was empty. Any other
 * status becomes a Throwable carrying status_msg. ErrorConsumer passes stream errors on with the
 * same type 0.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.PublishPermissionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class ExcludeUserCache {
  var users: MutableList<User> = mutableListOf()

  var lastPageEmpty: Boolean = false
  val disposables = CompositeDisposable()

  internal class UsersConsumer(private val cache: ExcludeUserCache,
                               private val callback: LoadCallback<User>?) :
      Consumer<PublishPermissionResponse> {

    override fun accept(response: PublishPermissionResponse) {
      if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 176519).isSupported) {
        return
      }
      // A null users field leaves the cached list untouched, but the null list is still handed to
      // the callback.
      if (response.status_code == 0) {
        val sourceUsers: List<User>? = response.users
        sourceUsers?.run {
          cache.apply {
            users.clear()
            users.addAll(sourceUsers)
          }
        }
        ExcludeHelper.handle(0, sourceUsers, false, callback)
        // This is set after the handle call, so anything that call reaches still reads the
        // previous page's flag.
        cache.lastPageEmpty = CollectionUtils.isEmpty(sourceUsers)

      } else {
        ExcludeHelper.handle(0, Throwable(response.status_msg), callback)
      }
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  internal class ErrorConsumer(private val callback: LoadCallback<User>?) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
      if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 176520).isSupported) {
        return
      }
      ExcludeHelper.handle(0, e, callback)

    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
