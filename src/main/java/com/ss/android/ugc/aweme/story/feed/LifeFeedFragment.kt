/*
 * StoryCaches.lifeFeedAllCache is observed on the main thread, and each non-null value replaces
 * the model's liveData with one LifeFeedItem per story. The liveData observer then rebuilds every
 * row. In onViewCreated the cache subscription goes into model.disposables and the fragment
 * registers on the event bus; onDestroyView undoes both. Dislike events change the UserStory
 * objects in place and then post the filtered list.
 */
package com.ss.android.ugc.aweme.story.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.events.LiveDislikeEvent
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.share.ShareServices
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils
import com.ss.android.ugc.aweme.story.api.StoryService
import com.ss.android.ugc.aweme.story.data.StoryCaches
import com.ss.android.ugc.aweme.story.feed.model.LifeFeedItem
import com.ss.android.ugc.aweme.story.feed.model.LifeFeedModel
import com.ss.android.ugc.aweme.utils.EventBusUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe

/**
 * The life feed: the story service's refresh fetches it into the story caches, and each user with
 * stories shows in a row with how many there are ([LifeFeedModel] holds them as [LifeFeedItem]s). A row
 * opens the detail page at that user's first story. A story said not interesting on the detail page leaves its
 * user's row (one story fewer; a row left with none goes).
 */
class LifeFeedFragment : Fragment() {
    /**
     * Scoped to this fragment, so liveData and loaded outlive a view that is destroyed and created
     * again while the fragment is kept.
     */
    private lateinit var model: LifeFeedModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.story_life_feed_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        model = ViewModelProvider(this).get(LifeFeedModel::class.java)
        val rows = view.findViewById<LinearLayout>(R.id.story_life_feed_list)
        // Every change removes all rows and adds them again; an empty list leaves no rows.
        model.liveData.observe(viewLifecycleOwner) { items ->
            rows.removeAllViews()
            @Suppress("UNCHECKED_CAST")
            (items as List<LifeFeedItem>).forEach { rows.addView(row(rows, it)) }
        }
        // Moved to the main thread because LiveData.value may only be set there.
        model.disposables.add(StoryCaches.lifeFeedAllCache.observe(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { stories ->
                // Nothing is cached until the first page arrives.
                val list = stories.value ?: return@subscribe
                model.loaded = true
                model.liveData.value = list.map { LifeFeedItem(it) }
            })
        EventBusUtils.register(this)
        // The refresh is started after the cache subscription is already in place.
        ServiceManager.get().getService(StoryService::class.java).refresh()
    }

    override fun onDestroyView() {
        EventBusUtils.unregister(this)
        model.disposables.clear()
        super.onDestroyView()
    }

    /**
     * Both dislike events end in remove. A live event without an aweme passes a null aid.
     */
    @Subscribe
    fun onDislike(event: ShareServices.DislikeEvent) = remove(event.aid)

    @Subscribe
    fun onLiveDislike(event: LiveDislikeEvent) = remove(event.aweme?.aid)

    /**
     * Does nothing before the first list arrives. Example: a row with a1 and a2 and totalCount 2
     * becomes just a2 with count 1 when a1 is removed, while a row holding only a1 ends up empty
     * and is dropped. Rows whose awemeList is null are kept.
     */
    private fun remove(aid: String?) {
        @Suppress("UNCHECKED_CAST")
        val items = model.liveData.value as? List<LifeFeedItem> ?: return
        // totalCount drops by one per matching row, even if the aid appears in that row more than
        // once.
        items.mapNotNull { it.userStory }.filter { story -> story.awemeList?.any { it.aid == aid } == true }.forEach { story ->
            story.awemeList = story.awemeList?.filter { it.aid != aid }
            story.totalCount--
        }
        // Setting a new list makes the observer rebuild the rows.
        model.liveData.value = items.filter { it.userStory?.awemeList?.isEmpty() != true }
    }

    private fun row(parent: ViewGroup, item: LifeFeedItem): View {
        val story = item.userStory
        val row = layoutInflater.inflate(R.layout.story_life_feed_row, parent, false) as TextView
        // A missing story counts as 0. The Int picks the plural form and the Long fills in the
        // number, with the display name ("" if none) as the first argument.
        val count = story?.totalCount ?: 0L
        row.text = resources.getQuantityString(R.plurals.story_life_feed_row, count.toInt(), UserDisplayUtils.getDisplayName(story?.user) ?: "", count)
        row.setOnClickListener {
            // Taps on a row with no story videos are ignored.
            val first = story?.awemeList?.firstOrNull() ?: return@setOnClickListener
            // The shared detail list model is cleared before the detail page is opened by id with
            // refer "story".
            DetailListModelHolder.setListModel(null)
            SmartRouter.buildRoute(requireContext(), "//detail").withParam("id", first.aid).withParam("refer", "story").open()
        }
        return row
    }
}
