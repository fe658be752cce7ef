/*
 * Toggles a tip bubble above a NoticeView's title when the span's text is clicked; a click while
 * the bubble shows dismisses it. The bubble lives in the widget's syncTipBubble field, so its
 * showing state carries over between clicks.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.bubble.DmtBubbleView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.familiar.DuoshanSyncSetting

class BubbleTipSpan(private val widget: BaseMyProfileGuideWidget, private val noticeView: NoticeView) : ClickableSpan() {
    companion object {
        @JvmField
        var classRedirect: ChangeQuickRedirect? = null
    }
    
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, classRedirect, false, 160956).isSupported) {
            return
        }
        // A second redirect check, on the widget's own field, can also claim the click and skip
        // the toggle.
        if (PatchProxy.proxy(arrayOf(noticeView), widget, BaseMyProfileGuideWidget.changeQuickRedirect, false, 160978).isSupported) {
            return
        }
        // 气泡已显示时关闭，否则在标题上方弹出提示气泡
        val bubble = widget.syncTipBubble
        if (bubble != null && bubble.isShowing) {
            widget.syncTipBubble?.dismiss()
            return
        }
        val titleTextView = noticeView.titleTextView
        // A non-empty DuoshanSyncSetting toast text wins; otherwise a string resource from the
        // host activity is shown.
        val bubbleText = if (!TextUtils.isEmpty(DuoshanSyncSetting.getCmplToast())) {
            DuoshanSyncSetting.getCmplToast() ?: ""
        } else {
            widget.hostActivity().getString(2131568977)
        }
        widget.syncTipBubble = DmtBubbleView.Builder(widget.hostActivity()).setText(bubbleText).setDuration(5000L).setCancelable(false).build()
        val newBubble = widget.syncTipBubble
        if (newBubble != null && !newBubble.isShowing) {
            newBubble.measureBubble()
            // measureBubble runs before bubbleHeight() is read for the y offset, which lifts the
            // bubble by its height above the title: notice y 300 + title y 20 − height 60 = 260.
            // The last argument is the title's x plus 8dp.
            newBubble.showAt(titleTextView, Gravity.TOP, noticeView.x.toInt(),
                    noticeView.y.toInt() + titleTextView.y.toInt() - newBubble.bubbleHeight(),
                    titleTextView.x + UIUtils.dip2Px(widget.hostActivity(), 8.0f))
        }
    }
}
