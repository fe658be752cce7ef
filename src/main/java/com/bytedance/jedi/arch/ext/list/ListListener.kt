package com.bytedance.jedi.arch.ext.list

/**
 * loadingCallback() runs on Loading, errorCallback() on Fail, and successCallback() on Success.
 */
interface ListListener<T, RECEIVER> {
    fun loadingCallback(): (RECEIVER) -> Unit
    fun errorCallback(): (RECEIVER, Throwable) -> Unit
    fun successCallback(): (RECEIVER, List<T>) -> Unit
}
