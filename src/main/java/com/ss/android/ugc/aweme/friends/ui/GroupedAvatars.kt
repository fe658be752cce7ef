/*
 * Draws a horizontal row of overlapping user avatars inside a FrameLayout and can indent a
 * TextView so its first line begins after them. Sizes start from dp defaults and can be overridden
 * by XML attributes read once in init. showAvatars rebuilds the children from a list and returns
 * the row's pixel width; bindTextWithAvatars uses that width as a first-line leading margin.
 * setAvatarSizeAndOverlap changes the geometry and discards built avatars, so showAvatars must be
 * called again to draw them.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.profile.model.RelativeUserInfo

class GroupedAvatars @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Space on each side of an avatar, counted twice in the row height.
     */
    private var avatarPadding: Int = 0
    private var avatarSize: Int = 0
    /**
     * Distance in pixels between the left edges of neighbouring avatars; when smaller than
     * avatarSize, they overlap.
     */
    private var overlap: Int = 0
    /**
     * Drawable shown while an avatar loads and when loading fails.
     */
    private var placeholderRes: Int = 0

    init {
        this.avatarSize = UnitUtils.dp2px(16.0)
        this.avatarPadding = UnitUtils.dp2px(2.0)
        this.overlap = UnitUtils.dp2px(12.0)
        this.placeholderRes = 2131627372
        // getDimensionPixelSize and getResourceId take positions in this array, not attribute ids:
        // 4 is size, 1 padding, 3 overlap, 2 placeholder, and position 0 is not read here, so the
        // array's order must stay as it is.
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, intArrayOf(2130772168, 2130772169, 2130772170, 2130772171, 2130772172))
        this.avatarSize = obtainStyledAttributes?.getDimensionPixelSize(4, this.avatarSize) ?: this.avatarSize
        this.avatarPadding = obtainStyledAttributes?.getDimensionPixelSize(1, this.avatarPadding) ?: this.avatarPadding
        this.overlap = obtainStyledAttributes?.getDimensionPixelSize(3, this.overlap) ?: this.overlap
        this.placeholderRes = obtainStyledAttributes?.getResourceId(2, this.placeholderRes) ?: this.placeholderRes
        obtainStyledAttributes?.recycle()
    }

    private fun createAvatarView(relativeUserInfo: RelativeUserInfo, index: Int): View {
        val result = PatchProxy.proxy(arrayOf<Any?>(relativeUserInfo, index), this, quickRedirect, false, 113102)
        if (result.isSupported) {
            return result.result as View
        }
        val context = getContext()
        // The last argument is false only for the first avatar in the list.
        val avatarView = AvatarView(context, avatarSize, avatarPadding, overlap, index > 0)
        val layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
        // A left margin of overlap*index puts avatar i at i*overlap px; with defaults the steps
        // are 12dp and the width is 16dp, so neighbours share 4dp.
        layoutParams.setMargins(overlap * index, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        avatarView.layoutParams = layoutParams
        val hierarchy = avatarView.hierarchy as GenericDraweeHierarchy
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START)
        hierarchy.setFailureImage(placeholderRes)
        hierarchy.setPlaceholderImage(placeholderRes)
        // RemoteImageLoader fetches relativeUserInfo.avatar into the view; until then, and on
        // failure, the hierarchy shows placeholderRes.
        RemoteImageLoader.load(avatarView as RemoteImageView, relativeUserInfo.avatar)
        return avatarView
    }

    /**
     * Height of one avatar with padding on both sides, e.g. 16dp + 2*2dp = 20dp with the defaults.
     */
    private val mAvatarSizeIncludePadding: Int
        get() = avatarSize + (avatarPadding * 2)

    /**
     * Hides the view and returns 0 for a null or empty list. Otherwise the width is one padded
     * avatar plus overlap per extra avatar: three users with defaults give 20dp + 2*12dp = 44dp.
     */
    fun showAvatars(list: List<RelativeUserInfo>?): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(list), this, quickRedirect, false, 113103)
        if (result.isSupported) {
            return result.result as Int
        }
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return 0
        }
        visibility = View.VISIBLE
        removeAllViews()
        val lastIndex = list.size - 1
        // Added from the last avatar down so the first one ends up on top
        for (index in lastIndex downTo 0) {
            addView(createAvatarView(list[index], index))
        }
        if (childCount > 0) {
            // Writes into the existing layoutParams, so the view must already have them; only the
            // height is set here, and the width is left to the caller through the returned value.
            layoutParams.height = mAvatarSizeIncludePadding
            requestLayout()
        }
        return mAvatarSizeIncludePadding + (overlap * lastIndex)
    }

    /**
     * Only size and overlap change; padding and placeholder keep their values. Children are
     * removed when either value differs, and nothing is added back here.
     */
    fun setAvatarSizeAndOverlap(size: Int, overlap: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(size, overlap), this, quickRedirect, false, 113099).isSupported) {
            return
        }
        if ((size != avatarSize || overlap != this.overlap) && childCount > 0) {
            removeAllViews()
        }
        avatarSize = size
        this.overlap = overlap
    }

    fun bindTextWithAvatars(list: List<RelativeUserInfo>?, textView: TextView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list, textView), this, quickRedirect, false, 113098).isSupported) {
            return
        }
        // showAvatars runs even when the text is left alone, so a null or empty list still hides
        // this view.
        val size = list?.size ?: 0
        val showAvatars = showAvatars(list)
        if (textView != null && !TextUtils.isEmpty(textView.text) && size > 0) {
            // The text is copied with its existing spans into a new builder;
            // LeadingMarginSpan.Standard(width, 0) indents only the first line by the avatar row's
            // width, and later lines start at the left edge.
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(textView.text)
            // The flag value 17 is SPAN_INCLUSIVE_EXCLUSIVE, so the span also covers text inserted
            // at its start.
            spannableStringBuilder.setSpan(LeadingMarginSpan.Standard(showAvatars, 0), 0, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spannableStringBuilder
        }
    }

    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
