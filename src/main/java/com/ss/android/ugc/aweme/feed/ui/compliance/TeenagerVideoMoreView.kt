/*
 * Adds a more button to a teenager-mode feed item. initTimeView inflates the layout, keeps the
 * ImageView button and a text view, and installs a MoreClickListener. After its debounce and
 * activity checks, the listener's lambda opens a FeedMoreTeenFragment dialog that carries the
 * aweme and logs a teen_click_more_button event. Unbinding and data center binding do nothing.
 */
package com.ss.android.ugc.aweme.feed.ui.compliance

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.feed.ui.FeedItemParams
import com.ss.android.ugc.aweme.legoImp.inflate.X2CItemFeed
import com.ss.android.ugc.aweme.lego.component.LegoComponentProvider
import java.io.Serializable

class TeenagerVideoMoreView(view: View?, private val presenter: FeedItemParams?, @JvmField val fragment: Fragment) : BaseVideoItemView(view) {
    companion object {

        @JvmField

        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set in initTimeView, and reading it earlier throws UninitializedPropertyAccessException. It
     * also serves as the debounce key for clicks.
     */
    lateinit var mTeenMore: ImageView
    private var moreText: DmtTextView? = null

    override fun onUnbind() {}


    override fun initTimeView(view: View?) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 106204).isSupported) {
            return
        }
        val moreButton: View?
        var contentView = (LegoComponentProvider.getComponent(X2CItemFeed::class.java) as X2CItemFeed).getView(
                this.context, 2131690240)
        // The layout is attached only when view is a FrameLayout, but the button and text are
        // looked up in it either way.
        if (view is FrameLayout) {
            view.addView(contentView)
        }
        moreButton = contentView.findViewById(2131175206)
        mTeenMore = moreButton as ImageView
        // Opens the teen "more" dialog for the current aweme and logs the click
        mTeenMore.setOnClickListener(MoreClickListener({ view: View? ->
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 106201).isSupported) {
                return@MoreClickListener
            }
            if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 106203).isSupported) {
                // Only clicks on a view whose id matches the button looked up above are handled.
                if (view!!.id != 2131175206) {
                    return@MoreClickListener
                }
                // A click counted as repeated on mTeenMore is ignored entirely, with no dialog and
                // no log.
                if (!ClickDebounceUtils.isRepeatedClick(mTeenMore)) {
                    if (fragment.activity != null) {
                        // Without an author no dialog opens, but the click is still logged below
                        // as long as the fragment has an activity.
                        if (aweme.author != null) {
                            val bundle = Bundle()
                            // The aweme travels in the arguments under the key "aweme", and the
                            // cast throws if it is not Serializable.
                            bundle.putSerializable("aweme", aweme as Serializable)
                            val feedMoreTeenFragment = FeedMoreTeenFragment()
                            feedMoreTeenFragment.setArguments(bundle)
                            feedMoreTeenFragment.show(fragment.requireActivity().supportFragmentManager, FeedMoreTeenFragment::class.java.getSimpleName())
                        }
                        // log_pb is looked up by the aweme's requestId, and enter_from is always
                        // homepage_hot.
                        EventLogger.logEvent("teen_click_more_button", EventBuilder.newBuilder().appendParam("log_pb", LogPbManager.getInstance().getLogPb(aweme.requestId)).appendParam("enter_from", "homepage_hot").appendParam("author_id", aweme.authorUid).appendParam("group_id", aweme.aid).params)
                    }
                    return@MoreClickListener
                }
                return@MoreClickListener
            }
        })
        )
        moreText = contentView.findViewById(2131167492)
    }

    override fun onBindDataCenter(dataCenter: DataCenter?) {}

}
