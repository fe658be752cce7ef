@file:JvmName("e")

package kotlinx.coroutines.internal

import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Resolved once; any lookup failure leaves this null, so every call returns false.
 */
private val a: Method? = try {
    ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
} catch (e: Throwable) {
    null
}

/**
 * Tries to enable the remove-on-cancel policy on the given executor through reflection.
 * Returns `false` if it is not a [ScheduledExecutorService] or the method is unavailable,
 * and `true` otherwise, also when the reflective call throws.
 */
public fun a(executor: Executor): Boolean {
    return try {
        val service = executor as? ScheduledExecutorService ?: return false
        val method = a ?: return false
        // An executor that is not a ScheduledThreadPoolExecutor makes invoke throw, which still
        // returns true.
        method.invoke(service, true)
        true
    } catch (e: Throwable) {
        true
    }
}
