/*
 * Hides, dims or restores the views of a feed item and places its ad label, driven by the shared
 * fields displayMode and translationOffset, which callers set before calling hideChildrenExcept or
 * showChildrenExcept. hideChildrenExcept walks a group's direct children through ChildViewIterable
 * and fades each with hideView or showView. It then dims and shifts the group itself, and last
 * calls adjustChildLayouts to nudge margins and paddings of specific children. The id sets,
 * animateVisibility and setupAdLabel only do their work when getPlan returns 1. Every method
 * except isPlanOne first asks PatchProxy and runs its own body only when the proxy reports no
 * support.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.animation.ValueAnimator
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.base.utils.ActivityUtils as ViewVisibilityUtils
import com.ss.android.ugc.aweme.commercialize.utils.AdUtils
import com.ss.android.ugc.aweme.feed.experiment.FeedPlayerCleanOptimize
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.widget.RoundBackgroundTextSpan

object FeedItemLayoutUtils {
    /**
     * Declared ahead of the id sets, so it is already null when their initialisers call getPlan.
     * Those sets are computed once, on first use of the object, and never change afterwards.
     */
    @JvmField
    var changeRedirect: ChangeQuickRedirect? = null
    // the id sets below are only filled when the plan is 1
    // ids of views that are pinned
    @JvmField
    val pinnedViewIds: Set<Int> = if (getPlan() == 1) setOf(
        R.id.k6, R.id.a5s, R.id.zn
    ) else emptySet()
    // ids of views that are adLabels
    @JvmField
    val adLabelIds: Set<Int> = if (getPlan() == 1) setOf(
        R.id.k6, R.id.k2, R.id.a5s, R.id.a5t
    ) else emptySet()
    // ids of views representing title
    @JvmField
    val titleViewIds: Set<Int> = if (getPlan() == 1) setOf(
        R.id.c7h, R.id.bf5, R.id.bjc
    ) else emptySet()
    // ids of bottom views
    @JvmField
    val bottomViewIds: Set<Int> = if (getPlan() == 1) setOf(
        R.id.dt5,
        R.id.bkw,
        R.id.ce9
    ) else emptySet()
    // ids of extra views
    @JvmField
    val extraViewIds: Set<Int> = if (getPlan() == 1) setOf(
        R.id.cic,
        R.id.cdj
    ) else emptySet()
    // 1 hides the views, any other value shows them (see isPlanOne)
    @JvmField
    var displayMode: Int = 0
    // vertical translation applied to the animated views
    @JvmField
    var translationOffset: Float = 0f

    /**
     * display given view at once
     * @param view
     */
    @JvmStatic
    fun showView(view: View) {
        if (!PatchProxy.proxy(arrayOf<Any>(view), null, changeRedirect, true, 99479).isSupported) {
            // VISIBLE is set in the start action so the view shows while alpha rises, and set
            // again in the end action once alpha is 1.
            view.animate().alpha(1f).setDuration(0).withStartAction { ViewVisibilityUtils.setVisibility(view, View.VISIBLE) }
                    .withEndAction { ViewVisibilityUtils.setVisibility(view, View.VISIBLE) }.start()
        }
    }

    /**
     * fade out given view at once, then apply the given visibility
     * @param view ,visibility
     */
    @JvmStatic
    fun hideView(view: View, visibility: Int) {
        if (!PatchProxy.proxy(arrayOf<Any>(view, visibility), null, changeRedirect, true, 99478).isSupported) {
            // Visibility changes only in the end action, after alpha reaches 0. Callers here pass
            // INVISIBLE, so the view keeps its space in the layout.
            view.animate().alpha(0f).setDuration(0).withEndAction { ViewVisibilityUtils.setVisibility(view, visibility) }.start()
        }
    }

    /**
     * hide (display mode 1) or show given view and translate it, only when the plan is 1
     * @param view
     */
    @JvmStatic
    fun animateVisibility(view: View?, displayMode: Int, translationY: Float) {
        if (!PatchProxy.proxy(arrayOf<Any?>(view, displayMode, translationY), null, changeRedirect, true, 99484).isSupported) {
            // A null view does nothing.
            view?.let { v ->
                if (getPlan() == 1) {
                    // The displayMode parameter shadows the field here. Mode 1 fades out with zero
                    // duration and ends INVISIBLE; any other value fades in.
                    if (isPlanOne(displayMode)) {
                        v.animate().alpha(0f).translationY(translationY).setDuration(0)
                                .withEndAction { ViewVisibilityUtils.setVisibility(v, View.INVISIBLE) }.start()
                    } else {
                        // Unlike the hide branch, no duration is set, so the animator's default
                        // duration applies and the view fades and slides in over time.
                        v.animate().alpha(1f).translationY(translationY).withStartAction { ViewVisibilityUtils.setVisibility(v, View.VISIBLE) }
                                .withEndAction { ViewVisibilityUtils.setVisibility(v, View.VISIBLE) }.start()

                    }
                }
            }
        }
    }

    /**
     * ad label: put the label span into textView and place view above the title
     */
    @JvmStatic
    fun setupAdLabel(view: View?, textView: TextView?, aweme: Aweme?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(view, textView, aweme), null, changeRedirect, true, 99488).isSupported) {
            // Returns without change when either view is missing or AdUtils does not treat aweme
            // as an ad.
            if (view == null || textView == null || !AdUtils.isAd(aweme)) {
                return
            }
            // A plan other than 1 leaves both views untouched, even for ads.
            if (getPlan() == 1) {
                val awemeRawAd = aweme?.getAwemeRawAd()
                if (awemeRawAd != null) {
                    // A missing label ends the method before textView is touched.
                    val adLabel = awemeRawAd.getLabel() ?: return
                    // The string has four characters. The span from 1 to 4 covers "[t]" and leaves
                    // the leading space outside it.
                    val spannableString = SpannableString(" [t]")
                    val spantag = RoundBackgroundTextSpan(view.getContext(), adLabel.bgColor, adLabel.labelName, adLabel.textColor)
                    spantag.erase = adLabel.isAdHollowText
                    SpanHelper.applySpan(spannableString, spantag, 1, 4, 17)
                    textView.text = spannableString
                    // Replaces view's layout params wholesale, so margins or rules set elsewhere
                    // are dropped. The view is always kept above R.id.bjc.
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.addRule(RelativeLayout.ABOVE, R.id.bjc)
                    // A null labelName counts as length 0 and takes the short branch. For example,
                    // a 6-character name aligns to the parent's right edge with a 4dp margin,
                    // while a 2-character one spans R.id.c7h with a 5dp right margin.
                    val labelNameLength = adLabel.labelName ?: ""
                    labelNameLength.length.apply {
                        if (this >= 5) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            layoutParams.rightMargin = UIUtils.dip2Px(AppContextManager.getApplicationContext(), 4f).toInt()
                        } else {
                            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.c7h)
                            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.c7h)
                            layoutParams.rightMargin = UIUtils.dip2Px(AppContextManager.getApplicationContext(), 5f).toInt()
                        }
                    }
                    view.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Reads the displayMode field and, unlike animateVisibility, never checks the plan. Each step
     * moves by a fixed amount from the current value, so two calls in the same mode shift twice.
     */
    private fun adjustChildLayouts(group: ViewGroup?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(group), this, changeRedirect, false, 99485).isSupported) {
            group?.let {
                ChildViewIterable(group)
                        .filter { it.visibility != View.GONE }
                        .forEach { child ->

                            if (child.id == R.id.dt5 || child.id == R.id.bkw) {
                                // The cast throws if these children's layout params are not
                                // MarginLayoutParams.
                                val marginLayoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
                                val oldBottomMargin = marginLayoutParams.bottomMargin
                                //reduce by 4dp in display mode 1; increment by 4dp otherwise
                                val newBottomMargin = if (isPlanOne(displayMode)) {
                                    // If 4dp is 12px, a 20px margin becomes 8px here and 32px in
                                    // the other branch.
                                    oldBottomMargin - UnitUtils.dp2px(4.0)
                                } else {
                                    oldBottomMargin + UnitUtils.dp2px(4.0)
                                }
                                // With zero duration, the animator hands the end value to
                                // BottomMarginUpdateListener, which writes it into the same params
                                // object and reapplies it.
                                ValueAnimator.ofInt(oldBottomMargin, newBottomMargin)
                                        .apply {
                                            duration = 0
                                            addUpdateListener(BottomMarginUpdateListener(child, marginLayoutParams))
                                            start()
                                        }
                            }
                            if (child.id == R.id.ce9) {
                                // If child has no such descendant, nothing happens. If that view
                                // is not GONE, it is hidden or shown; only when it is GONE does
                                // child's own bottom padding change instead.
                                child.findViewById<View>(2131174147)?.apply {
                                    if (visibility != View.GONE) {
                                        if (isPlanOne(displayMode)) hideView(this,
                                                View.INVISIBLE) else showView(this)
                                    } else {
                                        val paddingBottom = child.getPaddingBottom()
                                        // Mode 1 adds 15dp of bottom padding and other modes
                                        // remove 15dp. Like the margin step, the change is
                                        // relative, so repeated calls in one mode keep adding.
                                        val delta = if (isPlanOne(displayMode)) {
                                            UnitUtils.dp2px(15.0)
                                        } else {
                                            -UnitUtils.dp2px(15.0)
                                        }
                                        ValueAnimator.ofInt(child.getPaddingBottom(), paddingBottom + delta)
                                                .apply {
                                                    duration = 0
                                                    addUpdateListener(ViewPaddingAnimatorListener(child))
                                                    start()
                                                }
                                    }
                                }


                            }
                        }
            }
        }
    }

    /**
     * animate all visible children by the display mode, except for those with ids included in whiteList
     */
    @JvmStatic
    fun showChildrenExcept(group: ViewGroup, whiteList: Set<Int>?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(group, whiteList), null, changeRedirect, true, 99483).isSupported) {
            // A null whiteList excludes nothing. GONE children are skipped, and every other child
            // goes to animateVisibility with the shared displayMode and translationOffset, which
            // does nothing unless the plan is 1.
            ChildViewIterable(group).filterNot { whiteList?.contains(it.id) ?: false }
                    .filter { it.visibility != View.GONE }.forEach { view ->


                        animateVisibility(view, displayMode, translationOffset)
                    }
        }
    }
