/*
 * Serves follower-list requests by packing the request parameters into a FollowerListQuery,
 * handing it to the list data source and casting the results to FollowerPageModel. The constructor
 * links the list source, a key provider and the user model from UserService through the three
 * nested function objects. Together they merge pages by cursor, split lists into uid/User pairs
 * and swap an updated user into a non-empty stored list.
 */
package com.ss.android.ugc.aweme.following.repository

import com.ss.android.ugc.aweme.following.model.FollowerPageModel
import com.ss.android.ugc.aweme.followerlist.FollowerListService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.userservice.UserService
import io.reactivex.Observable
import kotlin.Unit

class FollowerListRepository : com.bytedance.jedi.model.i.b(), FollowerListService {

  private val listSource = FollowerListDataSource()
  private val keySource = UidKeyProvider()
  private val userCache: com.bytedance.jedi.model.a.c<String, User> =
    UserService.getInstance(false).getUserModel()

  init {
    // Each call pairs a source, a target and a nested function, so keySource is linked to
    // userCache in both directions.
    a(
      listSource, keySource, FollowerKeySyncFunction()
    )
    a(keySource, userCache, UidPairMapper())
    a(userCache, keySource, PredicatedSyncFunction())
  }

  override fun queryFollowerList(
    userId: String,
    secUserId: String,
    cursor: Long,
    pageSize: Int,
    fromType: Int,
    sourceType: Int,
    pageIndex: Int,
    limit: Int,
    paramsVersion: Int
  ): Observable<FollowerPageModel> {
    // FollowerKeySyncFunction later reads this query's cursor to choose between replacing and
    // appending.
    return listSource.c(
      FollowerListQuery(
        userId,
        secUserId,
        cursor,
        pageSize,
        fromType,
        sourceType,
        pageIndex,
        limit,
        paramsVersion
      )
    ).cast(FollowerPageModel::class.java)
  }

  class UidPairMapper : (com.bytedance.jedi.model.h.a.a_2<out Any, List<User>, String, User>) -> Unit {
    override fun invoke(receiver: com.bytedance.jedi.model.h.a.a_2<out Any, List<User>, String, User>) {
      // Users with uid "1" and "2" become "1" to user1 and "2" to user2; duplicate uids give pairs
      // sharing one key.
      receiver.a { list -> list.map { it.uid to it } }
    }
  }

  class PredicatedSyncFunction : (com.bytedance.jedi.model.h.a.d<out Any, User, out Any, List<User>>) -> Unit {

    object CurrentListPredicate : (Any?, List<User>) -> Boolean {
      override fun invoke(p1: Any?, curV: List<User>): Boolean {
        // For example, (query, emptyList()) and (null, users) both return false.
        return p1 != null && curV.isNotEmpty()
      }
    }

    override fun invoke(predicatedSyncTo: com.bytedance.jedi.model.h.a.d<out Any, User, out Any, List<User>>) {
      predicatedSyncTo.a(CurrentListPredicate)
      // Every element whose uid matches the incoming user is replaced, keeping order and size.
      predicatedSyncTo.b { value, curV ->
        curV.map { if (it.uid == value.uid) value else it }
      }
    }
  }

  class FollowerKeySyncFunction : (com.bytedance.jedi.model.h.a.c<Any, Any, Unit, List<User>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
      syncTo: com.bytedance.jedi.model.h.a.c<Any, Any, Unit, List<User>>
    ) {
      // Every query shares the same Unit key.
      syncTo.a { _, _ -> }
      // The first page replaces the stored list; later pages are appended to it.
      syncTo.a { query, fetched, curV ->
        val latestV = fetched as List<User>?
        if ((query as FollowerListQuery).cursor == 0L) {
          // A null first-page fetch yields null; otherwise nulls count as empty, so 20 stored plus
          // 20 fetched gives 40.
          latestV
        } else {
          (curV ?: emptyList()) + (latestV ?: emptyList())
        }
      }
    }
  }
}
