/*
 * Orders group members by ascending sortWeight, casting both values to IMMember whatever T is.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember

class MemberListUpdaterComparator<T>: Comparator<T> {

    override fun compare(t1: T, t2: T): Int {
        return compareValues((t1 as IMMember).sortWeight, (t2 as IMMember).sortWeight)
    }
}
