/*
 * When an animation ends, restores the recorded visibility of some sibling views, looked up by id
 * in siblingStatus. Views with no recorded entry, or with no map at all, are left alone. A view
 * with an entry is restored when the FeedShareCallback's onItemClick returns false for that view
 * and its stored visibility, or when no callback was given. Views that share an id share one
 * entry.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.SparseArray
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.share.FeedShareCallback

class HideSiblingsListener(private val views: List<View>, private val siblingStatus: SparseArray<Int>?, private val listener: FeedShareCallback?, private val anchorView: View): AnimatorListenerAdapter() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, changeQuickRedirect, false, 144842).isSupported) return
        super.onAnimationEnd(animation)
        // Decisions are collected first and applied afterwards, so the callback sees every view
        // before any visibility changes.
        val needHideSiblings: MutableList<View> = mutableListOf()
        views.forEach { view ->
            val shouldHide = if (siblingStatus?.get(view.id) == null) {
                // no visibility was recorded for this view
                true
            } else {
                listener?.onItemClick(view, siblingStatus.get(view.id)) ?: false

            }
            if (!shouldHide) {
                needHideSiblings.add(view)
            }
        }

        needHideSiblings.forEach { view ->
            val v = siblingStatus?.get(view.id)
            view.visibility = v ?: View.GONE
        }

    }
}
