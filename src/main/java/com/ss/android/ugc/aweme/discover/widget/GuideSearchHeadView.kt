/*
 * The head lays out its words in a horizontal RecyclerView, whose adapter reads the list that
 * setWords hands it. Each bind gives its row a TrendingWordClickListener holding the adapter and
 * the position. It also records the word in shownWords and logs the show only on the word's first
 * bind. logClickEvent builds an event from the word and its position, and serves both the show log
 * and the click log.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.model.GuideSearchWord

/**
 * The discover page's head: the trending words in one row. A click on a word logs it; the old style
 * then refreshes the page ([TrendingWordClickListener]), the new style selects the word and tells
 * [itemClickListener]. Each word logs its show once.
 */
class GuideSearchHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set up in init as one horizontal row filling the head's width.
     */
    val listView: RecyclerView = RecyclerView(context)
    var newStyle: Boolean = false
    var itemClickListener: ListProperty? = null
    private val adapter = GuideSearchAdapter(this)
    /**
     * Lives as long as the view and is never cleared by setWords, so a word already shown is not
     * logged again after a new list arrives. Membership follows GuideSearchWord's equality.
     */
    private val shownWords: HashSet<GuideSearchWord> = WordSetFactory()

    init {
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        listView.adapter = adapter
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setWords(words: List<GuideSearchWord>?) {
        // Copied to a mutable list; null leaves the adapter with no items.
        adapter.words = words?.toMutableList()
        adapter.notifyDataSetChanged()
        visibility = if (words.isNullOrEmpty()) GONE else VISIBLE
    }

    fun logClickEvent(event: String, word: GuideSearchWord, position: Int) {
        EventLogger.logEvent(event, EventBuilder.newBuilder()
            .appendParam("enter_from", "discovery")
            .appendParam("words_content", word.word)
            .appendParam("words_position", position)
            .params)
    }

    class GuideSearchAdapter(val adSearchHeadView: GuideSearchHeadView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var words: MutableList<GuideSearchWord>? = null

        /**
         * A null list gives zero items, so onBindViewHolder's words!! is never reached while the
         * list is null.
         */
        override fun getItemCount(): Int = words?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.discover_trending_word, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val word = words!![position]
            (holder.itemView as TextView).text = word.word
            holder.itemView.isSelected = word.selected
            // A new listener is made on each bind, so a recycled row reports its current position
            // when clicked.
            holder.itemView.setOnClickListener(TrendingWordClickListener(this, position))
            if (adSearchHeadView.shownWords.add(word)) {
                adSearchHeadView.logClickEvent("trending_words_show", word, position)
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
