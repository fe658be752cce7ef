/*
 * RxJava building blocks for loading story feeds page by page. Each carries its context through
 * its constructor and, after giving its patch hook the first chance to answer, filters, orders,
 * maps or reports. Pairs of an index and an id are either matched exactly or ranked by closeness
 * to a target index. The next page is requested by handing each received StoryGroupStruct back to
 * loopLoad with the page raised by one, and failures are described by exceptions naming the index
 * that stopped the loop.
 */
package com.ss.android.ugc.aweme.feed.story.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.StoryGroupStruct
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Comparator
import java.util.concurrent.Callable

class StoryFeedRepository {
    /**
     * Predicate that filters (index, id) pairs against one target index and id.
     */
    class PairIndexIdPredicate<T>(
        private val repository: StoryFeedRepository,
        private val index: Int,
        private val id: Long
    ) : Predicate<Pair<Int, Long>> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun test(
            pair: Pair<Int,
                    Long>
        ): Boolean {
            val patchRedirectResult = PatchProxy.proxy(
                arrayOf(pair),
                this,
                patchRedirect,
                false,
                103677
            )
            if (patchRedirectResult.isSupported) {
                return patchRedirectResult.result as Boolean
            }
            // debug message is built but not logged
            " it.first " + pair.first + " it.second  " + pair.second + " index " + index + " id " + id + ' '
            // Both parts must match. With index 2 and id 77, (2, 77) passes while (2, 78) and (3,
            // 77) fail. The id comparison is by value on the boxed Long.
            return pair.first == index && pair.second == id
        }
    }

    /**
     * Orders pairs by how far their index lies from the target index, nearest first.
     */
    class PairDistanceComparator<T>(private val index: Int) : Comparator<Pair<Int, Long>> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(pair: Pair<Int, Long>, pair2: Pair<Int, Long>): Int {
            val patchRedirectResult = PatchProxy.proxy(
                arrayOf(pair, pair2),
                this,
                patchRedirect,
                false,
                103681
            )
            // With target 5, comparing (3, a) and (6, b) gives |3-5| - |6-5| = 1, so (6, b) sorts
            // first. Equal distances on either side, such as 4 and 6, compare as 0.
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as Int
            } else Math.abs(pair.first - index) - Math.abs(pair2.first - index)
        }
    }

    /**
     * Supplies a new exception on each call, naming the index whose nearby loop load exceeded its
     * count limit. A Callable<RuntimeException> matches RxJava's Observable.error overload that
     * builds the error per subscription.
     */
    class LoopLoadOverLimitError<V>(private val index: Int) : Callable<RuntimeException> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun call(): RuntimeException {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 103688)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as RuntimeException
            } else RuntimeException("loopLoadNearby count over limit,index:$index ")
        }
    }

    /**
     * Builds the exception for a loop load halted because the last StoryGroupStruct arrived with
     * an empty story list.
     */
    class LoopLoadEmptyError<V>(private val index: Int) : Callable<RuntimeException> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun call(): RuntimeException {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 103689)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as RuntimeException
            } else RuntimeException("loopLoad stop, because last request StoryGroupStruct.storyList is empty , index:$index")
        }
    }

    /**
     * Builds the exception for a loop load halted because the nearby cursor matched the previous
     * one.
     */
    class LoopLoadCursorSameError<V>(private val index: Int) : Callable<RuntimeException> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun call(): RuntimeException {
            val patchRedirectResult =
                PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 103690)
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as RuntimeException
            } else RuntimeException("loopLoad stop, because last request nearby cursor is same to last , index:$index")
        }
    }

    /**
     * FlatMap step that turns each received page into the request for the following one, keeping
     * type and cursor fixed.
     */
    class NextPageMapper<T, R>(
        private val repository: StoryFeedRepository,
        private val type: Int,
        private val page: Int,
        private val cursor: String
    ) :
        Function<T, ObservableSource<out R>> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun apply(storyGroupStruct: T): ObservableSource<out R> {
            // The input is cast to StoryGroupStruct before the patch check, so a value of another
            // type throws ClassCastException even when a patch would have handled the call.
            val struct = storyGroupStruct as StoryGroupStruct
            val patchRedirectResult = PatchProxy.proxy(
                arrayOf(struct),
                this,
                patchRedirect,
                false,
                103691
            )
            // Calls loopLoad with page + 1. A mapper built for page 3 requests page 4, using the
            // struct it just received.
            return if (patchRedirectResult.isSupported) {
                patchRedirectResult.result as Observable<out R>
            } else repository.loopLoad(
                type,
                page + 1,
                struct,
                cursor
            ) as ObservableSource<out R>
        }
    }

    /**
     * Error consumer bound to one story feed request; its aweme's author uid and its cursor go
     * into the failure message.
     */
    class FeedsErrorLogger<T>(
        private val repository: StoryFeedRepository,
        private val aweme: Aweme,
        private val cursor: String
    ) : Consumer<Throwable> {
        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, patchRedirect, false, 103694).isSupported) {
                return
            }
            // failure message is built but not logged
            "api.getStoryFeeds call failed,authorUid:" + aweme.authorUid + ", cursor: " + cursor
        }
    }
}
