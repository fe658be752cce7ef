/*
 * Loads the account's followers from the fans request and the recommended users from the
 * recommend-list request. Each request runs on the io scheduler, and its result is handled on the
 * main thread; a result that arrives while the activity is finishing is dropped. load records the
 * scope and shows the loading text, then hands a successful answer to show. show stores that
 * answer for onSaveInstanceState, sets the notice bar and header, and calls
 * FansDetailDrawHelper.forceDraw. The followers go through HeaderAndFooterWrapper so that a header
 * can sit above FansAdapter's rows, and the recommended cards report their taps back through
 * onItemAction.
 */
package com.ss.android.ugc.aweme.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity
import com.ss.android.ugc.aweme.base.activity.ItemEventListener
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.familiar.ui.HasMoreProperty
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListApi
import com.ss.android.ugc.aweme.notification.view.FollowRecommendItemView
import com.ss.android.ugc.aweme.notification.view.RecommendFriendItemViewV2Holder
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.recommend.users.RecommendUsersServiceWrapper
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query
import java.io.Serializable

/**
 * The account's new followers, newest first (fetching them reads them). While older followers are
 * left, a notice bar tells how many followers there are in all; a tap on it puts a header over the
 * list whose tap shows all the followers. A failed load shows its error; a tap on it loads again.
 * Under them, the users recommended to the account, as follow cards ([FollowRecommendItemView]): a
 * card follows, opens the user's profile, or is removed (the server recommends the user no more).
 */
class FansDetailActivity : AmeSSActivity(), ItemEventListener {
    interface FansApi {
        /**
         * scope is SCOPE_NEW or SCOPE_ALL, as load passes it.
         */
        @GET("/aweme/v1/notice/fans/")
        fun fetchFans(@Query("scope") scope: String): Observable<FansResponse>
    }

    class FansResponse : BaseResponse(), Serializable {
        @SerializedName("followers")
        var followers: List<User>? = null
        /**
         * 1 means more followers are left; show checks it only for SCOPE_NEW.
         */
        @SerializedName("has_more")
        var hasMore: Int = 0
        /**
         * Count of all followers, shown in the notice bar's plural text.
         */
        @SerializedName("total")
        var total: Int = 0
    }

