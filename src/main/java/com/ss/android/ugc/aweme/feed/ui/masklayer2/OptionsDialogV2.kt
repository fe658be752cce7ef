package com.ss.android.ugc.aweme.feed.ui.masklayer2

import android.app.Activity
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.CleanModeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.DislikeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.LiveDislikeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.MaskAction

/** The panel a long press on a video opens: its actions on the item ("Not interested", clean mode). */
class OptionsDialogV2(activity: Activity, aweme: Aweme, enterFrom: String?, enterMethod: String?) : BottomSheetDialog(activity) {
    private val actionsManager = ActionsManager(this, aweme, enterFrom ?: "", enterMethod)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_options_dialog)
        // A live item's dislike goes to the live server, for its room.
        val dislike: MaskAction = if (actionsManager.liveRoom != null) LiveDislikeAction(actionsManager) else DislikeAction(actionsManager)
        findViewById<android.view.View>(R.id.feed_option_dislike)!!.setOnClickListener {
            dismiss()
            dislike.onClick(it)
        }
        val cleanMode = CleanModeAction(actionsManager)
        findViewById<android.view.View>(R.id.feed_option_clean_mode)!!.setOnClickListener {
            dismiss()
            cleanMode.onClick(it)
        }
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
