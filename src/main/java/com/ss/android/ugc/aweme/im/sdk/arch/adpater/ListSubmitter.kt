package com.ss.android.ugc.aweme.im.sdk.arch.adpater

interface ListSubmitter<T> {

    fun getDiffer(): AsyncListDiffer<T>

    /**
     * onDone fires after this submission is applied or superseded.
     */
    fun submitList(newList: List<T>, onDone: (() -> Unit)? = null)

}
