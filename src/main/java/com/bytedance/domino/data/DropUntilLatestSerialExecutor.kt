package com.bytedance.domino.data

import com.bytedance.thread.pool.DefaultThreadPoolExecutor
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * DropUntilLatestSerialExecutor
 *
 * Use sharedExecutor to execute incoming task serially and drop outdated task.
 */
class DropUntilLatestSerialExecutor {

    companion object {
        @JvmField
        val sharedExecutor: Lazy<ThreadPoolExecutor> = lazy {
            val executor = DefaultThreadPoolExecutor(
                maxOf(2, minOf(cpuCount() - 1, 4)),
                cpuCount() * 2 + 1,
                0L,
                TimeUnit.SECONDS,
                DropUntilLatestQueue(),
                ExecutorThreadFactory()
            )
            (executor.queue as DropUntilLatestQueue).executor = executor
            executor
        }

        private fun cpuCount(): Int = Runtime.getRuntime().availableProcessors()

        private class DropUntilLatestQueue : LinkedBlockingQueue<Runnable>() {
            // Assigned right after the executor is built; offer before that would throw.
            lateinit var executor: ThreadPoolExecutor

            override fun offer(e: Runnable): Boolean {
                /*
                 * Note: This method may be invoked by multiple threads.
                 * Be careful about state changes.
                 */
                val poolSize = executor.poolSize
                val maximumPoolSize = executor.maximumPoolSize
                val activeCount = executor.activeCount
                // refusing the task while every thread is busy and the pool can still grow makes the executor start a new thread
                return if (poolSize <= activeCount && maximumPoolSize > activeCount) {
                    false
                } else {
                    super.offer(e)
                }
            }
        }
    }

    private val pendingTask = AtomicReference<FutureTask<Unit>?>()
    private var runningTask: FutureTask<Unit>? = null
    private var shutdown: Boolean = false

    fun shutdown() {
        synchronized(this) {
            shutdown = true
            pendingTask.set(null)
            // Interrupts the task in flight; its finally still calls startNext, which finds
            // nothing pending.
            runningTask?.cancel(true)
        }
    }

    fun execute(r: () -> Unit) {
        synchronized(this) {
            if (shutdown) return
            // Only the newest task is kept; a task submitted while another waits replaces it, so
            // intermediate tasks are dropped.
            pendingTask.set(FutureTask(Callable {
                try {
                    r()
                } catch (t: Throwable) {
                    // Nobody reads the future's result, so report the failure here.
                    t.printStackTrace()
                } finally {
                    // Runs in finally so a throwing task still hands over to the next pending one.
                    startNext()
                }
            }))
            // A task already running will pull this pending task itself when it finishes.
            if (runningTask == null) {
                startNext()
            }
        }
    }

    // 将 pendingTask 交给 sharedExecutor 执行，并记为 runningTask
    fun startNext() {
        synchronized(this) {
            // getAndSet makes each pending task start at most once.
            val next = pendingTask.getAndSet(null)
            if (next != null) {
                sharedExecutor.value.execute(next)
            }
            // Set to null when nothing is pending, so the next execute starts work directly.
            runningTask = next
        }
    }
}
