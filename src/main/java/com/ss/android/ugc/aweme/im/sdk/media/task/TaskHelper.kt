/*
 * Small adapters that let MediaItem.accurateSize chain bolts Tasks: two Callables run checkItem or
 * completeItem on a single MediaItem, and the Continuations hand a finished task's outcome to a
 * Kotlin lambda. accurateSize runs ItemCheckCallable first and, only when it yields false,
 * ItemCompleteCallable, branching through ResultContinuation and ending with VoidContinuation.
 */
package com.ss.android.ugc.aweme.im.sdk.media.task

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import java.util.concurrent.Callable

class TaskHelper {

    /**
     * Ignores the finished task entirely, its result and any failure, and just runs callback.
     */
    class VoidContinuation(private val callback: () -> Unit) : Continuation<Unit, Unit> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun then(task: Task<Unit>) {
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 121928).isSupported)
                return
            callback.invoke()
        }
    }

    /**
     * Runs completeItem on its item; it returns Unit, so only the task's completion matters to the
     * caller.
     */
    class ItemCompleteCallable(private val item: MediaItem) :
        Callable<Unit> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun call() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 121927).isSupported)
                return
            completeItem(item)
        }
    }

    /**
     * Passes the Boolean result of the finished task to callback.
     */
    class ResultContinuation(private val callback: (Boolean) -> Unit) : Continuation<Boolean, Unit> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun then(task: Task<Boolean>) {
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 121924).isSupported)
                return
            callback(task.result)
        }
    }

    /**
     * Behaves the same as ResultContinuation, forwarding task.result to callback.
     */
    class ResultCallbackContinuation(private val callback: (Boolean) -> Unit) : Continuation<Boolean, Unit> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun then(task: Task<Boolean>) {
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 121930).isSupported)
                return
            callback.invoke(task.result)
        }
    }

    /**
     * Declared as Callable<Boolean?> though call returns a non-null Boolean, which is why
     * accurateSize casts it to Callable<Boolean> before Task.callInBackground.
     */
    class ItemCheckCallable(private val item: MediaItem) :
        Callable<Boolean?> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null;
        }

        override fun call(): Boolean {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 121929)
            // When PatchProxy handles the call, the Boolean to return comes from its result object
            // instead of checkItem.
            if (result.isSupported)
                return result.result as Boolean
            return checkItem(item)
        }
    }
}
