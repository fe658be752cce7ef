package com.ss.android.ugc.aweme.sharer.ui

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

/**
 * One action on the share panel: whether and how its item shows (icon, label, lock) and what a tap
 * on it does.
 */
interface ActionItemView {
    fun canShow(): Boolean

    fun getTypeName(): String

    fun isLocked(): Boolean

    fun getLabelRes(): Int

    fun getIconRes(): Int

    fun isAvailable(): Boolean

    /** Called before the panel shows the item. */
    fun prepare(context: Context) {}

    fun execute(context: Context, sharePackage: SharePackage)

    fun bindIcon(iconView: ImageView) {
        iconView.setImageResource(getIconRes())
    }

    fun bindText(textView: TextView) {
        textView.setText(getLabelRes())
    }
}
