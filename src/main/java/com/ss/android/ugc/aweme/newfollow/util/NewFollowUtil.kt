package com.ss.android.ugc.aweme.newfollow.util

/**
 * The recommended users the account was shown (record, type 1 an impression) since the recommended
 * list last loaded: a loaded list (onRecommendListLoaded) or a reset starts them anew.
 */
class NewFollowUtil private constructor() {
    private val records = LinkedHashSet<Pair<Int, String>>()

    @Synchronized
    fun record(type: Int, uid: String?) {
        if (uid != null) {
            records.add(type to uid)
        }
    }

    @Synchronized
    fun onRecommendListLoaded() = records.clear()

    @Synchronized
    fun reset() = records.clear()

    companion object {
        private val INSTANCE = NewFollowUtil()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
