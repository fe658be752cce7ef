/*
 * Holds process-wide factories for stores, schedulers and executors. By default each new store
 * gets its own SchedulerStore and scheduler over a newly built ThreadPoolHolder, while
 * executorFactory returns one shared, lazily created executor.
 */
package com.bytedance.jedi.arch

import com.bytedance.jedi.arch.internal.SchedulerStore
import com.bytedance.jedi.arch.internal.ThreadPoolHolder
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

object JediConfig {
    @JvmField
    var storeFactory: (JediViewModel<JediState>, JediState) -> Store<JediState> = { _, state ->
        SchedulerStore(state, schedulerFactory())
    }

    val storeExecutorFactory: () -> Executor = { ThreadPoolHolder() }

    @JvmField
    var schedulerFactory: () -> Scheduler = { Schedulers.from(storeExecutorFactory()) }

    @JvmField
    var executorFactory: () -> Executor = { ThreadPoolHolder.executorLazy.value }

    var tracingEnabled: Boolean = false
        private set

    var strictMode: Boolean = false
        private set
}
