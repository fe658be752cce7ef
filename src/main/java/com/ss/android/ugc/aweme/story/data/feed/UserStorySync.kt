/*
 * Passes pairs of the fetcher, the feed cache and the user-story cache to the base class's a(...)
 * with lambdas that shape data between them. One lambda merges fetched pages by key, one keys feed
 * stories by owner uid, and one copies read state and videos back into feed entries that share a
 * uid. refresh starts a first-page fetch in the background.
 */
package com.ss.android.ugc.aweme.story.data.feed

import android.text.TextUtils
import com.bytedance.jedi.model.i.b
import io.reactivex.schedulers.Schedulers
import com.ss.android.ugc.aweme.story.data.cache.UserStoryCache
import com.ss.android.ugc.aweme.story.feed.util.StoryFeedUtil

class UserStorySync(
        private val lifeFeedAllCache: LifeFeedAllCache,
        private val userStoryCache: UserStoryCache
) : b() {

    /**
     * Each sync owns its own fetcher, and refresh requests page 0 from this same instance.
     */
    private val lifeFeedFetcher = LifeFeedFetcher()

    init {

        a(lifeFeedFetcher, lifeFeedAllCache) {
            a { _, _ -> }
            // Key 0 yields only the prepared left list, or null when left is null. Any other key
            // appends the prepared left items after right, so right [A,B] and left [C] give
            // [A,B,C].
            a { key, left, right ->
                if(key == 0L) {
                    left?.map {
                        StoryFeedUtil.prepare(it)
                        it
                    }
                } else {
                    val leftList = left ?: emptyList()
                    val rightList = right ?: emptyList()
                    rightList + leftList.map {
                        StoryFeedUtil.prepare(it)
                        it
                    }
                }
            }
        }

        a(lifeFeedAllCache, userStoryCache) {
            a { source ->
                // keyed by the owner's uid, empty when it is missing
                source.map {
                    (it.user?.uid ?: "") to it
                }
            }
        }

        a(userStoryCache, lifeFeedAllCache) {

            // Only a non-null key with a non-empty current list passes.
            a { key, curV ->
                key != null && curV.isNotEmpty()
            }

            b { left, curV ->
                curV.map {
                    // A missing uid counts as empty, so two stories both lacking a uid also match.
                    // Matched items are changed in place, and the same objects are returned.
                    if (TextUtils.equals(it.user?.uid ?: "", left.user?.uid ?: "")) {
                        //字段状态来源处
                        it.readFlag = left.readFlag
                        it.awemeList = left.awemeList
                        it.totalCount = left.totalCount
                    }
                    it
                }
            }
        }
    }

    /** Fetches the feed from its first page in the background; a failed fetch changes nothing. */
    fun refresh() {
        // The empty error handler keeps a failure from reaching RxJava's global error handler. 0L
        // is the key that the merge treats as a first page.
        lifeFeedFetcher.request(0L).subscribeOn(Schedulers.io()).subscribe({}, {})
    }
}
