package com.bytedance.jedi.arch.internal

import com.bytedance.jedi.arch.Store
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Runs reducers and state reads one after another on a worker of [scheduler]. Every queued reducer
 * runs before the next read, so a read sees the reducers queued before it, and a reducer queued
 * within a read applies before any other read can compute from the older state. A reducer that
 * returns an equal state publishes nothing.
 */
internal class SchedulerStore<S : Any>(initialState: S, scheduler: Scheduler) : Store<S> {
    private val subject = BehaviorSubject.createDefault(initialState)
    private val worker = scheduler.createWorker()
    private val reducers = ConcurrentLinkedQueue<S.() -> S>()
    private val reads = ConcurrentLinkedQueue<(S) -> Unit>()

    override val state: S
        get() = subject.value!!

    override val observable: Observable<S> = subject.distinctUntilChanged()

    override fun setState(reducer: S.() -> S) {
        reducers.add(reducer)
        worker.schedule { flush() }
    }

    override fun withState(block: (S) -> Unit) {
        reads.add(block)
        worker.schedule { flush() }
    }

    private fun flush() {
        while (true) {
            while (true) {
                val reducer = reducers.poll() ?: break
                val old = state
                val new = old.reducer()
                if (new != old) subject.onNext(new)
            }
            val read = reads.poll() ?: return
            read(state)
        }
    }

    override fun dispose() {
        worker.dispose()
        subject.onComplete()
    }
}
