/*
 * Builds a horizontal row in code with two text buttons: a find button that takes the row's spare
 * width, and a close button at its end. bind stores the contact and its list position, and a close
 * tap hands both back to dislikeListener. Until bind has run, a close tap only logs.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.model.RecommendContact

/**
 * A list's card offering to find friends from the contacts: its button opens them (asking leave
 * first), its close takes the card off ([dislikeListener]) and counts the closing.
 */
class RecommendContactView(context: Context) : LinearLayout(context) {
    /**
     * Sent with the close log, so the host sets it before the card can be closed.
     */
    var enterFrom: String = ""
    var dislikeListener: ((RecommendContact, Int) -> Unit)? = null
    private var contact: RecommendContact? = null
    private var position = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16 dp in pixels, for example 48 px at density 3.0, used on all four sides.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(TextView(context).apply {
            id = R.id.recommend_contact_find
            setText(R.string.recommend_contact_check)
            setTextColor(resources.getColor(R.color.friends_follow_button))
            // The tap does nothing when the view's context leads to no activity.
            setOnClickListener { ActivityUtils.getActivity(context)?.let { ContactRecommendManager.checkAndRequestContacts(it, null) } }
        }, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            id = R.id.recommend_contact_close
            setText(R.string.recommend_contact_close)
            setTextColor(resources.getColor(R.color.friends_text_secondary))
            setOnClickListener {
                // The close is logged before the listener hears of it, and even when no contact is
                // bound.
                ContactRecommendManager.logRecommendClosed(enterFrom)
                contact?.let { dislikeListener?.invoke(it, position) }
            }
        })
    }

    fun bind(contact: RecommendContact, position: Int) {
        this.contact = contact
        this.position = position
    }
}
