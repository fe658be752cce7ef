/*
 * Full-screen dialog built from poi_upload_tip_dialog that does not close when touched outside.
 * onCreate sets the content view before initClickListener looks up the two buttons. know_this only
 * closes the dialog. unrecover first passes false to setShowUploadImgTipDialog on the music
 * service, obtained via createIMusicServicebyMonsterPlugin(false), and then closes the dialog.
 * Both listeners record the click with ClickAgent before acting.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.component.music.MusicService

class PoiUploadTipDialog(context: Context) : Dialog(context, R.style.mte_dialog_fullscreen_theme) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, quickRedirect, false, 154111)
                .isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // This must come before initClickListener. Without the layout, the findViewById calls
        // return null and setting a listener throws.
        setContentView(R.layout.poi_upload_tip_dialog)
        // Outside taps are ignored. setCancelable is not called, so the dialog stays cancelable
        // and can still close through the back key as well as through its buttons.
        setCanceledOnTouchOutside(false)
        initClickListener()
    }

    fun initClickListener() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                quickRedirect,
                false,
                154110
            ).isSupported
        ) {
            return
        }
        findViewById<DmtTextView>(R.id.know_this).setOnClickListener(DismissClickListener(this))
        // Each listener holds the dialog, so it can close that dialog after its own work.
        findViewById<DmtTextView>(R.id.unrecover).setOnClickListener(DisableTipClickListener(this))
    }

    /**
     * Closes the dialog without touching the show-tip setting, so the tip may appear again.
     */
    class DismissClickListener(private val dialog: PoiUploadTipDialog) :
        View.OnClickListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 154108)
                .isSupported
            ) {
                return
            }
            ClickAgent.onClick(v)
            dialog.dismiss()
        }
    }

    /**
     * Turns the tip off by passing false to setShowUploadImgTipDialog, and only then dismisses the
     * dialog.
     */
    class DisableTipClickListener(private val dialog: PoiUploadTipDialog) :
        View.OnClickListener {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 154109)
                .isSupported
            ) {
                return
            }
            ClickAgent.onClick(v)
            // The service is obtained fresh on each click. If this call throws, the dismiss below
            // does not run.
            MusicService.createIMusicServicebyMonsterPlugin(false).setShowUploadImgTipDialog(
                false
            )
            dialog.dismiss()
        }
    }
}
