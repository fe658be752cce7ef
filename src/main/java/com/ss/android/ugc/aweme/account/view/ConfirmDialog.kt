/*
 * Shows a themed confirmation dialog from up to five optional strings, hiding a title or subtitle
 * that is null or empty and showing the image and description only as a pair. onCreate looks up
 * and fills the views once, and the button sends its clicks through onClick to the caller's
 * clickListener.
 */
package com.ss.android.ugc.aweme.account.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView

class ConfirmDialog(context: Context, private val title: String?, private val subTitle: String?, private val imageUrl: String?, private val buttonText: String?, private val description: String?) : Dialog(context, 2131493604), View.OnClickListener {

    /**
     * Assigned only in onCreate; reading any of these views earlier throws.
     */
    private lateinit var titleView: TextView
    private lateinit var subTitleView: TextView
    private lateinit var imgView: AvatarImageView
    private lateinit var descriptionView: TextView
    private lateinit var dialogBtn: TextView
    /**
     * Read at click time, so it may be set before or after the dialog shows; when null, a click
     * reaches only ClickAgent.
     */
    var clickListener: View.OnClickListener? = null

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        // If PatchProxy reports the call as supported, the body is skipped and neither ClickAgent
        // nor the listener sees the click.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 50001).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        clickListener?.onClick(v)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 50000).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(2131689730)
        titleView = findViewById(2131167404)
        subTitleView = findViewById(2131167403)
        imgView = findViewById(2131167397)
        descriptionView = findViewById(2131167392)
        dialogBtn = findViewById(2131167388)

        titleView.text = title
        // A null title makes the elvis yield true and "" gives true too, so both are GONE; "Hi" is
        // VISIBLE.
        titleView.visibility = if (title?.isEmpty() ?: true) View.GONE else View.VISIBLE

        subTitleView.text = subTitle
        subTitleView.visibility = if (subTitle?.isEmpty() ?: true) View.GONE else View.VISIBLE

        // The image and description are only shown when both are present
        if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(imageUrl)) {
            descriptionView.visibility = View.VISIBLE
            imgView.visibility = View.VISIBLE
            descriptionView.text = description
            RemoteImageLoader.bindImage(imgView, imageUrl)
        } else {
            descriptionView.visibility = View.GONE
            imgView.visibility = View.GONE
        }

        dialogBtn.text = buttonText
        dialogBtn.setOnClickListener(this)
    }
}
