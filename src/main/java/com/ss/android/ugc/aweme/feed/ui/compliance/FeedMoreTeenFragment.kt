package com.ss.android.ugc.aweme.feed.ui.compliance

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.global.GlobalContext

/**
 * The teen-mode "more" panel of a video (argument "aweme"): block the video's author, after a confirmation
 * (ConfirmClickListener blocks and takes the video out), or cancel.
 */
class FeedMoreTeenFragment : DialogFragment(), WeakHandler.IHandler {

    /** Hears the block request's answer. */
    @JvmField
    val handler = WeakHandler(this)

    /** The block's source, the default one (as BlockApi.enqueueBlock sends). */
    @JvmField
    var blockSource = 0

    /** The page the panel was opened from, as the more button logs it. */
    @JvmField
    var eventType = "homepage_hot"

    private lateinit var aweme: Aweme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aweme = requireArguments().getSerializable("aweme") as Aweme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feed_more_teen_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.feed_teen_block).setOnClickListener(InvokeClickListener { _ -> showBlockConfirm() })
        view.findViewById<View>(R.id.feed_teen_cancel).setOnClickListener(InvokeClickListener { _ -> dismiss() })
    }

    /** Asks whether to block the author; the panel goes either way. */
    private fun showBlockConfirm() {
        val context = requireContext()
        AlertDialog.Builder(context)
            .setMessage(getString(R.string.feed_teen_block_confirm, aweme.author?.nickname))
            .setPositiveButton(R.string.feed_teen_block, ConfirmClickListener(this))
            .setNegativeButton(R.string.feed_teen_cancel, CancelClickListener)
            .show()
        dismiss()
    }

    /** The block's answer: a toast that it is done, or that it failed. */
    override fun handleMsg(msg: Message) {
        val context = context ?: GlobalContext.getContext()
        DmtToast.makeToast(context, if (msg.obj is Exception) R.string.feed_teen_block_failed else R.string.feed_teen_block_done).show()
    }

    companion object {
        @JvmStatic
        fun accessUser(fragment: FeedMoreTeenFragment): User = fragment.aweme.author

        @JvmStatic
        fun accessAweme(fragment: FeedMoreTeenFragment): Aweme = fragment.aweme
    }
}
