/*
 * Shows a video's comments in a bottom sheet. newInstance stores the video in a field and in the
 * arguments, and onViewCreated restores it from the arguments when the system has rebuilt the
 * fragment. The adapter's load-more and the messenger stream both feed HeaderModel, which answers
 * through the HeaderModel.View callbacks (onCommentsChanged, showError, setNetworkError). Posting,
 * liking and deleting each go through CommentApi, and their subscriptions are held in one
 * CompositeDisposable. onStart and onDismiss tell CommentService which video's list is showing.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.comment.CommentLoadListener
import com.ss.android.ugc.aweme.comment.HeaderModel
import com.ss.android.ugc.aweme.comment.api.CommentApi
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.comment.util.CommentMessenger
import com.ss.android.ugc.aweme.comment.util.MessageSubscriber
import com.ss.android.ugc.aweme.comment.util.ResultConsumer
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.digg.DiggModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * A video's comment list over its page: the count, the line of who liked the video, the comments
 * page by page (like one, delete one's own), and the bar that opens the keyboard to post one.
 */
class CommentListFragment : BottomSheetDialogFragment(), HeaderModel.View {
    /**
     * The model gets this fragment as its view; onCommentsChanged reads the list model back from
     * it.
     */
    private val headerModel = HeaderModel(this)
    private val messenger = CommentMessenger()
    /**
     * Holds every pending CommentApi call so onDestroyView can cancel them together.
     */
    private val actions = CompositeDisposable()
    private val likers = DiggModel()
    /**
     * Kept so that onDestroyView removes the same listener it added.
     */
    private var likersListener: INotifyListener? = null
    lateinit var adapter: CommentAdapter
        private set
    private lateinit var title: TextView
    private lateinit var status: TextView
    /**
     * Set directly by newInstance; after the system rebuilds the fragment it stays null until
     * onViewCreated reads it from the arguments.
     */
    private var aweme: Aweme? = null

    /**
     * Told the video's new comment count after a comment is posted or deleted; a list rebuilt by the system has none
     * and tells CommentService's listener for its video.
     */
    var onCommentCountChanged: ((Long) -> Unit)? = null