    @JvmField
    val mAdapter = FansAdapter()
    /**
     * The followers RecyclerView's adapter; FansAdapter is reached only through it.
     */
    @JvmField
    val mHeaderAndFooterWrapper = HeaderAndFooterWrapper(mAdapter)
    /**
     * One TextView shows the loading text, the error text and the empty text in turn; a tap on it
     * calls reload.
     */
    private lateinit var status: TextView
    private lateinit var notice: NoticeView
    /**
     * The header handed to NoticeViewListener and built with LoadAllFansFunction; show removes it
     * once no older followers are left.
     */
    private lateinit var header: HasMoreProperty
    private val recommendAdapter = RecommendAdapter(this)
    private lateinit var recommendTitle: View
    /**
     * The scope last requested. load sets it before the request, so reload after an error repeats
     * the same scope.
     */
    private var scope = SCOPE_NEW
    /** The scope and answer shown, kept across recreation: fetched again, the new followers are gone. */
    private var shown: Pair<String, FansResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_fans_detail_activity)
        findViewById<View>(R.id.fans_back).setOnClickListener(FinishClickListener(this))
        status = findViewById(R.id.fans_status)
        status.setOnClickListener(ReloadClickListener(this))
        findViewById<RecyclerView>(R.id.fans_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mHeaderAndFooterWrapper
        }
        header = HasMoreProperty(this, LoadAllFansFunction(this))
        notice = findViewById(R.id.fans_notice)
        notice.setOnInternalClickListener(NoticeViewListener(header, this))
        recommendTitle = findViewById(R.id.fans_recommend_title)
        findViewById<RecyclerView>(R.id.fans_recommend_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = recommendAdapter
        }
        // When a saved answer exists, it is shown without a new request. Otherwise reload fetches
        // SCOPE_NEW, the starting scope.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val held = savedInstanceState?.getSerializable(STATE_SHOWN) as Pair<String, FansResponse>?
        if (held != null) {
            scope = held.first
            show(scope, held.second)
        } else {
            reload()
        }
        // The recommended users are fetched on every create, restored or not, because they are not
        // saved.
        loadRecommended()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(STATE_SHOWN, shown)
    }

    private fun loadRecommended() {
        // Asks for 20 recommended users; a failure is ignored, which leaves the list and its title
        // as they were.
        RecommendListApi.getApi().recommendList(20, 0, null, 0, null, null, null, null, null, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (isFinishing) return@subscribe
                recommendAdapter.users = it.userList.orEmpty().toMutableList()
                showRecommended()
            }, {})
    }

    private fun showRecommended() {
        recommendAdapter.notifyDataSetChanged()
        // Hides the title whenever no cards are left, for example after the last one is removed
        // through action 102.
        recommendTitle.visibility = if (recommendAdapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    /** A card's profile tap (101) opens the user's profile; its remove (102) takes the card off. */
    override fun onItemAction(actionType: Int, item: Any?, position: Int, view: View?, extra: String?) {
        val user = item as User? ?: return
        // Any other action type is ignored; FollowRecommendItemView handles follows itself.
        when (actionType) {
            101 -> AppRouter.getInstance().open(this, "aweme://user/profile/" + user.uid)
            102 -> {
                // Removed locally before the dislike call, so the card disappears at once whatever
                // the server answers.
                recommendAdapter.users.remove(user)
                showRecommended()
                RecommendUsersServiceWrapper.dislikeRecommendUser(user.uid, user.secUid)
            }
        }
    }

    /** Loads the followers last asked for (the new ones, or all) again. */
    fun reload() = load(scope)

    fun loadAllFans() = load(SCOPE_ALL)

    private fun load(scope: String) {
        // Set before the request, so a tap on the notice that loads all followers makes a later
        // reload also ask for all of them.
        this.scope = scope
        status.setText(R.string.notification_loading)
        status.visibility = View.VISIBLE
        api.fetchFans(scope).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if (!isFinishing) show(scope, it)
        }, {
            // The status view stays visible with the error text, where its tap handler retries.
            if (!isFinishing) status.text = getString(R.string.notification_error, it.message)
        })
    }

    /** Shows [response], the followers of [scope]. */
    private fun show(scope: String, response: FansResponse) {
        shown = scope to response
        mAdapter.users = response.followers.orEmpty()
        // The notice shows only for new followers with more left. For example, scope "new",
        // hasMore 1 and total 57 shows the 57-followers text. After loadAllFans the scope is
        // "all", so the notice is hidden and the header removed.
        val more = scope == SCOPE_NEW && response.hasMore == 1
        if (more) {
            notice.setTitleText(resources.getQuantityString(R.plurals.notification_fans_total, response.total, response.total))
            notice.show()
        } else {
            notice.visibility = View.GONE
            mHeaderAndFooterWrapper.removeHeader(header)
        }
        FansDetailDrawHelper.forceDraw(this)
    }

    /** Lays the loaded followers out: the list, or the empty text when there are none. */
    fun prepareDraw() {
        // The empty text is set every time but stays visible only when no followers were loaded;
        // otherwise it also replaces the loading text.
        status.setText(R.string.notification_fans_empty)
        status.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        mAdapter.notifyDataSetChanged()
    }

    class FansAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var users: List<User> = emptyList()

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_fans_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the nickname is bound; the rows carry no click handling.
            holder.itemView.findViewById<TextView>(R.id.fans_name).text = users[position].nickname
        }
    }

    /** The recommended users' cards; one follow map for all, so a card bound again shows its follow. */
    class RecommendAdapter(private val listener: ItemEventListener) : RecyclerView.Adapter<RecommendFriendItemViewV2Holder>() {
        var users: MutableList<User> = mutableListOf()
        /**
         * Shared by every card view this adapter creates, so a recycled view rebinding a user
         * still reflects that user's follow state.
         */
        private val followClickMap = HashMap<String, Boolean>()

        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendFriendItemViewV2Holder {
            val view = FollowRecommendItemView(parent.context, followClickMap, true)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Marks every card's events as coming from the new-fans page.
            view.enterFrom = "new_fans"
            // The activity receives the cards' actions through onItemAction.
            view.listener = listener
            return RecommendFriendItemViewV2Holder(view)
        }

        override fun onBindViewHolder(holder: RecommendFriendItemViewV2Holder, position: Int) {
            holder.bindUser(users[position], position, false, 0)
        }
    }

    /** [inner]'s rows under the headers added, which it follows when its data changes. */
    class HeaderAndFooterWrapper(private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val headers = mutableListOf<View>()

        init {
            // Only onChanged is forwarded, so the inner adapter must report its changes with
            // notifyDataSetChanged, as prepareDraw does.
            inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
            })
        }

        fun addHeader(view: View) {
            // Adding a header does not notify the list; it appears on the next data change.
            if (view !in headers) headers.add(view)
        }

        fun removeHeader(view: View) {
            if (headers.remove(view)) notifyDataSetChanged()
        }

        override fun getItemCount() = headers.size + inner.itemCount

        /**
         * Headers get view types counting down from TYPE_HEADER: position 0 is -1000 and position
         * 1 is -1001. The inner adapter's types must stay above -1000 or they would be taken for
         * headers.
         */
        override fun getItemViewType(position: Int) =
            if (position < headers.size) TYPE_HEADER - position else inner.getItemViewType(position - headers.size)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType <= TYPE_HEADER) {
                // Reverses the mapping: type -1001 gives index -1000 - (-1001) = 1, the second
                // header.
                val view = headers[TYPE_HEADER - viewType]
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(view) {}
            }
            return inner.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Header holders wrap their views as they are, so they need no binding.
            if (position >= headers.size) inner.onBindViewHolder(holder, position - headers.size)
        }

        companion object {
            private const val TYPE_HEADER = -1000
        }
    }

    companion object {
        private const val SCOPE_NEW = "new"
        private const val SCOPE_ALL = "all"
        private const val STATE_SHOWN = "shown"

        /**
         * Built lazily on first use and shared by every instance of the activity.
         */
        private val api by lazy {
            RetrofitService.createIRetrofitServicebyMonsterPlugin(false).createNewRetrofit(Api.API_BASE_URL)
                .create(FansApi::class.java)
        }
    }
}
