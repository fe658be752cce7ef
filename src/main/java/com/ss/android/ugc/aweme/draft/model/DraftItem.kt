package com.ss.android.ugc.aweme.draft.model

/**
 * A video the recorder keeps unpublished: its id, when it was saved (ms, the newest draft has the
 * largest) and the description written for it.
 */
class DraftItem(private val id: String, val time: Long, val desc: String?) {
    fun draftId(): String = id
}
