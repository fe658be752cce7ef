/*
 * Builds the Me tab's list of entries. Ids in ENTRIES start an activity by class name. Ids in
 * PAGES put a fragment, made from its class name, into the main_me_page frame on the child back
 * stack. The rest open dialogs, the relation picker or screens loaded from the network. The child
 * back stack drives the rest: its listener shows or hides the frame and reports PAGE_SHOWN to the
 * parent, and the back callback pops it before the activity gets back. A child lifecycle callback
 * pops the entry of a DialogFragment page that destroys its view. Network fetches run on the io
 * scheduler and report on the main thread, with a toast on failure.
 */
package com.ss.android.ugc.aweme.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.common.INotifyListener
import com.ss.android.ugc.aweme.common.model.BaseListModel
import com.ss.android.ugc.aweme.feed.utils.DetailListModelHolder
import com.ss.android.ugc.aweme.follow.oftenwatch.OftenWatchListModel
import com.ss.android.ugc.aweme.follow.oftenwatch.OftenWatchUserManager
import com.ss.android.ugc.aweme.following.repository.FollowRelationApi
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListApi
import com.ss.android.ugc.aweme.friends.ui.FriendsMoreDialogFragment
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.UserActivePrivacyHintDialogFragment
import com.ss.android.ugc.aweme.recommend.RecommendUserDialogFragment
import com.ss.android.ugc.aweme.recommend.RecommendUserDialogModalView
import com.ss.android.ugc.aweme.recommend.RecommendUserModalViewFragment
import com.ss.android.ugc.aweme.utils.permission.PermissionChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Me tab's page: a list of entries, each starting one of the app's screens by its activity's name,
 * or showing a screen that has no activity of its own (by its fragment's name) over the entries until back.
 */
class MeTabFragment : Fragment() {
    /**
     * The callback is registered here rather than with the view, so it lasts as long as the child
     * manager and survives a re-created view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet shown as a page that closes itself (dismiss) leaves its page: the frame goes with it.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                val shown = fm.findFragmentById(R.id.main_me_page)
                // It pops only when every condition holds: the destroyed fragment is a
                // DialogFragment, state is not saved (popping is not allowed then), an entry
                // exists, and the frame is empty or holds that fragment. Example: a
                // FriendsMoreDialogFragment dismissed while no page is shown sees a count of 0, so
                // nothing is popped. Registered non-recursively, it sees only direct children.
                if (f is DialogFragment && !fm.isStateSaved && fm.backStackEntryCount > 0 && (shown == null || shown === f)) {
                    fm.popBackStack()
                }
            }
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_me_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        for ((id, screen) in ENTRIES) {
            // Each click builds an explicit Intent from the view's context and the class name; a
            // name with no matching activity makes startActivity throw ActivityNotFoundException.
            view.findViewById<View>(id)!!.setOnClickListener { startActivity(Intent().setClassName(it.context, screen)) }
        }
        for ((id, page) in PAGES) {
            // Each click pushes a new instance, so repeated clicks stack several entries, and each
            // needs its own back press.
            view.findViewById<View>(id)!!.setOnClickListener { show(page) }
        }
        view.findViewById<View>(R.id.main_me_recommend_users)!!.setOnClickListener { showRecommendUsers() }
        view.findViewById<View>(R.id.main_me_often_watch)!!.setOnClickListener { showOftenWatched() }
        view.findViewById<View>(R.id.main_me_friends_more)!!.setOnClickListener {
            // Shown as a plain dialog rather than through show(page), so it adds no back-stack
            // entry and the frame stays hidden.
            FriendsMoreDialogFragment().show(childFragmentManager, "friends_more")
        }
        view.findViewById<View>(R.id.main_me_active_privacy_hint)!!.setOnClickListener {
            UserActivePrivacyHintDialogFragment().show(childFragmentManager, "active_privacy_hint")
        }
        view.findViewById<View>(R.id.main_me_create_group)!!.setOnClickListener {
            // Both relation entries pass the enter method "me" and -1; this one differs by list
            // type 0 and the two create-group flags.
            RelationSelectActivity.start(requireActivity(), Bundle().apply {
                putInt("key_member_list_type", 0)
                putBoolean("relation_select_show_bottom_sheet", true)
                putBoolean("relation_select_need_create_group", true)
                putString("key_enter_method", "me")
            }, -1)
        }
        view.findViewById<View>(R.id.main_me_new_chat)!!.setOnClickListener {
            RelationSelectActivity.start(requireActivity(), Bundle().apply {
                putInt("key_member_list_type", 8)
                putString("key_enter_method", "me")
            }, -1)
        }
        // The page frame covers the entries while a page is shown; the parent hears of it (PAGE_SHOWN). A view made
        // again (the tab host re-attaching the tab) starts from the page kept on the back stack.
        val page = view.findViewById<View>(R.id.main_me_page)
        // This runs on each back-stack change. Any entry makes the frame visible and sends true;
        // none hides it and sends false. Example: after one show(page) the count is 1, giving
        // visible and true; one pop brings 0, giving gone and false.
        val showPage = FragmentManager.OnBackStackChangedListener {
            val shown = childFragmentManager.backStackEntryCount > 0
            page.visibility = if (shown) View.VISIBLE else View.GONE
            parentFragmentManager.setFragmentResult(PAGE_SHOWN, Bundle().apply { putBoolean(PAGE_SHOWN, shown) })
        }
        // The listener holds this view's frame while childFragmentManager outlives the view, so it
        // is removed when the view is destroyed. Otherwise a later view would leave it updating a
        // detached frame.
        childFragmentManager.addOnBackStackChangedListener(showPage)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) childFragmentManager.removeOnBackStackChangedListener(showPage)
        })
        // This is called once by hand so that a re-created view with a kept back stack shows its
        // frame and reports PAGE_SHOWN before any change arrives.
        showPage.onBackStackChanged()
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to viewLifecycleOwner, so it goes away with the view and a
        // re-created view adds a fresh one.
        dispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Back takes off the page shown here first; with none, it goes on to the activity.
            override fun handleOnBackPressed() {
                // popBackStackImmediate returns false when nothing was popped. The callback then
                // disables itself so that dispatcher.onBackPressed skips it and reaches the next
                // callback or the activity. Re-enabling it afterwards keeps it active for the next
                // press.
                if (!childFragmentManager.popBackStackImmediate()) {
                    isEnabled = false
                    dispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    private fun show(page: String) {
        // The fragment factory instantiates the class with the context's class loader, and an
        // unknown name throws. The replace is added to the back stack so back or the dismiss
        // callback can undo it. commit runs later, so the back-stack listener fires once the
        // transaction executes.
        val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, page)
        childFragmentManager.beginTransaction().replace(R.id.main_me_page, fragment).addToBackStack(null).commit()
    }

    private fun showLoadFailed() {
        // Network callbacks can arrive after the fragment is detached; with no context the toast
        // is skipped.
        val context = context ?: return
        Toast.makeText(context, R.string.request_failed_retry, Toast.LENGTH_SHORT).show()
    }

    /**
     * The recommended users' pop-up over the Home feed: the first page of the account's recommended
     * users, in the centred dialog, or in the bottom sheet while the experiment
     * "recommend_user_dialog_modal_view" is on.
     */
    private fun showRecommendUsers() {
        // Requests 20 recommended users from offset 0, passing the contacts and location
        // permission statuses. The result and any error are delivered on the main thread.
        RecommendListApi.getApi().recommendList(20, 0, null, 18, null, PermissionChecker.getContactsPermissionStatus(),
            null, null, PermissionChecker.getLocationPermissionStatus(), null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val fm = activity?.supportFragmentManager ?: return@subscribe
                // The pop-up never pauses this page: its end tells the parent as a page closing does (PAGE_SHOWN false).
                val parent = parentFragmentManager
                // The callback sits on the activity's manager and unregisters at the first
                // destroyed pop-up of either class, so each fetch reports false once. Other
                // fragments destroyed meanwhile are ignored. parent was captured while this
                // fragment is attached, because parentFragmentManager throws once it is not.
                fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        if (f !is RecommendUserDialogFragment && f !is RecommendUserModalViewFragment) return
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        parent.setFragmentResult(PAGE_SHOWN, Bundle().apply { putBoolean(PAGE_SHOWN, false) })
                    }
                }, false)
                // Both variants get the same list and the same two source strings; only the
                // experiment check chooses the bottom sheet over the centred dialog.
                if (RecommendUserDialogModalView.isModalView()) {
                    RecommendUserModalViewFragment.show(fm, list, "homepage_hot", "homepage_hot")
                } else {
                    RecommendUserDialogFragment.show(fm, list, "homepage_hot", "homepage_hot")
                }
            }, { showLoadFailed() })
    }

    /**
     * The often-watched videos (the follow feed's strip is not in the tree): the account's followed users stand for
     * the often-watched ones, and the detail pager opens over the first one's videos ([OftenWatchListModel]).
     */
    private fun showOftenWatched() {
        // Fetches the first 20 users the current user follows, with an empty id when there is no
        // user id; a failed request shows the retry toast.
        FollowRelationApi.create().queryFollowingList(AccountUserProxyService.get().curUserId ?: "", "", 0, 20, 0, 0, 0, 0, 0, 0)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                if (page.followings.isEmpty()) return@subscribe
                // An empty list has already returned, with no toast and no page. The users go to
                // OftenWatchUserManager, then the model is built from their uids in list order,
                // starting at index 0.
                OftenWatchUserManager.instance.setUsers(page.followings)
                val model = OftenWatchListModel(page.followings.map { it.uid }, 0)
                model.addNotifyListener(object : INotifyListener {
                    override fun onSuccess() {
                        // On success the holder keeps the model for the detail page, which the
                        // route opens at the first item's aid, or with a null id if the model
                        // loaded no items.
                        val context = context ?: return
                        DetailListModelHolder.setListModel(model)
                        SmartRouter.buildRoute(context, "//detail").withParam("id", model.items.firstOrNull()?.aid)
                            .withParam("refer", "often_watch").open()
                    }

                    // A failure to load the model gives the same toast as a failed network
                    // request.
                    override fun onFailed(e: Exception) {
                        showLoadFailed()
                    }
                })
                // The request is sent after the listener is in place, so its outcome reaches
                // onSuccess or onFailed.
                model.sendRequest(BaseListModel.REFRESH)
            }, { showLoadFailed() })
    }

    companion object {
        /** The fragment result key (and its boolean) by which the parent hears whether an entry's page shows. */
        const val PAGE_SHOWN = "me_page_shown"

        /**
         * The keys are view ids in main_me_tab_fragment and the values are activity class names
         * resolved at click time. Each id must be in the layout, since findViewById with !! throws
         * when one is missing.
         */
        private val ENTRIES = mapOf(
            R.id.main_me_auth_apps to "com.ss.android.ugc.aweme.setting.ui.AuthManagementActivity",
            R.id.main_me_urges to "com.ss.android.ugc.aweme.notification.UrgeDetailActivity",
            R.id.main_me_recommend_follow to "com.ss.android.ugc.aweme.follow.recommend.follow.view.RecommendFollowActivity",
            R.id.main_me_fans to "com.ss.android.ugc.aweme.notification.FansDetailActivity",
            R.id.main_me_like_users to "com.ss.android.ugc.aweme.notification.likeuserlist.LikeUserListActivity",
            R.id.main_me_poi_upload to "com.ss.android.ugc.aweme.poi.ui.upload.ChooseImageActivity",
            R.id.main_me_recommend_contact to "com.ss.android.ugc.aweme.friends.ui.RecommendContactActivity",
            R.id.main_me_profile_cover to "com.ss.android.ugc.aweme.profile.ui.ProfileCoverLibActivity",
            R.id.main_me_qr_code to "com.ss.android.ugc.aweme.qrcode.v2.QRCodeActivityV2",
            R.id.main_me_cover_crop to "com.ss.android.ugc.aweme.profile.ui.ProfileCoverCropActivity",
            R.id.main_me_teen_mode_appeal to "com.ss.android.ugc.aweme.compliance.protection.teenmode.ui.TeenagerModeAppealActivity",
            R.id.main_me_nearby to "com.ss.android.ugc.aweme.feed.ui.NearbyFeedActivity"
        )
        /**
         * These class names are passed to show(page) and made by the fragment factory; any
         * DialogFragment among them is a page that the dismiss callback in onCreate pops.
         */
        private val PAGES = mapOf(
            R.id.main_me_music_categories to "com.ss.android.ugc.aweme.choosemusic.domino.ui.category.MusicCategoryListFragment",
            R.id.main_me_publish_permission to "com.ss.android.ugc.aweme.shortvideo.ui.PublishPermissionDialog",
            R.id.main_me_store to "com.ss.android.ugc.aweme.commerce.sdk.store.StoreResultFragment",
            R.id.main_me_poi_route to "com.ss.android.ugc.aweme.poi.ui.PoiRouteFragment",
            R.id.main_me_unique_id to "com.ss.android.ugc.aweme.profile.guide.ProfileGuideFillUniqueIdDialogFragment",
            R.id.main_me_find_friends to "com.ss.android.ugc.aweme.friends.ui.FindFriendsJediFragment",
            R.id.main_me_stories to "com.ss.android.ugc.aweme.story.feed.LifeFeedFragment",
            R.id.main_me_friend_list to "com.ss.android.ugc.aweme.friends.friendlist.FriendListJediFragment",
            R.id.main_me_sticker_detail to "com.ss.android.ugc.aweme.sticker.prop.fragment.StickerPropDetailFragment",
            R.id.main_me_at_friend to "com.ss.android.ugc.aweme.shortvideo.publish.PublishTitleFragment",
            R.id.main_me_connected_relations to "com.ss.android.ugc.aweme.following.ui.ConnectedRelationFragment",
            R.id.main_me_collected_mixes to "com.ss.android.ugc.aweme.favorites.ui.MediaMixListFragment"
        )
    }
}
