package com.ss.android.ugc.aweme.flowfeed.ui

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils

/**
 * The line naming the users who liked an item. A tap on a name goes to that name's
 * [UserClickCallback]; a tap elsewhere on the line goes to the view's click listener.
 */
open class CommentLikeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    interface UserClickCallback {
        fun onUserClick(view: View?, user: User?)
    }

    val namesView = TextView(context).apply {
        id = R.id.comment_like_list_names
        // LinkMovementMethod selects the name a touch lands on; a touch off the names is left to the line.
        movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent) =
                super.onTouchEvent(widget, buffer, event) && Selection.getSelectionStart(buffer) >= 0
        }
        isClickable = false
        isLongClickable = false
    }

    init {
        addView(namesView)
    }

    /** Shows the users' names, each one calling the callback that [callbackOf] gives for it. */
    fun bindUsers(users: List<User>, callbackOf: (User) -> UserClickCallback) {
        val names = SpannableStringBuilder()
        users.forEachIndexed { index, user ->
            if (index > 0) names.append(", ")
            val start = names.length
            names.append(UserDisplayUtils.getDisplayName(user) ?: "")
            names.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = callbackOf(user).onUserClick(widget, user)
            }, start, names.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        namesView.text = SpannableStringBuilder(context.getString(R.string.comment_like_list_liked)).insert(0, names)
    }
}
