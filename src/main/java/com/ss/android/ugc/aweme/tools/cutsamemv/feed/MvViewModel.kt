/*
 * Keeps the feed screen's observable state in LiveData holders: loading, refreshing and
 * empty-state flags, the category list, selection, neighbouring and focused categories, and the
 * feeds. Each holder is built by its factory object on first access and then reused, so every
 * caller of a getter shares one instance and communicates by setting or observing its value. No
 * holder has a value until a caller sets one. Feeds get one holder per category, while the pending
 * feed is a single shared holder.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameData
import com.ss.android.ugc.aweme.tools.cutsamemv.data.Category
import com.ss.android.ugc.aweme.tools.cutsamemv.extension.PendingLiveData
import com.ss.android.ugc.aweme.tools.cutsamemv.model.DetailModel
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvFeed

class MvViewModel : ViewModel() {
    /**
     * Each backing property has a JvmName because a delegated private property still compiles to a
     * private getX getter, which would clash on the JVM with the public getX function of the same
     * signature below. Lazy's default synchronized mode means concurrent first reads still build
     * only one holder.
     */
    @get:JvmName("loading")
    private val loading: MutableLiveData<Boolean> by lazy(LoadingFactory)
    @get:JvmName("categories")
    private val categories: MutableLiveData<List<Category>> by lazy(CategoriesFactory)
    @get:JvmName("selection")
    private val selection: MutableLiveData<Pair<Category, DetailModel>> by lazy(
        SelectionFactory
    )
    @get:JvmName("defaultCategory")
    private val defaultCategory: MutableLiveData<Category> by lazy(
        DefaultCategoryFactory
    )
    @get:JvmName("previousCategory")
    private val previousCategory: MutableLiveData<Category> by lazy(
        PreviousCategoryFactory
    )
    @get:JvmName("nextCategory")
    private val nextCategory: MutableLiveData<Category> by lazy(
        NextCategoryFactory
    )
    @get:JvmName("cutSameData")
    private val cutSameData: MutableLiveData<CutSameData> by lazy(
        CutSameDataFactory
    )
    @get:JvmName("categoryIndex")
    private val categoryIndex: MutableLiveData<Pair<Category, Int>> by lazy(
        CategoryIndexFactory
    )
    @get:JvmName("pendingFeed")
    private val pendingFeed by lazy(
        PendingFeedFactory
    )
    @get:JvmName("refreshing")
    private val refreshing by lazy(
        RefreshingFactory
    )
    @get:JvmName("focusedCategory")
    private val focusedCategory: MutableLiveData<Category> by lazy(
        FocusedCategoryFactory
    )
    @get:JvmName("emptyState")
    private val emptyState by lazy(
        EmptyStateFactory
    )
    @get:JvmName("refreshTrigger")
    private val refreshTrigger: MutableLiveData<Unit> by lazy(
        RefreshTriggerFactory
    )

    /**
     * Lookup relies on Category equality and hashing; entries are only ever added, by getFeedData,
     * so each feed holder lasts as long as this view model.
     */
    private val feedDatas = HashMap<Category, MutableLiveData<MvFeed>>()

    fun getLoading(): MutableLiveData<Boolean> = loading

    // One feed live data per category, created on first request and reused afterwards
    fun getFeedData(category: Category): MutableLiveData<MvFeed> =
        if (feedDatas.containsKey(category)) {
            feedDatas.getValue(category)
        } else {
            // For example, the first getFeedData(c) stores a new PendingLiveData under c, and a
            // later call with an equal category returns that same instance.
            PendingLiveData<MvFeed>().also { feedDatas[category] = it }
        }

    fun getCategories(): MutableLiveData<List<Category>> = categories

    fun getSelection(): MutableLiveData<Pair<Category, DetailModel>> = selection

    fun getDefaultCategory(): MutableLiveData<Category> = defaultCategory

    fun getPreviousCategory(): MutableLiveData<Category> = previousCategory

    fun getNextCategory(): MutableLiveData<Category> = nextCategory

    fun getCutSameData(): MutableLiveData<CutSameData> = cutSameData

    fun getCategoryIndex(): MutableLiveData<Pair<Category, Int>> = categoryIndex

    fun getPendingFeed(): PendingLiveData<MvFeed> = pendingFeed

    fun getRefreshing(): MutableLiveData<Boolean> = refreshing

    fun getFocusedCategory(): MutableLiveData<Category> = focusedCategory

    fun getEmptyState(): MutableLiveData<Boolean> = emptyState

    fun getRefreshTrigger(): MutableLiveData<Unit> = refreshTrigger
}