/**
 * return if int value is the one responsible for display mode 1
 *
 **/
@JvmStatic
fun isPlanOne(displayMode: Int): Boolean {
    return displayMode == 1
}

/**
 * return if the given aweme is an ad that passes the ad type checks
 */
@JvmStatic
fun isCommercialAd(aweme: Aweme?): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(aweme), null, changeRedirect, true, 99476)
    return if (!result.isSupported) {
        // A null aweme gives false. Otherwise an ad qualifies when it is not a special type ad, or
        // when it is one and AdUtils allows it.
        aweme?.let {
            AdUtils.isAd(aweme) && (!AdUtils.isSpecialTypeAd(aweme) || AdUtils.isSpecialTypeAdAllowed(aweme))
        }
                ?: false
    } else {
        result.result as Boolean

    }
}

//get screen y of the view
private fun getScreenY(view: View): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(view), this, changeRedirect, false, 99486)
    return if (!result.isSupported) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Index 1 of the array filled by getLocationOnScreen is the y coordinate of the view's top
        // edge in screen pixels.
        location[1]
    } else {
        result.result as Int
    }
}

/**
 * hide or show (by the display mode) all visible children of group except for those whose id is included in whiteList
 */
@JvmStatic
fun hideChildrenExcept(group: ViewGroup?, whiteList: Set<Int>) {
    if (!PatchProxy.proxy(arrayOf<Any?>(group, whiteList), null, changeRedirect, true, 99489).isSupported) {
        // A null group does nothing. Children listed in whiteList or already GONE are left as they
        // are.
        group?.let {
            ChildViewIterable(group).filterNot { whiteList.contains(it.id) }
                    .filter { it.visibility != View.GONE }
                    .forEach {
                        // Each child gets its own patch proxy check; when it reports support, that
                        // child is left untouched while the loop goes on.
                        if (!PatchProxy.proxy(arrayOf<Any>(it, displayMode), this, changeRedirect, false, 99481).isSupported) {
                            // hide views
                            if (isPlanOne(displayMode)) {
                                hideView(it, View.INVISIBLE)
                            } else {
                                showView(it)
                            }
                        }
                    }
            // dim and translate the group itself
            group?.apply {
                // Unless it is GONE, the group is dimmed to 0.75 alpha in mode 1, restored to 1
                // otherwise, and moved by translationOffset.
                if (!PatchProxy.proxy(arrayOf<Any?>(this), this@FeedItemLayoutUtils, changeRedirect, false, 99474).isSupported
                        && visibility != View.GONE) {
                    val alpha = if (isPlanOne(displayMode)) 0.75f else 1f
                    animate().alpha(alpha).translationY(translationOffset).setDuration(0).start()
                }
            }
            // Runs after the children and group are updated and regardless of plan, so the margin
            // and padding shifts apply even when the id sets are empty.
            adjustChildLayouts(group)
        }
    }
}

