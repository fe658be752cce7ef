/*
 * Fills this LinearLayout with a hint built from one spannable. The layout is inflated, then the
 * colored hint text, an optional help-center link and a send-voice-code link are joined and set on
 * tv_hint_text. Clicks on the links call onVoiceCodeClick and onFaqClick. Those properties are
 * read only when a link is tapped, so callbacks set through setCallbacks after construction still
 * take effect.
 */
package com.ss.android.ugc.aweme.account.white.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.white.settings.SelfServiceSmsCodeSettings
import com.ss.android.ugc.aweme.experiments.SelfServiceSmsCodeExperiment
import com.ss.android.ugc.aweme.utils.SpannableUtils

class AccountVoiceCodeView : LinearLayout {

    var onVoiceCodeClick: (() -> Unit)? = null

    var onFaqClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context);
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context);
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(context);
    }

    /**
     * All three constructors run this. If a Robust patch handles the call, no layout is inflated
     * and the view stays empty.
     */
    private fun initView(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false, 51518).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.account_voice_code_layout, this);

        val primaryColor = ContextCompat.getColor(context, R.color.voice_code_text_normal)
        val linkColor = ContextCompat.getColor(context, R.color.voice_code_text_link);

        val spannableBuilder = SpannableUtils.Builder()
        spannableBuilder.appendColoredText(context.getString(R.string.voice_code_hint), primaryColor)
        // The help-center link, which points at the FAQ URL from settings, and its suffix text
        // appear only when the experiment flag is on. Otherwise the hint runs straight into the
        // send link.
        if (SelfServiceSmsCodeExperiment.isFaqEntryEnabled) {
            spannableBuilder.appendClickableText(
                    context.getString(R.string.voice_code_help_center),
                    SelfServiceSmsCodeSettings.getFaqUrl(),
                    linkColor, originUrl = true) {
                if (!PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 51513).isSupported) {
                    onFaqClick?.invoke()
                }
            }
            spannableBuilder.appendText(context.getString(R.string.voice_code_faq_suffix), primaryColor, true)
        }


        // The send link carries an empty URL, so its action comes only from the click lambda.
        spannableBuilder.appendClickableText(context.getString(R.string.voice_code_send),
                "",
                linkColor, originUrl = true) {
            if (!PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 51514).isSupported) {
                onVoiceCodeClick?.invoke()
            }
        }

        val spannable = spannableBuilder.build()
        val textView = findViewById<DmtTextView>(R.id.tv_hint_text)
        SpannableUtils.setSpannableText(textView, spannable)
    }

    /**
     * Replaces both callbacks. Leaving out onFaqClick resets any earlier FAQ callback to null.
     */
    fun setCallbacks(onVoiceCodeClick: (() -> Unit)?, onFaqClick: (() -> Unit)? = null) {
        this.onVoiceCodeClick = onVoiceCodeClick
        this.onFaqClick = onFaqClick
    }

    companion object {
        @JvmField
        var changeQuickRedirect :ChangeQuickRedirect ?= null;
    }


}
