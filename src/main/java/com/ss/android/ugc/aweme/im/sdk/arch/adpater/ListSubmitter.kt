/*
 * Lets adapters expose their AsyncListDiffer, submit lists with an optional completion callback,
 * and read the current list.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adpater

interface ListSubmitter<T> {

    val differ: AsyncListDiffer<T>

    fun submitList(newList: List<T>)

    fun submitList(newList: List<T>, onDone: () -> Unit)

    fun getCurrentList(): List<T>

}