/**
 * space between the bottom of view plus 12dp and the top of the visible label views in group,
 * or the bottom of group when there is none
 */
fun calcLabelOffset(view: View, group: ViewGroup): Float {
    val result = PatchProxy.proxy(arrayOf<Any>(view, group), this, changeRedirect, false, 99487)
    return if (!result.isSupported) {
        // The screen y of group's bottom edge.
        val parentLocation = getScreenY(group) + group.height
        // Only direct children whose ids are in adLabelIds count. That set is empty unless the
        // plan is 1, so otherwise the result measures down to the bottom of group.
        val labelViews = ChildViewIterable(group).filter { adLabelIds.contains(it.id) }
        val myLocation = getScreenY(view)
        // For example, a group at screen y 1000 with height 600 gives 1600, and a view at 1200
        // with height 100, plus 12dp at 36px, gives 1600 minus 1336, or 264.
        if (labelViews.isEmpty()) {
            parentLocation.toFloat() - (myLocation + view.height + UIUtils.dip2Px(AppContextManager.getApplicationContext(), 12f))
        } else {
            findMinTop(labelViews).run {
                // Int.MAX_VALUE means no label view was VISIBLE, which falls back to the same
                // group-bottom distance. With a label top of 1450, the example above gives 114,
                // and an overlapping label gives a negative value.
                if (this == Int.MAX_VALUE) {
                    // none of the label views is visible
                    (group.height + getScreenY(group) - (myLocation + view.height + (UIUtils.dip2Px(AppContextManager.getApplicationContext(), 12f))))
                } else {
                    (this - myLocation - (view.height + (UIUtils.dip2Px(
                        AppContextManager.getApplicationContext(), 12f))))
                }
            }
        }
    } else {
        result.result as Float
    }
}

