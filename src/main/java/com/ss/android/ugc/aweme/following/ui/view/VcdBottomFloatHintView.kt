package com.ss.android.ugc.aweme.following.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.vcd.VcdPopupStruct

/**
 * The bar at the foot of a list that offers to link the account with the partner app: the popup's
 * bar title and text; a tap on it runs the bound action with the popup.
 */
class VcdBottomFloatHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val title = TextView(context)
    private val text = TextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(text)
    }

    /**
     * Shows [popup]'s bar (asked for the scene [scene]); its dialogs will say they were opened from [enterFrom]. A tap
     * runs [action].
     */
    fun bind(popup: VcdPopupStruct, scene: Int, enterFrom: String, action: (VcdPopupStruct) -> Unit) {
        popup.dialogShowFrom = enterFrom
        title.text = popup.barTitle
        text.text = popup.barText
        text.visibility = if (popup.barText.isEmpty()) View.GONE else View.VISIBLE
        setOnClickListener { action(popup) }
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
