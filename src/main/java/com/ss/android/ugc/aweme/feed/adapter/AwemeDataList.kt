/*
 * Keeps the feed's Aweme items in one list: setItems replaces the contents and drops nulls, and
 * getItem returns null outside 0 until count.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.ss.android.ugc.aweme.feed.model.Aweme

import java.util.ArrayList

class AwemeDataList {
    private val items = ArrayList<Aweme>()

    fun setItems(list: List<Aweme?>?) {
        items.clear()
        // A null list reaches the nullable addAll extension, which returns early and leaves the
        // list empty.
        items.addAll(list?.filterNotNull())
    }

    fun getItems(): List<Aweme> {
        return items
    }

    val count: Int
        get() = items.size

    fun getItem(i: Int): Aweme? {
        return if (i in 0 until count) {
            items[i]
        } else {
            null
        }
    }
}
