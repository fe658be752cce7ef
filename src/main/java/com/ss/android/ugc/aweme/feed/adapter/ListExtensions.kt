/*
 * Adds an addAll overload that takes a nullable list and does nothing when it is null or empty.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.bytedance.common.utility.collection.CollectionUtils

import java.util.ArrayList

fun <E> ArrayList<E>.addAll(list: List<E>?) {
    if (CollectionUtils.isEmpty(list)) {
        return
    }
    this.addAll(list!!)
}
