package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

/**
 * The head of the exclude screen: the users chosen so far, as tags in a row, followed by the search
 * box. Typing hands the keyword on; deleting in an empty box takes off the last chosen user.
 */
class SearchHeadListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var onQueryChanged: ((String) -> Unit)? = null
    var onRemoveLast: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.exclude_search_head, this, true)
        val input = findViewById<EditText>(R.id.exclude_search_input)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onQueryChanged?.invoke(s?.toString() ?: "")
            }
        })
        input.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && input.text.isEmpty()) {
                onRemoveLast?.invoke()
            }
            false
        }
    }

    /** Shows [users] as tags, the first beside the search box and the others leftwards; null shows none. */
    fun displayTaggedUsers(users: List<User>?) {
        val tags = findViewById<LinearLayout>(R.id.exclude_tagged_users)
        tags.removeAllViews()
        users?.forEach { user ->
            val tag = LayoutInflater.from(context).inflate(R.layout.exclude_tagged_user, tags, false) as TextView
            tag.text = UserDisplayUtils.getDisplayName(user)
            tags.addView(tag, 0)
        }
        findViewById<View>(R.id.exclude_tagged_scroll).visibility = if (users.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun scrollToEnd() {
        val scroll = findViewById<HorizontalScrollView>(R.id.exclude_tagged_scroll)
        scroll.post { scroll.fullScroll(View.FOCUS_RIGHT) }
    }

    /** Keeps the tags to at most two thirds of the row, so the search box always has room. */
    fun setSelectedListPadding() {
        val scroll = findViewById<HorizontalScrollView>(R.id.exclude_tagged_scroll)
        val max = width * 2 / 3
        val params = scroll.layoutParams
        val wanted = if (max > 0 && scroll.getChildAt(0).width > max) max else LayoutParams.WRAP_CONTENT
        if (params.width != wanted) {
            params.width = wanted
            scroll.layoutParams = params
        }
    }
}
