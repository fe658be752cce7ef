/*
 * A frame layout that shows one overlapping avatar per user. The sizes and the placeholder are
 * read from XML attributes once, in the initializer. Nothing shown reassigns them afterwards. Each
 * call to bindUsers rebuilds the children through createAvatarView. Each avatar is shifted right
 * by overlapSpacing times its index, and the call returns the width the row covers so callers can
 * size around it. A null or empty list hides the layout instead.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.R
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.utils.UnitUtils
import com.ss.android.ugc.aweme.profile.model.User

/**
 * @description 相关用户布局。
 */
class RelatedUserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 头像大小。
     */
    private var avatarSize: Int = UnitUtils.dp2px(16.0)
    /**
     * 边框宽度。
     */
    private var borderWidth: Int = UnitUtils.dp2px(2.0)
    /**
     * 重叠间隔。
     */
    private var overlapSpacing: Int = UnitUtils.dp2px(12.0)
    /**
     * 占位资源 ID。
     */
    private var placeholderResId: Int = R.drawable.ic_unknown_placeholder

    /**
     * Styleable indices follow the order of this array: 0 avatar size, 1 border width, 2
     * placeholder, 3 overlap spacing, 4 divider width. Any attribute left unset keeps the dp default.
     */
    init {
        //获取这个控件的属性设置
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(
            R.attr.key_guide_avatar_size,
            R.attr.key_guide_avatar_border_width,
            R.attr.key_guide_avatar_border_placeholder,
            R.attr.key_guide_avatar_overlap_spacing,
            R.attr.key_guide_avatar_divider_width))

        // Index 0 is the avatar size attribute; index 4, the divider width, is not read here.
        avatarSize = typedArray?.getDimensionPixelSize(0, avatarSize) ?: avatarSize
        borderWidth = typedArray?.getDimensionPixelSize(1, borderWidth) ?: borderWidth
        overlapSpacing = typedArray?.getDimensionPixelSize(3, overlapSpacing) ?: overlapSpacing
        placeholderResId =
                typedArray?.getResourceId(2, placeholderResId) ?: placeholderResId
        // Recycling after the last read returns the typed array for reuse, so it must not be read
        // after this line.
        typedArray?.recycle()
    }

    private fun createAvatarView(user: User, index: Int): View {
        // The final flag is false only for index 0, the leftmost avatar.
        val avatarView = BorderedAvatarView(context, avatarSize, borderWidth, overlapSpacing, index
            > 0)
        val layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
        // With the 12dp spacing default, index 1 starts at 12dp. A 16dp avatar there overlaps
        // index 0 by 4dp, and index 2 starts at 24dp.
        layoutParams.setMargins(overlapSpacing * index, 0, 0, 0)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        avatarView.layoutParams = layoutParams
        val hierarchy = avatarView.hierarchy as GenericDraweeHierarchy
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START)
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START)
        // The same placeholder resource is used both while loading and when loading fails.
        hierarchy.setFailureImage(placeholderResId)
        hierarchy.setPlaceholderImage(placeholderResId)
        RemoteImageLoader.bindImage(avatarView, user.avatarThumb)
        return avatarView
    }

    /**
     * 绑定用户。
     */
    fun bindUsers(users: List<User>?): Int {
        // 判断是空的
        if (users.isNullOrEmpty()) {
            // An empty or null list returns 0 and only hides the layout. Earlier children are
            // kept, not removed.
            visibility = View.GONE
            return 0
        }
        // 展示这个用户布局
        visibility = View.VISIBLE
        // 删除所有视图
        this.removeAllViews()
        // 添加所有视图
        for (index in users.size - 1 downTo 0) {
            // Users are added from last to first, so index 0 is added last and a FrameLayout draws
            // it on top. The position comes from the index, not from the order in which views are
            // added.
            val user = users[index]
            this.addView(createAvatarView(user, index))
        }
        // The result is one full avatar plus one spacing per extra user. For three users with the
        // defaults, that is 16 + 12 × 2 = 40dp, returned in pixels.
        return avatarSize + overlapSpacing * (users.size - 1)
    }

    companion object
}
