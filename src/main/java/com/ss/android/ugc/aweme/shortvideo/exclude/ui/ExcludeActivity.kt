package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import com.ss.android.ugc.aweme.shortvideo.exclude.ExcludeViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable

/**
 * Chooses the users a post is hidden from: the chosen ones as tags over a search box, and the
 * lists to choose from. Confirming hands the choice back to the caller (extra_selected_user_list),
 * or, for a post already published (permissionLiveData true), saves it on the server.
 */
class ExcludeActivity : AppCompatActivity() {
    @JvmField
    val permissionLiveData = MutableLiveData<Boolean>()
    @JvmField
    val maxCountLiveData = MutableLiveData<Int>()
    @JvmField
    val disposables = CompositeDisposable()

    /** The post whose viewers are chosen; null while it is still being published. */
    fun getKeyword(): String? = intent.getStringExtra(EXTRA_AWEME_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exclude)
        val viewModel = getViewModel(this)
        val passedUsers = intent.getSerializableExtra(EXTRA_USERS) as? List<*>
        if (savedInstanceState == null) {
            passedUsers?.let { viewModel.addExcludedUsers(it.filterNotNull()) }
        }
        permissionLiveData.value = getKeyword() != null
        @Suppress("UNCHECKED_CAST")
        (viewModel.excludedUsersLiveData as LiveData<List<User>>).observe(this, ExcludedUsersObserver(this))
        viewModel.refreshEvent.observe(this, RefreshObserver(this))
        viewModel.clearEvent.observe(this, ConfirmObserver(this))
        val head = findViewById<SearchHeadListView>(R.id.a4p)
        head.onRemoveLast = RemoveLastUserHandler(this)
        head.onQueryChanged = SearchQueryListener(this)
        viewModel.addedUserLiveData.observe(this, AddedUserObserver(this))
        if (savedInstanceState == null) {
            val addList = {
                supportFragmentManager.beginTransaction()
                    .add(R.id.exclude_list_container, ExcludeListFragment.newInstance(getKeyword())).commitNowAllowingStateLoss()
            }
            // Opened for a published post with no chosen users (the partly visible label), the choice starts from its hidden users.
            if (passedUsers.isNullOrEmpty() && getKeyword() != null) {
                disposables.add(ExcludeApi.service.fetchPermissionUsers(0, getKeyword()).subscribe(
                    { viewModel.addExcludedUsers(it.users.orEmpty()); addList() }, { addList() }))
            } else {
                addList()
            }
        }
        findViewById<View>(R.id.exclude_close).setOnClickListener(CloseClickListener(this))
        val behavior = BottomSheetBehavior.from(findViewById<View>(R.id.exclude_sheet))
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(SheetStateCallback(this))
    }

    /** Shows the search results over the lists, once. */
    fun addSearchFragment() {
        if (supportFragmentManager.findFragmentByTag(SEARCH_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.exclude_search_container, ExcludeSearchFragment(), SEARCH_TAG).commitNowAllowingStateLoss()
        }
    }

    fun removeSearchFragment() {
        supportFragmentManager.findFragmentByTag(SEARCH_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
        }
    }

    fun refreshLayout() {
        findViewById<View>(R.id.exclude_sheet).requestLayout()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val REQUEST_CODE = 12580
        private const val EXTRA_USERS = "extra_exclude_user_list"
        private const val EXTRA_AWEME_ID = "extra_aweme_id"
        private const val SEARCH_TAG = "exclude_search"

        /** Opens the choice from [fragment], starting from [users]; the result comes back as request 12580. */
        @JvmStatic
        fun start(fragment: Fragment, users: List<User>, awemeId: String?) {
            val intent = Intent(fragment.requireContext(), ExcludeActivity::class.java)
            intent.putExtra(EXTRA_USERS, ArrayList(users) as Serializable)
            intent.putExtra(EXTRA_AWEME_ID, awemeId)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        fun getViewModel(activity: ExcludeActivity): ExcludeViewModel =
            ViewModelProviders.of(activity).get(ExcludeViewModel::class.java)
    }
}
