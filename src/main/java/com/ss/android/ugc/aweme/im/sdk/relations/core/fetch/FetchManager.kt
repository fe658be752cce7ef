/*
 * Provides small factories for a new ReentrantLock, the relation fetch frequency config and an
 * empty FetchScene list, plus a bolts continuation for boolean fetch tasks. The continuation logs
 * the outcome with its scene and passes only a non-null result to the optional callback.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.fetch

import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.im.sdk.abtest.ImRelationFetchSettings
import com.ss.android.ugc.aweme.im.sdk.abtest.RelationFetchFrequencyConfig
import com.ss.android.ugc.aweme.im.sdk.relations.core.fetch.model.FetchScene
import java.util.concurrent.locks.ReentrantLock

/**
 * 关系链拉取与频控
 */
object FetchManager {

    /**
     * Each invoke builds a new lock, so code that must share a lock has to keep the returned
     * instance.
     */
    private object FetchLockProvider : () -> ReentrantLock {
        override fun invoke(): ReentrantLock {
            return ReentrantLock()
        }
    }

    private object FetchFreqConfigProvider : () -> RelationFetchFrequencyConfig {
        override fun invoke(): RelationFetchFrequencyConfig {
            // Reads the settings on every call rather than caching the config.
            return ImRelationFetchSettings.getRelationFetchFreqConfig()
        }
    }

    private object PendingFetchListProvider : () -> MutableList<FetchScene> {
        override fun invoke(): MutableList<FetchScene> {
            return mutableListOf()
        }
    }

    class FetchResultCallback(
        private val scene: FetchScene,
        private val callback: ((Boolean) -> Unit)?
    ) : Continuation<Boolean, Unit> {
        override fun then(task: Task<Boolean>) {
            task.result?.let {
                log("fetchRelationAsync [$scene]: result=${it}")
                callback?.invoke(it)
                return
            }

            // On error only the message is logged, and the callback is never invoked. If both
            // result and error are null, nothing happens.
            task.error?.let {
                log("fetchRelationAsync [$scene]: error=${it.message}")
                return
            }
        }
    }
}
