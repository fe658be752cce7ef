/*
 * Shows a camera button in the chat and passes taps on to the attached CameraItem. The layout is
 * inflated into this view and hidden at start. Callers set cameraListener and change mRootView's
 * visibility to show it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items.CameraItem

class CameraEntranceView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    private val cameraButton: ImageView
    // quick camera layout resource id
    @JvmField
    val mRootView: View = LayoutInflater.from(context).inflate(2131691072, this)
    @JvmField
    var cameraListener: CameraItem? = null

    init {
        cameraButton = mRootView.findViewById<ImageView>(R.id.camera_icon)
        cameraButton.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 118667).isSupported) {
                return@setOnClickListener
            }
            // Track Method
            ClickAgent.onClick(it);
            // With no listener set, the tap is only tracked and nothing else happens.
            cameraListener?.handleClick(context)
        }
        // Hidden until other code makes mRootView visible.
        mRootView.visibility = View.GONE
    }
}
