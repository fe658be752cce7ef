package com.bytedance.jedi.arch.internal

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A single background thread for one store; [executorLazy] is the pool shared by the framework. */
internal class ThreadPoolHolder : Executor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(threadFactory)

    override fun execute(command: Runnable) = executor.execute(command)

    companion object {
        private val threadFactory = java.util.concurrent.ThreadFactory { r ->
            Thread(r, "jedi-store").apply { isDaemon = true }
        }

        @JvmField
        val executorLazy: Lazy<Executor> = lazy { Executors.newCachedThreadPool(threadFactory) }
    }
}
