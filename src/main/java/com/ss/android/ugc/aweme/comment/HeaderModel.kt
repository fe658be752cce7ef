package com.ss.android.ugc.aweme.comment

import com.ss.android.ugc.aweme.comment.api.CommentApi
import com.ss.android.ugc.aweme.comment.model.Comment
import io.reactivex.disposables.Disposable

/**
 * Loads a video's comment list page by page for the comment list screen ([view]): the first page
 * (cursor 0) replaces what is shown, a later one is added after it.
 */
class HeaderModel(private val view: View) {
    /** The comment list screen as the loader reports to it. */
    interface View {
        fun setNetworkError(networkError: Boolean)

        fun showError()

        /** The loaded comments changed (a page came, a comment was added or removed). */
        fun onCommentsChanged()
    }

    /** What is loaded of the list. */
    class ListModel {
        var data: MutableList<Comment>? = null
        var cursor = 0L
        var hasMore = false
        var total = 0L
        var isLoading = false
    }

    private val listModel = ListModel()
    private var awemeId = ""
    private var request: Disposable? = null

    fun getListModel(): ListModel = listModel

    fun getView(): View = view

    /** Loads count comments of video [aid] from cursor on; insertType is handed to the server as it is. */
    fun loadData(aid: String, cursor: Long, count: Int, insertType: Int) {
        awemeId = aid
        listModel.isLoading = true
        request?.dispose()
        request = CommentApi.call(CommentApi.api.fetchCommentList(aid, cursor, count, insertType)).subscribe({ page ->
            listModel.isLoading = false
            val loaded = page.comments.orEmpty()
            listModel.data = if (cursor == 0L) loaded.toMutableList() else (listModel.data.orEmpty() + loaded).toMutableList()
            listModel.cursor = page.cursor
            listModel.hasMore = page.hasMore == 1
            listModel.total = page.total
            view.setNetworkError(false)
            view.onCommentsChanged()
        }, {
            listModel.isLoading = false
            view.setNetworkError(false)
            view.showError()
        })
    }

    /** The next page, when the server has more and none is loading. */
    fun loadMore() {
        if (listModel.hasMore && !listModel.isLoading) loadData(awemeId, listModel.cursor, PAGE_SIZE, 0)
    }

    /** A comment just posted goes on top. */
    fun addComment(comment: Comment) {
        listModel.data = (listOf(comment) + listModel.data.orEmpty()).toMutableList()
        listModel.total++
        listModel.cursor++
        view.onCommentsChanged()
    }

    fun removeComment(comment: Comment) {
        if (listModel.data?.remove(comment) == true) {
            listModel.total--
            listModel.cursor--
            view.onCommentsChanged()
        }
    }

    fun release() {
        request?.dispose()
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