    /**
     * Read from the arguments so that it survives a rebuild; the !! throws when the arguments hold
     * no aid.
     */
    val aid: String get() = requireArguments().getString(ARG_AID)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.comment_list_panel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only a rebuilt fragment reaches this with a null field, because newInstance sets it
        // otherwise.
        if (aweme == null) aweme = requireArguments().getSerializable(ARG_AWEME) as Aweme?
        title = view.findViewById(R.id.comment_list_title)
        status = view.findViewById(R.id.comment_list_status)
        adapter = CommentAdapter(this)
        // The footer asks the model for the next page, and the result comes back through
        // onCommentsChanged.
        adapter.setLoadMoreListener { headerModel.loadMore() }
        view.findViewById<RecyclerView>(R.id.comment_list).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.comment_list_input).setOnClickListener {
            // Shown with the child fragment manager because KeyboardDialogFragment casts its
            // parentFragment to this class to post the text.
            KeyboardDialogFragment().show(childFragmentManager, KeyboardDialogFragment.TAG)
        }
        // Until the first page arrives, the title uses the video's own count; it is 0 when there
        // is no video or no statistics.
        showTitle(aweme?.statistics?.commentCount ?: 0)
        aweme?.let { showLikers(view.findViewById(R.id.comment_list_like_line), it) }
        messenger.disposable = Observable.create(MessageSubscriber(messenger)).subscribe(ResultConsumer(CommentLoadListener(headerModel)))
        // The ?. means the aid is not sent when the messenger has no listener at this point.
        messenger.listener?.onMessage(aid)
    }

    /** The first page of the video's likers goes on the like line, which shows once there are any. */
    private fun showLikers(line: CommentListLikeListView, aweme: Aweme) {
        likersListener = object : INotifyListener {
            override fun onSuccess() {
                // An empty first page leaves the like line hidden.
                if (likers.items.isEmpty()) return
                // At most LIKERS_SHOWN (3) users are passed, at position 0, with the event type
                // from the arguments.
                line.bind(aweme, likers.items.take(LIKERS_SHOWN), 0, requireArguments().getString(ARG_EVENT_TYPE))
                line.visibility = View.VISIBLE
            }

            // A failed request is ignored and the line is left as it is.
            override fun onFailed(e: Exception) {}
        }
        likers.addNotifyListener(likersListener)
        // REFRESH asks for the first page of likers.
        likers.sendRequest(BaseListModel.REFRESH, aweme.aid, aweme.awemeType, "")
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens fully expanded, and skipCollapsed makes a drag down close it instead of
        // stopping at the collapsed height.
        val behavior = (requireDialog() as BottomSheetDialog).behavior
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // CommentService clears this aid on dismiss only if it is still the one showing, so
        // another list that started later keeps its mark.
        CommentService.getInstance().setCommentListShowing(aid, true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        CommentService.getInstance().setCommentListShowing(aid, false)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Stops the messenger stream, the likers callback and pending calls before the views they
        // update go away; clear() still lets the composite take calls for a new view.
        messenger.disposable?.dispose()
        likers.removeNotifyListener(likersListener)
        actions.clear()
        headerModel.release()
        super.onDestroyView()
    }

    private fun showTitle(count: Long) {
        // The count picks the plural form (as an Int) and is also the format argument; for
        // example, 1 selects the "one" form.
        title.text = resources.getQuantityString(R.plurals.comment_list_title, count.toInt(), count)
    }

    override fun setNetworkError(networkError: Boolean) {
        // Only the text is set here; showError decides whether the status is visible.
        status.setText(if (networkError) R.string.comment_list_network_error else R.string.comment_list_load_error)
    }

    override fun showError() {
        // The full-panel status shows only when no comments are loaded; otherwise only the footer
        // shows the error.
        if (adapter.data.isEmpty()) status.visibility = View.VISIBLE
        adapter.showLoadMoreError()
    }

    override fun onCommentsChanged() {
        val model = headerModel.getListModel()
        val comments = model.data.orEmpty()
        // Null data counts as empty through orEmpty, which shows the status with
        // comment_list_empty.
        status.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
        if (comments.isEmpty()) status.setText(R.string.comment_list_empty)
        adapter.setData(comments)
        // With more pages, the footer is reset so the next scroll loads again; otherwise it shows
        // the end.
        if (model.hasMore) adapter.resetLoadMoreState() else adapter.showLoadMoreEmpty()
        showTitle(model.total)
        // The total is written back into the video and then passed to the callback set by
        // newInstance, or, in a rebuilt list without one, to CommentService's listener for this
        // aid.
        aweme?.statistics?.commentCount = model.total
        (onCommentCountChanged ?: CommentService.getInstance().getCommentCountListener(aid))?.invoke(model.total)
    }

    /** Posts text as a comment of the video; on success it goes on top of the list. */
    fun publishComment(text: String, onPosted: () -> Unit) {
        actions.add(CommentApi.call(CommentApi.api.publishComment(aid, text, null)).subscribe({
            // With no page loaded yet, the first page is loaded (cursor 0, PAGE_SIZE) instead of
            // inserting the server's copy; onPosted runs either way.
            if (headerModel.getListModel().data == null) headerModel.loadData(aid, 0, HeaderModel.PAGE_SIZE, 0) else headerModel.addComment(it.comment)
            onPosted()
        }, ::showFailure))
    }

    /** Likes the comment, or takes the like back. */
    fun diggComment(comment: Comment) {
        // The new state comes from the current flag, where 1 likes and 2 takes the like back; the
        // local flag changes only after the server succeeds.
        val like = !comment.isUserDigged
        actions.add(CommentApi.call(CommentApi.api.diggComment(comment.cid, aid, if (like) 1 else 2)).subscribe({
            comment.setUserDigged(like)
            // The index is found by the same Comment object that the row bound.
            adapter.notifyItemChanged(adapter.data.indexOf(comment))
        }, ::showFailure))
    }

    fun deleteComment(comment: Comment) {
        actions.add(CommentApi.call(CommentApi.api.deleteComment(comment.cid, aid)).subscribe({
            // The comment leaves the list only after the server confirms the delete.
            headerModel.removeComment(comment)
        }, ::showFailure))
    }

    fun isOwnComment(comment: Comment): Boolean {
        // An empty current uid never matches, so a signed-out user sees no delete buttons.
        val uid = AccountProxyService.getUserService().curUserId
        return uid.isNotEmpty() && uid == comment.user?.uid
    }

    private fun showFailure(error: Throwable) {
        // Shows the error's own message, or the load-error string when it has none.
        DmtToast.makeNegativeToast(requireContext(), error.message ?: getString(R.string.comment_list_load_error)).show()
    }

    companion object {
        const val TAG = "CommentListFragment"
        const val ARG_AID = "aweme_id"
        const val ARG_AWEME = "aweme"
        const val ARG_EVENT_TYPE = "event_type"
        private const val LIKERS_SHOWN = 3

        @JvmStatic
        fun newInstance(aweme: Aweme, eventType: String?): CommentListFragment = CommentListFragment().apply {
            this.aweme = aweme
            arguments = Bundle().apply {
                putString(ARG_AID, aweme.aid)
                putSerializable(ARG_AWEME, aweme)
                putString(ARG_EVENT_TYPE, eventType)
            }
        }
    }
}