/**
 * min screenY of given visible views, looking into the label children of view groups
 */
private fun findMinTop(list: List<View>): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(list), this, changeRedirect, false, 99482)
    return if (!result.isSupported) {
        // Only VISIBLE views count, so INVISIBLE labels are skipped along with GONE ones. An empty
        // or all-hidden list folds to Int.MAX_VALUE.
        list.asSequence().filter { it.visibility == View.VISIBLE }.map {
            // A ViewGroup that has label-id children is searched through them recursively, and its
            // own top is used only when it has none. The recursion itself returns Int.MAX_VALUE
            // when none of those children is visible.
            when (it) {
                is ViewGroup -> Iterable { ChildViewCollectionIterator(it) }.filter { adLabelIds.contains(it.id) }
                        .takeIf { it.isNotEmpty() }?.let { findMinTop(it) } ?: getScreenY(it)
                // is a view
                else -> getScreenY(it)
            }
        }.fold(Int.MAX_VALUE) { minTop, top -> Math.min(top, minTop) }
    } else {
        result.result as Int
    }
}

fun getPlan(): Int {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeRedirect, false, 99475)
    return if (!result.isSupported) {
        // Returns what FeedPlayerCleanOptimize reports; every caller here compares it to 1.
        FeedPlayerCleanOptimize.getPlan()
    } else {
        result.result as Int
    }
}


}
