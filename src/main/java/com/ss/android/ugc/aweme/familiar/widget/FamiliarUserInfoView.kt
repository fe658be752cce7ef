package com.ss.android.ugc.aweme.familiar.widget

import android.view.View
import android.widget.TextView
import bolts.Task
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView

/**
 * The line under a familiar item that tells how the account knows its people (the item's relation
 * label). An item without one removes the line, and the page's data center hears the height it gave
 * up ("key_remove_user_info").
 */
class FamiliarUserInfoView(view: View) : BaseVideoItemView(view) {
    lateinit var mRootView: TextView

    override fun initTimeView(view: View) {
        mRootView = view as TextView
    }

    override fun onBindDataCenter(dataCenter: DataCenter) {}

    override fun onUnbind() {}

    override fun bindParams(videoItemParams: VideoItemParams?) {
        super.bindParams(videoItemParams)
        val label = aweme?.relationLabel
        if (aweme?.isFamiliar == true && label != null && label.isValid) {
            mRootView.text = label.labelInfo
            mRootView.visibility = View.VISIBLE
        } else if (mRootView.visibility == View.VISIBLE) {
            mRootView.visibility = View.GONE
            Task.forResult<Void>(null).continueWith(UserInfoRemoveContinuation(this), Task.UI_THREAD_EXECUTOR)
        }
    }
}
