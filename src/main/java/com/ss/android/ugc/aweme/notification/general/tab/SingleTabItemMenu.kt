package com.ss.android.ugc.aweme.notification.general.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R

class SingleTabItemMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setText(text: String?) {
        // Returns quietly if the layout lacks the text view, so a changed layout won't crash here.
        val tv = findViewById<TextView>(R.id.tv_single_tab_menu_text) ?: return
        tv.text = text ?: ""
    }

    companion object {
        // Inflates a menu item that spans the full width of the given list
        fun newItemInstance(parent: ViewGroup): SingleTabItemMenu {
            // Inflated with attachToRoot false so the parent supplies LinearLayout params without
            // adding the item; the caller adds it.
            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_notification_tab_menu_item, parent, false) as SingleTabItemMenu
            // The cast holds only because the parent is a LinearLayout; another parent type would
            // throw here.
            val params = item.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            item.layoutParams = params
            return item
        }
    }
}
