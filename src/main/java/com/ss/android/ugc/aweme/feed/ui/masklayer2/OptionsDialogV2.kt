package com.ss.android.ugc.aweme.feed.ui.masklayer2

import android.app.Activity
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.DislikeAction

/** The panel a long press on a video opens: its actions on the item ("Not interested"). */
class OptionsDialogV2(activity: Activity, aweme: Aweme, enterFrom: String?, enterMethod: String?) : BottomSheetDialog(activity) {
    private val actionsManager = ActionsManager(this, aweme, enterFrom, enterMethod)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_options_dialog)
        val dislike = DislikeAction(actionsManager)
        findViewById<android.view.View>(R.id.feed_option_dislike)!!.setOnClickListener { dislike.onViewClick(it) }
        setOnDismissListener { OptionsDialogV2.isShowing = false }
    }

    override fun show() {
        super.show()
        OptionsDialogV2.isShowing = true
    }

    companion object {
        /** Whether a panel is open now. */
        var isShowing = false
            private set
    }
}
