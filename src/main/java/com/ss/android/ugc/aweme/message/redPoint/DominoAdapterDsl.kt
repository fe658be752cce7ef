package com.ss.android.ugc.aweme.message.redPoint

/** The app's badge (red point) counts of unread notices, by notice type. */
class DominoAdapterDsl private constructor() {
    val counts = RedPointCounts()

    /** All unread notices, over every type. */
    fun getNoticeUnReadCount(): Int = counts.counts.values.sum()

    /** Whether the badge of this notice type shows a count: it has unread notices. */
    fun needShowNoticeCount(dominoType: Int): Boolean = (counts.getCount(dominoType) ?: 0) > 0

    companion object {
        private val INSTANCE = DominoAdapterDsl()

        @JvmStatic
        fun getInstance(): DominoAdapterDsl = INSTANCE
    }
}
