package com.bytedance.domino.data

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names the render threads and keeps them from holding the process open. */
class ExecutorThreadFactory : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread =
        Thread(r, "domino-render-${count.incrementAndGet()}").apply { isDaemon = true }
}
