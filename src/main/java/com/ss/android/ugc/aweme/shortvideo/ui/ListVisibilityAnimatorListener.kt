/*
 * Animator callbacks that keep the item's list container visible while a show or hide animation
 * runs.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ListVisibilityAnimatorListener(
        private val item: PublishImShareSettingItem,
        private val show: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        item.listContainer.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator?) {
        // Only a hide removes the container at the end; a show leaves it VISIBLE.
        if (!show) {
            item.listContainer.visibility = View.GONE
        }
    }
}
