/*
 * Plain stand-in for the share SDK's panel (the SDK is not rebuilt here): a bottom sheet with the view the app puts
 * at its head (the chats to send to) over a row of the actions the app hands it, each that shows (canShow) a cell of
 * its icon and title; a tap on a cell closes the panel and runs its action over the share package.
 */
package com.ss.android.ugc.aweme.sharer.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

class SharePanel(
    private val activity: Activity,
    private val sharePackage: SharePackage,
    private val actions: List<ActionItemView>,
    private val head: View? = null
) : BottomSheetDialog(activity) {
    /** The actions' cells, in the order the app gave them. */
    lateinit var actionRow: LinearLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        head?.let { root.addView(it) }
        actionRow = LinearLayout(context)
        for (action in actions) {
            if (!action.canShow()) continue
            action.prepare(activity)
            val icon = ImageView(context)
            action.bindIcon(icon)
            val title = TextView(context).apply { setTextColor(Color.BLACK) }
            action.setTitleText(title)
            actionRow.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding((12 * density).toInt(), (12 * density).toInt(), (12 * density).toInt(), (12 * density).toInt())
                addView(icon, LinearLayout.LayoutParams((48 * density).toInt(), (48 * density).toInt()))
                addView(title)
                setOnClickListener {
                    dismiss()
                    action.execute(activity, sharePackage)
                }
            })
            action.animateIcon(icon)
        }
        root.addView(HorizontalScrollView(context).apply { addView(actionRow) })
        setContentView(root)
    }
}
