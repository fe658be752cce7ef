package com.ss.android.ugc.aweme.sharer.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

/**
 * One action on the share panel: whether and how its item shows (icon, label, lock) and what a tap
 * on it does. Actions name these members in two ways (getTypeName or getName, getLabelRes or
 * getTitleResId, execute or performAction ...); each name gives the other one, so an action
 * writes one of each pair.
 */
interface ActionItemView {
    fun canShow(): Boolean = !isHidden()

    fun getTypeName(): String = getName()

    fun isLocked(): Boolean = false

    fun getLabelRes(): Int = getTitleResId()

    fun getIconRes(): Int = getIconResId()

    fun isAvailable(): Boolean

    /** Called before the panel shows the item. */
    fun prepare(context: Context) {}

    fun execute(context: Context, sharePackage: SharePackage): Unit = performAction(context, sharePackage)

    fun bindIcon(iconView: ImageView) {
        iconView.setImageResource(getIconRes())
    }

    fun bindText(textView: TextView) {
        textView.setText(getLabelRes())
    }

    fun getName(): String = getTypeName()

    fun getIconResId(): Int = getIconRes()

    fun getTitleResId(): Int = getLabelRes()

    fun isHidden(): Boolean = !canShow()

    /** Whether a tap asks the user to confirm first. */
    fun needsConfirm(): Boolean = false

    fun performAction(context: Context, sharePackage: SharePackage): Unit = execute(context, sharePackage)

    /** Draws attention to the item's icon; most actions leave it still. */
    fun animateIcon(iconView: ImageView) {}

    fun setTitleText(textView: TextView): Unit = bindText(textView)
}
