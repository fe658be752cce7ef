/*
 * Pages through the current user's followers 20 at a time and keeps them in memory.
 * requestFollowers sends the saved cursor (maxTime, offset, total). On a status-0 reply it
 * rewrites or extends the list, passes the page to ExcludeHelper, and only then stores the reply's
 * cursor and hasMore. refreshFollowers clears the cursor and asks for type 0, which replaces the
 * list. loadFollowers either answers from the cached list or asks for type 1, which appends. Each
 * request reads the cursor when it is sent and changes it only when its own reply arrives.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.model.FollowerPageModel
import com.ss.android.ugc.aweme.permission.PermissionStatus
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class FollowerListLoader {
  /**
   * The cursor is sent with the next request, and zero means start from the first page.
   * loadFollowers treats zero together with a non-empty list as already loaded.
   */
  var maxTime: Long = 0
  var offset: Int = 0
  var total: Int = 0
  var hasMore: Boolean = true

  /**
   * True only when the last type 0 reply held no followers; type 1 replies leave it alone.
   */
  var emptyResult: Boolean = false

  var followers: MutableList<User> = mutableListOf()
  /**
   * Holds each request's subscription so the owner can dispose them together.
   */
  val disposables = CompositeDisposable()

  internal fun requestFollowers(type: Int, successCallback: LoadCallback<User>? = null,
                                errorCallback: LoadCallback<User>? = null) {
    if (PatchProxy.proxy(arrayOf(type, successCallback, errorCallback), this, changeQuickRedirect, false, 176538).isSupported) {
      return
    }
    // Runs before the request is sent, with the same type and callbacks that the reply handling
    // uses.
    ExcludeHelper.handle(type, successCallback, errorCallback)
    disposables.add(ExcludeApi.getFollowers(ServiceLocator.get().userService().getCurrentUserId(),
                                            ServiceLocator.get().userService().getCurrentSecUserId(), maxTime, 20, offset,
                                            1, PermissionStatus.primaryStatus(), PermissionStatus.secondaryStatus(), total)
                        .subscribe({ resp: FollowerPageModel? ->
                                     if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 176535).isSupported) {
                                       return@subscribe
                                     }
                                     // A non-zero status keeps the old cursor, so the next request
                                     // asks for the same page again.
                                     if (resp!!.status_code == 0) {
                                       val followerList: List<User> = resp.followers
                                       val page: Boolean = resp.hasMore

                                       if (type == 0) {
                                         emptyResult = CollectionUtils.isEmpty(followerList)
                                       }

                                       appendList(type, followerList)
                                       // The callbacks run before offset, hasMore, total and
                                       // maxTime take the reply's values, so they still read the
                                       // previous cursor.
                                       ExcludeHelper.handle(type, followerList, page, successCallback, errorCallback)
                                       offset = resp.offset
                                       hasMore = page
                                       total = resp.total
                                       maxTime = resp.maxTime
                                     } else {
                                       val t = Throwable(resp.status_msg)
                                       ExcludeHelper.handle(type, t, successCallback, errorCallback)
                                     }
                                   }, ErrorConsumer(type, successCallback, errorCallback)))
  }

  internal class ErrorConsumer(private val type: Int,
                               private val successCallback: LoadCallback<User>?,
                               private val errorCallback: LoadCallback<User>?) : Consumer<Throwable> {

    override fun accept(e: Throwable?) {
      if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 176536).isSupported) {
        return
      }
      ExcludeHelper.handle(type, e, successCallback, errorCallback)
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  /** The first page again, from the start, replacing the list; it reports to [callback] as a first load. */
  internal fun refreshFollowers(callback: LoadCallback<User>?) {
    offset = 0
    maxTime = 0
    total = 0
    requestFollowers(0, callback, null)
  }

  internal fun loadFollowers(callback: LoadCallback<User>?) {
    if (PatchProxy.proxy(arrayOf(callback), this, changeQuickRedirect, false, 176540).isSupported) {
      return
    }
    // Example: right after refreshFollowers sets maxTime to 0, a list from earlier pages is still
    // cached. This call then returns that list with the old hasMore and sends nothing.
    if (maxTime == 0L && !CollectionUtils.isEmpty(followers)) {
      callback?.onLoad(followers, hasMore)
      return
    }

    // Type 1 appends the next page, and the callback goes in the second callback slot.
    requestFollowers(1, null, callback)
  }

  // Type 0 replaces the cached list, any other type appends to it.
  private fun appendList(type: Int, users: List<User>) {
    if (PatchProxy.proxy(arrayOf(Integer.valueOf(type), users), this, changeQuickRedirect, false, 176541).isSupported) {
      return
    }
    if (type == 0) {
      followers.clear()
    }

    followers.addAll(users)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
