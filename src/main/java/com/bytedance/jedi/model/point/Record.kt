package com.bytedance.jedi.model.point

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A point that a source's changes pass through; each emitted value reaches every observer. */
open class Record<T : Any> {
    private val subject = PublishSubject.create<T>().toSerialized()

    fun emit(value: T) = subject.onNext(value)

    fun observe(): Observable<T> = subject
}
