/*
 * Handles a tap on one trending word and logs the click. Without newStyle, it then posts a
 * RefreshProperty event carrying the word. With newStyle, it selects only that word, scrolls it
 * into view and passes it to the head view's item click listener.
 */
package com.ss.android.ugc.aweme.discover.widget

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.event.RefreshProperty
import com.ss.android.ugc.aweme.utils.EventBusUtils

class TrendingWordClickListener internal constructor(
    val adapter: GuideSearchHeadView.GuideSearchAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 90458).isSupported) {
            ClickAgent.onClick(view)
            val guideSearchHeadView = adapter.adSearchHeadView
            // words must be non-null and position must be in range, or the !! and the index access
            // throw.
            guideSearchHeadView.logClickEvent("trending_words_click", adapter.words!![position], position)
            if (!adapter.adSearchHeadView.newStyle) {
                // Without newStyle, the method stops here, so selection, scrolling and the
                // listener are skipped.
                EventBusUtils.post(RefreshProperty(adapter.words!![position].word!!))
                return
            }
            // Select only the clicked word
            adapter.words!!.forEachIndexed { i, guideSearchWord ->
                if (guideSearchWord.selected && i != position) {
                    guideSearchWord.selected = false
                    adapter.notifyItemChanged(i)
                } else if (i == position) {
                    guideSearchWord.selected = true
                    adapter.notifyItemChanged(i)
                }
            }
            // Scroll the clicked word to the middle of the list
            if (!PatchProxy.proxy(arrayOf<Any>(view), adapter, GuideSearchHeadView.GuideSearchAdapter.changeQuickRedirect, false, 90461).isSupported) {
                val listView = adapter.adSearchHeadView.listView
                val listWidth = listView.width.toFloat()
                // The distance is the view's centre minus half the list width. A view at x=300
                // that is 100px wide, in a 400px list, scrolls 150px right.
                adapter.adSearchHeadView.listView.smoothScrollBy((view.x + view.width.toFloat() * 0.5f - listWidth * 0.5f).toInt(), 0)
            }
            val clickedWord = adapter.words!![position]
            val listProperty: ListProperty? = adapter.adSearchHeadView.itemClickListener
            listProperty?.onItemClick(clickedWord)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
