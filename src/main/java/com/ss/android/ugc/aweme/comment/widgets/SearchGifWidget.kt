/*
 * Runs the GIF search panel. The search action sends the trimmed keyword to a
 * GifEmojiListViewModel obtained through the owner fragment's ViewModelProvider. The model's list
 * middleware reports back in two ways: callback objects built around this widget, and a
 * selectSubscribe on listState that pushes the full list into SearchGifAdapter and sets its
 * footer. The status view carries the empty and error pages, and the grid's load-more listener
 * asks for the next page.
 */
package com.ss.android.ugc.aweme.comment.widgets

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.Loading
import com.bytedance.jedi.arch.ext.list.value
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.comment.viewmodel.GifEmojiListState
import com.ss.android.ugc.aweme.comment.viewmodel.GifEmojiListViewModel
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * The GIF search panel of the comment keyboard (for the video [awemeId]): a search field; the
 * stickers that the server finds for the word, in a grid that asks for the next page at its end;
 * loading, empty and error pages while there are none to show.
 */
class SearchGifWidget(private val awemeId: String) : BaseCommentJediWidget() {
    /**
     * Each view is looked up lazily in the layout named by getLayoutId.
     */
    val inputView: EditText by bindView(R.id.comment_gif_search_input)
    private val resultView: View by bindView(R.id.comment_gif_search_content)
    private val status: SearchGifStatusView by bindView(R.id.comment_gif_search_status)
    private val list: RecyclerView by bindView(R.id.comment_gif_search_list)
    private val gifAdapter = SearchGifAdapter()
    /**
     * Created on first use and scoped to the owner fragment, so every lookup from that fragment
     * returns the same model.
     */
    private val model by lazy {
        ViewModelProvider(owner() as Fragment, SearchGifViewModelFactory()).get(GifEmojiListViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.comment_search_gif_widget

    override fun onViewCreated() {
        super.onViewCreated()
        status.setBuilder(DmtStatusView.Builder.from(viewContext).withDefaults()
                .setEmptyView(textPage(R.string.comment_gif_search_empty))
                .setErrorView(textPage(R.string.comment_gif_search_error)))
        // The footer spans all 4 columns and each sticker takes 1, so 8 stickers fill two rows and
        // the footer gets a row of its own.
        list.layoutManager = GridLayoutManager(viewContext, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                        if (gifAdapter.getItemViewType(position) == LoadMoreRecyclerViewAdapter.TYPE_FOOTER) SPAN_COUNT else 1
            }
        }
        list.adapter = gifAdapter
        gifAdapter.setLoadMoreListener(LoadMoreListener(LoadMoreReference(this)))
        inputView.setOnEditorActionListener { view, actionId, _ ->
            val keyword = view.text.toString().trim()
            // Returning false for other actions, or for a keyword that is only spaces, leaves the
            // key to its default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || keyword.isEmpty()) return@setOnEditorActionListener false
            model.search(keyword, awemeId)
            true
        }
        model.state
        // Two sets of callbacks receive the middleware's events, each built around this widget
        // except ListResultReceiver.
        model.listMiddleware.subscribe(this, null, false,
                listener = SubscriberCallbacks(ShowGifPanelAction(this), LoadErrorHandler(this), GifListResultHandler(this)),
                dominoListener = SubscriberCallbacks(LoadMoreLoadingAction(this), PullUpLoadMoreAction(this), ListResultReceiver))
        model.selectSubscribe(GifEmojiListState::listState) { _, listState ->
            gifAdapter.setData(listState.list)
            // While a refresh or a load-more is in flight, the footer is left alone; once both
            // have settled, hasMore chooses between pull-up and end.
            if (listState.refresh !is Loading && listState.loadMore !is Loading) {
                if (listState.hasMore.value) gifAdapter.showPullUpLoadMore() else gifAdapter.showLoadMoreEmpty()
            }
        }
    }

    /**
     * The empty and error pages are plain centred TextViews.
     */
    private fun textPage(text: Int): View = TextView(viewContext).apply {
        setText(text)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * These accessors give code outside the widget access to its model, status view and adapter.
     */
    fun viewModel(): GifEmojiListViewModel = model

    fun statusView(): SearchGifStatusView = status

    fun adapter(): SearchGifAdapter = gifAdapter

    /** The results area, shown from the first search on. */
    fun contentView(): View = resultView

    fun showEmpty() = status.showEmpty()

    fun loadMore() = model.loadMore()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        private const val SPAN_COUNT = 4
    }
}
