package com.ss.android.ugc.aweme.comment.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.widget.WidgetManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.comment.DefaultEmojiList
import com.ss.android.ugc.aweme.comment.InputTextWatcher
import com.ss.android.ugc.aweme.comment.widgets.SearchGifWidget
import com.ss.android.ugc.aweme.base.ui.SimpleTextWatcher
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.friends.ui.MentionText
import com.ss.android.ugc.aweme.friends.ui.SummonFriendView
import com.ss.android.ugc.aweme.port.`in`.PublishService
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The keyboard of the comment list: the text field, whose emoji show as pictures ([InputTextWatcher]),
 * the emoji panel (a tapped emoji goes in at the cursor) and the send button, which posts the text
 * through the comment list that opened it. The GIF button slides in the GIF search panel ([SearchGifWidget]).
 * An "@" (typed, or put in at the cursor by the @ button) lists the friends under the text field (friends'
 * [SummonFriendView], from 1: "comment_user"); the letters after it search them, a friend picked goes in as "@name ".
 */
class KeyboardDialogFragment : DialogFragment(), PublishService.Callback {
    lateinit var editText: EditText
        private set
    private lateinit var send: View

    /** The GIF search panel's container; see [showSearchGifPanel]. */
    lateinit var mSearchGifLayout: View
    lateinit var searchGifWidget: SearchGifWidget
    private lateinit var summonLayout: ViewGroup

    /** The friends to @, made on the first "@". */
    var summonFriendView: SummonFriendView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.comment_keyboard_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editText = view.findViewById(R.id.comment_keyboard_input)
        editText.addTextChangedListener(InputTextWatcher(editText))
        send = view.findViewById(R.id.comment_keyboard_send)
        view.findViewById<RecyclerView>(R.id.comment_keyboard_emoji).let {
            it.layoutManager = GridLayoutManager(view.context, EMOJI_COLUMNS)
            it.adapter = EmojiAdapter(DefaultEmojiList())
            it.addItemDecoration(EmojiItemDecoration(this))
        }
        mSearchGifLayout = view.findViewById(R.id.comment_keyboard_gif_search)
        searchGifWidget = SearchGifWidget((parentFragment as CommentListFragment).aid)
        WidgetManager.from(this, view).load(R.id.comment_keyboard_gif_search, searchGifWidget)
        view.findViewById<View>(R.id.comment_keyboard_gif).setOnClickListener { showSearchGifPanel() }
        summonLayout = view.findViewById(R.id.comment_keyboard_summon)
        editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val key = MentionText.key(s) ?: return summonLayout.setVisibility(View.GONE)
                val summon = summonFriendView ?: SummonFriendView(view.context).also {
                    it.from = 1
                    it.callback = this@KeyboardDialogFragment
                    summonLayout.addView(it)
                    summonFriendView = it
                }
                summonLayout.visibility = View.VISIBLE
                MentionText.list(summon, key)
            }
        })
        view.findViewById<View>(R.id.comment_keyboard_at).setOnClickListener {
            editText.text.replace(editText.selectionStart.coerceAtLeast(0), editText.selectionEnd.coerceAtLeast(0), "@")
        }
        send.setOnClickListener {
            val text = editText.text.toString().trim()
            if (text.isEmpty()) return@setOnClickListener
            (parentFragment as CommentListFragment).publishComment(text) { dismissAllowingStateLoss() }
        }
    }

    /** Slides the GIF search panel in; it turns opaque as the slide starts (`SearchGifShowAnimationListener`). */
    private fun showSearchGifPanel() {
        if (mSearchGifLayout.visibility == View.VISIBLE && mSearchGifLayout.alpha == 1f) return
        mSearchGifLayout.alpha = 0f
        mSearchGifLayout.visibility = View.VISIBLE
        mSearchGifLayout.startAnimation(TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f).apply {
            duration = GIF_PANEL_SLIDE_MS
            setAnimationListener(SearchGifShowAnimationListener(this@KeyboardDialogFragment))
        })
    }

    override fun onItemSelected(user: User) {
        MentionText.pick(editText.text, user)
    }

    override fun onDismiss() {
        KeyboardUtils.hideKeyboard(editText)
    }

    /** The next page of the GIF search's results. */
    fun loadMoreSearchResult() = searchGifWidget.loadMore()

    private inner class EmojiAdapter(private val emojis: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.comment_emoji_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val emoji = emojis[position]
            (holder.itemView as TextView).text = emoji
            holder.itemView.setOnClickListener { editText.text.replace(editText.selectionStart.coerceAtLeast(0), editText.selectionEnd.coerceAtLeast(0), emoji) }
        }

        override fun getItemCount(): Int = emojis.size
    }

    companion object {
        const val TAG = "KeyboardDialogFragment"
        private const val EMOJI_COLUMNS = 4
        private const val GIF_PANEL_SLIDE_MS = 200L
    }
}
