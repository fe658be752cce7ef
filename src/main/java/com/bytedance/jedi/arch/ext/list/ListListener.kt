package com.bytedance.jedi.arch.ext.list

/**
 * onStart runs on Loading, onError on Fail, and onData on Success.
 */
interface ListListener<T, RECEIVER> {
    val onStart: (RECEIVER) -> Unit
    val onError: (RECEIVER, Throwable) -> Unit
    val onData: (RECEIVER, List<T>) -> Unit
}
