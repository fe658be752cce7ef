/*
 * Shows an aweme's description text in a teenager-mode feed item. initTimeView inflates the
 * description layout and keeps its DmtTextView. bindParams then clears the text and either fills
 * it and shows the item, or hides the item when there is no description. setDescSafely is the only
 * writer of the text, and it tolerates a missing view. The item also subscribes to page selection
 * events, but onChanged ignores them.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent
import com.ss.android.ugc.aweme.feed.experiment.FeedFindBugLevel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.feed.ui.FeedItemParams
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider

class TeenagerVideoDescView(view: View?, private val callback: FeedItemParams?) : BaseVideoItemView(view), Observer<DataCenterEvent> {
    companion object {

        @JvmField

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until initTimeView finds it, and setDescSafely skips writing while it is null.
     */
    private var descView: DmtTextView? = null

    /**
     * Exceptions from logging or setText are reported through ExceptionReporter and swallowed, so
     * binding continues.
     */
    private fun setDescSafely(desc: CharSequence) {
        if (PatchProxy.proxy(arrayOf(desc), this, changeQuickRedirect, false, 106198).isSupported) {
            return
        }
        try {
            if (FeedFindBugLevel.isHighLevel()) {
                ExceptionReporter.log(4, "TeenagerVideoDescView", "VideoDescView_setDescSafely desc:" + desc)
            }
            if (descView != null) {
                this.descView!!.setText(desc)
                return
            }
            return
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            return
        }

    }

    override fun onUnbind() {}


    override fun initTimeView(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 106199).isSupported) {
            return
        }
        val descView: View?
        var descLayout = (LegoComponentProvider.getComponent(X2CItemFeed::class.java) as X2CItemFeed).getView(
                this.context, 2131690208)
        // The inflated layout is attached only when view is a FrameLayout. Otherwise it is still
        // searched for the text view but is never added to view.
        if (view is FrameLayout) {
            view.addView(descLayout)
        }
        descView = descLayout.findViewById(2131166504)
        // The cast throws if the found view is not a DmtTextView, and a null result leaves
        // descView null.
        this.descView = descView as DmtTextView?
    }

    override fun onBindDataCenter(dataCenter: DataCenter) {
        if (PatchProxy.proxy(arrayOf(dataCenter), this, changeQuickRedirect, false, 106197).isSupported) {
            return
        }
        // Both keys route to onChanged, which is empty, so selection changes do not affect the
        // description.
        dataCenter.observe("on_page_selected", this)
        dataCenter.observe("on_page_unselected", this)
    }

    override fun bindParams(videoItemParams: VideoItemParams?) {
        var showDesc = true
        if (PatchProxy.proxy(arrayOf(videoItemParams), this, changeQuickRedirect, false, 106195).isSupported) {
            return
        }
        super.bindParams(videoItemParams)
        ExceptionReporter.print(4, "TeenagerVideoDescView", "start to bind aweme des")
        // Because the text is cleared first, a hidden item keeps no text from the aweme bound
        // before it.
        setDescSafely("")
        // The description is shown only when the aweme has a non-empty desc
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 106196)
        // A patch can decide visibility. Otherwise showDesc stays true unless desc is null or empty.
        if (result.isSupported) {
            showDesc = result.result as Boolean
        } else if (TextUtils.isEmpty(aweme.desc)) {
            showDesc = false
        }
        if (showDesc) {
            itemView.visibility = View.VISIBLE
            setDescSafely(aweme.desc)
            return
        }
        // For example, a desc of "" or null makes TextUtils.isEmpty true, so the log reads "don't
        // show desc,empty?true" and the item is hidden. A patch that returns false while desc is
        // non-empty logs "empty?false".
        val builder = StringBuilder("don't show desc,empty?")
        builder.append(TextUtils.isEmpty(aweme.desc))
        ExceptionReporter.log(4, "TeenagerVideoDescView", builder.toString())
        itemView.visibility = View.GONE
    }

    override fun onChanged(dataCenterEvent: DataCenterEvent) {}

}
