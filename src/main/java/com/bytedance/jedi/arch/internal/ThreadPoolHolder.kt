package com.bytedance.jedi.arch.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One store's background thread: tasks run one at a time in order, and the thread ends after a
 * while without work. [executorLazy] is the pool shared by the framework.
 */
internal class ThreadPoolHolder : Executor {
    private val executor = ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, LinkedBlockingQueue(), threadFactory)

    override fun execute(command: Runnable) = executor.execute(command)

    companion object {
        private val threadFactory = ThreadFactory { r -> Thread(r, "jedi-store").apply { isDaemon = true } }

        @JvmField
        val executorLazy: Lazy<Executor> = lazy { Executors.newCachedThreadPool(threadFactory) }
    }
}
