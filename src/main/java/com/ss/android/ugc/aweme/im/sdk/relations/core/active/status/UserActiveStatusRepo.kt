/*
 * Keeps an in-memory cache of users' last active times and of conversation statuses, and fetches
 * missing or stale entries through ActiveStatusApi. fetchActiveStatus runs on the UI thread
 * executor and splits the requested items into cache hits and ids to request. It sends the ids in
 * chunks and merges the responses into both the shared caches and per-call result maps. Responses
 * pass through ToMillisTransform and then ResponseConsumer. The listener then gets the accumulated
 * maps from ErrorConsumer or CompleteAction, whichever terminal event comes.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status

import android.annotation.SuppressLint
import bolts.Task
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchListener
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchType
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ActiveResponse
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.UserActiveStatus
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.UserActiveStatusGlobalConfig
import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.math.min

class UserActiveStatusRepo {
  /**
   * Answers with cached times where they are fresh enough and queries the rest. Apart from the two
   * precondition errors, the listener receives results through onFetched, even when the network
   * stream fails.
   */
  @SuppressLint("CheckResult")
  fun fetchActiveStatus(fetchScene: FetchType, idList: Set<ActiveFetchItem>, callback: FetchListener) {
    @Suppress("CheckResult")
    Task.call({
      // An empty set is treated as an error, not as an empty result.
      if (idList.isEmpty()) {
        callback.onError(IllegalArgumentException("Friend list cannot be empty"))
        return@call
      }
      // internalConfig must be assigned before any fetch, because the freshness check below reads
      // activeDelay from it.
      if (!this::internalConfig.isInitialized) {
        callback.onError(IllegalStateException("internalConfig invalid"))
        return@call
      }
      val curTime = System.currentTimeMillis()
      val userActiveTimes = mutableMapOf<String, Long>()
      val conversations = mutableMapOf<String, ConversationStatus>()
      val toRequestIds = mutableListOf<ActiveFetchItem>()
      idList.forEach {
        // Conversation items skip the cache check and are always requested, so conversations is
        // still empty when logged below.
        if (it.isConversation) {
          toRequestIds.add(it)
          return@forEach
        }
        val key = it.id
        val activeStatus = activeStatusMap[key]
        // A cached entry is reused if it was fetched within the last 10 seconds
        // or if the user was active within the configured interval.
        if (activeStatus == null) {
          toRequestIds.add(it)
        } else if (curTime - activeStatus.lastFetchTime < 10 * 1000) {
          userActiveTimes[key] = activeStatus.lastActiveTime
        } else {
          // activeDelay is in seconds. With activeDelay 60, a user last active 30 seconds ago is
          // reused even if the fetch is older than 10 seconds.
          if (curTime - activeStatus.lastActiveTime < internalConfig.parameters.activeDelay * 1000L) {
            userActiveTimes[key] = activeStatus.lastActiveTime
          } else {
            toRequestIds.add(it)
          }
        }
      }
      ExceptionReporter.log(
          "UserActiveStatusRepo fetchUserActiveStatusInternal scene=${fetchScene.value}: " +
              "${toRequestIds.size}, ${userActiveTimes.size}, ${conversations.size}")
      if (toRequestIds.isNotEmpty()) {
        val observableList = mutableListOf<Observable<ActiveResponse>>()
        // For example, 120 ids produce chunks of 50, 50 and 20, each mixing uids and group ids in
        // the order they were collected.
        var subList = toRequestIds.toList()
        // Requests are sent in chunks of at most 50 ids.
        val stride = 50
        while (true) {
          val chunkNum = min(subList.size, stride)
          if (chunkNum <= 0) {
            break
          }
          val uids = mutableListOf<String>()
          val groupIds = mutableListOf<String>()
          subList.subList(0, chunkNum).forEach {
            if (it.isConversation) {
              groupIds.add(it.id)
            } else {
              uids.add(it.id)
            }
          }
          val observable: Observable<ActiveResponse> = ActiveStatusApi.queryActiveStatus(fetchScene.value, uids, groupIds)
              .subscribeOn(Schedulers.io())
          observableList.add(observable)
          // The final chunk consumed the rest of the list, so the loop stops rather than slicing
          // an empty tail.
          if (chunkNum == subList.size) {
            break
          } else {
            subList = subList.subList(chunkNum, subList.size)
          }
        }
        ExceptionReporter.log("UserActiveStatusRepo fetchUserActiveStatusInternal observableList=${observableList.size}")
        // concatEager subscribes to all chunk requests at once but emits their responses in list
        // order. If any chunk fails, the stream ends there and ErrorConsumer reports whatever was
        // merged so far.
        Observable.concatEager(observableList)
            .subscribeOn(Schedulers.io())
            .map(ToMillisTransform)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseConsumer(this, userActiveTimes, fetchScene, conversations),
                ErrorConsumer(userActiveTimes, conversations, callback),
                CompleteAction(userActiveTimes, conversations, callback))
      } else {
        // Every requested user was served from cache, so the callback runs immediately on the UI
        // thread.
        callback.onFetched(userActiveTimes, conversations)
      }
    }, Task.UI_THREAD_EXECUTOR)
  }

  /**
   * Returns the cached time regardless of its age. It returns null only if this user was never
   * fetched.
   */
  fun getActiveTime(secUid: String): Long? {
    val activeStatus = activeStatusMap[secUid]
    if (activeStatus != null) {
      return activeStatus.lastActiveTime
    }
    return null
  }

  val activeStatusMap: MutableMap<String, UserActiveStatus> by lazy {
    mutableMapOf<String, UserActiveStatus>()
  }

  val conversationStatusMap: MutableMap<String, ConversationStatus> by lazy {
    mutableMapOf<String, ConversationStatus>()
  }

  lateinit var internalConfig: UserActiveStatusGlobalConfig

  // Converts the users' last active times from seconds to milliseconds.
  object ToMillisTransform : Function<ActiveResponse, ActiveResponse> {
    /**
     * The time is mutated in place and assumed to arrive in seconds. For example, 1234 becomes
     * 1234000, which makes it comparable with System.currentTimeMillis in the cache checks.
     */
    override fun apply(response: ActiveResponse): ActiveResponse {
      response.users?.forEach {
        it.lastActiveTime *= 1000L
      }
      return response
    }
  }

  class ResponseConsumer(private val repo: UserActiveStatusRepo,
                         private val userActiveTimes: MutableMap<String, Long>,
                         private val scene: FetchType,
                         private val conversations: MutableMap<String, ConversationStatus>) : Consumer<ActiveResponse> {
    override fun accept(response: ActiveResponse) {
      ExceptionReporter.log("UserActiveStatusRepo fetchUserActiveStatusInternal onNext: ${response.users?.size}")
      val curTime = System.currentTimeMillis()
      response.users?.forEach {
        val uid = it.secUid
        // Users without a secUid are dropped from both the cache and the result.
        if (!uid.isNullOrEmpty()) {
          // lastFetchTime is stamped with the time the response is consumed, which drives the
          // 10-second reuse window.
          repo.activeStatusMap[uid] = UserActiveStatus(it.lastActiveTime, curTime)
          userActiveTimes[uid] = it.lastActiveTime
        }
      }
      response.conversations?.forEach {
        // The cache key is prefixed by scene, while the per-call result is keyed by the raw
        // convId.
        repo.conversationStatusMap[it.makeKey()] = it
        conversations[it.convId!!] = it
      }
    }

    private fun ConversationStatus.makeKey() = makeCacheKey(scene, convId!!)
  }

  class ErrorConsumer(private val userActiveTimes: MutableMap<String, Long>,
                      private val conversations: MutableMap<String, ConversationStatus>,
                      private val listener: FetchListener) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      ExceptionReporter.log(
          "UserActiveStatusRepo fetchUserActiveStatusInternal onError: ${e.message}, ${userActiveTimes.size} ${conversations.size}")
      // The error is only logged; the listener receives the partial results as a normal fetch.
      listener.onFetched(userActiveTimes, conversations)
    }
  }

  class CompleteAction(private val userActiveTimes: MutableMap<String, Long>,
                       private val conversations: MutableMap<String, ConversationStatus>,
                       private val listener: FetchListener) : Action {
    override fun run() {
      ExceptionReporter.log("UserActiveStatusRepo fetchUserActiveStatusInternal onComplete: ${userActiveTimes.size} ${conversations.size}")
      listener.onFetched(userActiveTimes, conversations)
    }
  }

  companion object {

    /**
     * For example, SHARE_PULL with "abc" gives "share_abc", and any other scene gives "chat_abc".
     */
    fun makeCacheKey(scene: FetchType, convId: String): String {
      val sceneStr = if (scene == FetchType.SHARE_PULL) "share" else "chat"
      return "${sceneStr}_$convId"
    }
  }
}
