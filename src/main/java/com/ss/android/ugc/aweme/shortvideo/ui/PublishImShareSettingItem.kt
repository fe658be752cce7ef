/*
 * A vertical LinearLayout that inflates its own title and contact list, keeps the list view, and
 * fades that list in or out by animating its alpha. The title's clicks go to a listener that is
 * handed this item.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.R

/** The publish screen's share-to-chat row: its title folds and unfolds the list of contacts below it. */
class PublishImShareSettingItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Looked up once in init. Both fades act on this view, so the inflated layout has to contain
     * im_share_contact_list.
     */
    val listContainer: View

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_publish_im_share_setting_item, this)
        listContainer = findViewById(R.id.im_share_contact_list)
        findViewById<View>(R.id.im_share_title).setOnClickListener(ToggleListClickListener(this))
    }

    /**
     * Fades the list from fully transparent to fully opaque.
     */
    fun showList() {
        animateList(0f, 1f, true)
    }

    /**
     * Fades the list from fully opaque to fully transparent.
     */
    fun hideList() {
        animateList(1f, 0f, false)
    }

    /**
     * Each call builds and starts a new alpha animator. Its listener receives this item together
     * with [show].
     */
    private fun animateList(from: Float, to: Float, show: Boolean) {
        val animator = ObjectAnimator.ofFloat(listContainer, View.ALPHA, from, to)
        animator.addListener(ListVisibilityAnimatorListener(this, show))
        animator.start()
    }
}
