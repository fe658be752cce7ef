package com.ss.android.ugc.aweme.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.aweme.feed.controller.FeedItemBinder
import com.ss.android.ugc.aweme.feed.events.FeedEvent
import com.ss.android.ugc.aweme.feed.events.FeedEventListener
import com.ss.android.ugc.aweme.feed.helper.FeedAllScreenHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout

/**
 * A full-screen feed pager over a list of items: each page gets the view and holder of the first
 * item type whose predicate takes the item, out of the subclass's [getDisplayItems], then its image
 * type (if it has one), then its video type (which takes every item). The shown page's holder hears it is selected.
 */
abstract class AbstractFeedAdapter(
    @JvmField protected val context: Context,
    @JvmField protected val inflater: LayoutInflater,
    @JvmField protected val listener: FeedEventListener<FeedEvent>,
    @JvmField protected val fragment: Fragment,
    @JvmField protected val tapTouchListener: View.OnTouchListener,
    @JvmField protected val baseFeedPageParams: BaseFeedPageParams,
    @JvmField protected val iHandlePlay: FeedItemBinder
) : PagerAdapter() {
    private val awemeList = ArrayList<Aweme>()
    private val itemTypes by lazy { getDisplayItems() + listOfNotNull(getImageHolderFactory()) + getVideoHolderFactory() }

    /** Hears a long press on any page. */
    var onLongPressAwemeListener = LongPressLayout.LongPressListener { _, _ -> }

    /** The holder of the page shown now. */
    var currentHolder: IFeedViewHolder? = null
        private set

    /** The holders of the pages built now: the shown one and its neighbours. */
    val builtHolders = mutableListOf<IFeedViewHolder>()

    open fun isStoryMode(): Boolean = false

    abstract fun getDisplayItems(): MutableList<FeedViewTypeSpec>

    abstract fun getVideoHolderFactory(): VideoFeedDelegate

    /** The image posts' page; none: they show as videos. */
    open fun getImageHolderFactory(): ImageHolderDelegate? = null

    open fun setAwemeList(awemes: List<Aweme?>?) {
        awemeList.clear()
        awemes?.filterNotNullTo(awemeList)
        notifyDataSetChanged()
    }

    fun getAwemeList(): List<Aweme> = awemeList

    open fun getAweme(i: Int): Aweme? = awemeList.getOrNull(i)

    /** Takes the item out of the pager; false when it is not in it. */
    fun removeAweme(aid: String?): Boolean {
        if (!awemeList.removeAll { it.aid == aid }) return false
        notifyDataSetChanged()
        return true
    }

    override fun getCount(): Int = awemeList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val aweme = getAweme(position)!!
        val eventType = baseFeedPageParams.eventType ?: ""
        val info = FeedItemInfo(aweme, position, context, awemeList, eventType, count, false, 0, false)
        val type = itemTypes.first { it.typePredicate(info) }
        val view = type.viewProducer(FeedViewParams(container, context, inflater, eventType))
        val holder = type.videoViewHolderProducer(
            FeedHolderParams(
                view, listener, fragment, tapTouchListener, baseFeedPageParams, iHandlePlay, FeedAllScreenHelper(),
                tapTouchListener, onLongPressAwemeListener, eventType, 0L
            )
        )
        container.addView(view)
        holder.bind(aweme)
        builtHolders += holder
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val holder = obj as IFeedViewHolder
        if (holder === currentHolder) {
            holder.onSelectedChanged(false)
            currentHolder = null
        }
        holder.unbind()
        container.removeView(holder.getView())
        builtHolders -= holder
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj === currentHolder) return
        currentHolder?.onSelectedChanged(false)
        currentHolder = obj as IFeedViewHolder
        obj.onSelectedChanged(true)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = (obj as IFeedViewHolder).getView() === view

    /** Pages are made again after the list changes, so a removed item's page goes. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
