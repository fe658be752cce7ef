package com.bytedance.jedi.arch.internal

import com.bytedance.jedi.arch.Store
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

/**
 * Runs reducers and state reads one after another on a worker of [scheduler], so a read queued
 * after a reducer sees its result. A reducer that returns an equal state publishes nothing.
 */
internal class SchedulerStore<S : Any>(initialState: S, scheduler: Scheduler) : Store<S> {
    private val subject = BehaviorSubject.createDefault(initialState)
    private val worker = scheduler.createWorker()

    override val state: S
        get() = subject.value!!

    override val observable: Observable<S> = subject.distinctUntilChanged()

    override fun setState(reducer: S.() -> S) {
        worker.schedule {
            val old = state
            val new = old.reducer()
            if (new != old) subject.onNext(new)
        }
    }

    override fun withState(block: (S) -> Unit) {
        worker.schedule { block(state) }
    }

    override fun dispose() {
        worker.dispose()
        subject.onComplete()
    }
}
