/*
 * Loads the current account's followers for a group member picker, turns them into IMContact rows
 * and keeps them in the allContacts and filteredContacts LiveData, optionally after fetching a
 * group's members into fans. loadMembers fetches the group members first when groupId is set, then
 * requests one follower page on the io scheduler. Results and errors are posted to the main looper
 * as small Function0 objects whose invoke writes hasMore, the contact LiveData or loadError.
 * searchMembers filters allContacts locally and replaces filteredContacts with the matches. Each
 * helper's invoke first asks PatchProxy with its own number and stops there when the result is
 * supported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.repository.FollowRelationApi
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class GroupMemberFansViewModel : BaseMemberListViewModel() {

    /**
     * Turns a follower page into contacts, one IMUser per User, so 3 followers give 3 rows. A null
     * page list becomes an empty list, so allContacts is never set to null by this path. It writes
     * LiveData values directly, so it must run on the main thread.
     */
    internal class ApplyFansWithHasMore(
        private val owner: GroupMemberFansViewModel,
        private val hasMore: Boolean,
        private val list: List<User>?
    ) : Function0<Unit> {
        override fun invoke() {
            // When PatchProxy reports the call as supported, the body is skipped and nothing is
            // written; the number passed identifies this method to it.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121391
                ).isSupported
            ) {
                return
            }
            this.owner.hasMore = this.hasMore
            val contacts: MutableList<IMContact> =
                list?.map { IMUser.fromUser(it) as IMContact }?.toMutableList()
                    ?: mutableListOf()
            this.owner.allContacts.value = contacts
            this.owner.onMembersLoaded(contacts, hasMore)
        }

        companion object {
            /**
             * Static slot read by the PatchProxy check in invoke; nothing in this class assigns
             * it.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Posted to the main thread when the first follower request fails; hands the error to
     * onLoadFailed.
     */
    internal class ReportError(
        private val owner: GroupMemberFansViewModel,
        private val t: Throwable
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121393
                ).isSupported
            ) {
                return
            }
            this.owner.onLoadFailed(t)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Routes to onLoadMoreFailed, which writes the same loadError as onLoadFailed, so loadError
     * alone does not show which load failed.
     */
    internal class ReportLoadMoreError(
        private val owner: GroupMemberFansViewModel,
        private val t: Throwable
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121394
                ).isSupported
            ) {
                return
            }
            this.owner.onLoadMoreFailed(t)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Replaces fans with one user per group member, keeping the list order.
     */
    internal class MapMembersToUsers(private val owner: GroupMemberFansViewModel) :
        Function1<List<GroupMemberItem>?, kotlin.Unit> {
        override fun invoke(list: List<GroupMemberItem>?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(list), this,
                    changeQuickRedirect,
                    false, 121390
                ).isSupported
            ) {
                return
            }
            list?.let {
                // Members without a user get one built from their uid and alias
                val mapToUsers = it.map { item ->
                    item.user ?: IMUser().apply {
                        // If member is null, the safe call yields null and toString gives the text
                        // "null" as uid.
                        uid = item.member?.uid.toString()
                        nickName = item.member?.alias
                    }
                }
                // Runs only for a non-null list; a null result leaves any earlier fans in place.
                this.owner.fans = mapToUsers
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    /**
     * Each call builds a new Handler on the main looper, so work posted through it runs on the UI
     * thread.
     */
    internal object MainHandler : Function0<Handler> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): Handler {
            var patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(), this,
                changeQuickRedirect,
                false, 121400
            )
            return if (patchProxyResult.isSupported) {
                // When the check is supported, the Handler comes from the proxy result instead.
                patchProxyResult.result as Handler
            } else Handler(Looper.getMainLooper())
        }
    }

    /**
     * Like ApplyFansWithHasMore but reports through onMembersRefreshed, and a null page list stays
     * null, so allContacts can become null here.
     */
    internal class ApplyFansRefresh(
        private val owner: GroupMemberFansViewModel,
        private val hasMore: Boolean,
        private val list: List<User>?
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121392
                ).isSupported
            ) {
                return
            }
            this.owner.hasMore = this.hasMore
            val list = this.list?.map { IMUser.fromUser(it) as IMContact }?.toMutableList()
            this.owner.allContacts.value = list
            this.owner.onMembersRefreshed(list, this.hasMore)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Appends to the current filtered list: filtered [A, B] plus list [C] gives [A, B, C]; a null
     * list only re-publishes a copy of the current items.
     */
    internal class AppendFans(
        private val owner: GroupMemberFansViewModel,
        private val list: List<IMContact>?,
        private val hasMore: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121395
                ).isSupported
            ) {
                return
            }
            val items = owner.filteredContacts.value?.toMutableList() ?: mutableListOf()
            list?.let { items.addAll(it) }
            this.owner.filteredContacts.value = items
            this.owner.onMembersLoaded(items, this.hasMore)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Replaces filteredContacts outright; a null list clears it to null.
     */
    internal class ReplaceFans(
        private val owner: GroupMemberFansViewModel,
        private val list: List<IMContact>?,
        private val hasMore: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this,
                    changeQuickRedirect,
                    false, 121396
                ).isSupported
            ) {
                return
            }
            this.owner.filteredContacts.value = list
            this.owner.onMembersRefreshed(list, this.hasMore)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /** Whether more of the account's fans may come after the loaded ones. */
    var hasMore = false
    /** The members of group [groupId] as users (MapMembersToUsers), null until they come. */
    var fans: List<IMContact>? = null
    /** The group session_id whose members a fan row is told against. */
    var groupId: String? = null
    /** The last failed load, for the page to show. */
    val loadError = MutableLiveData<Throwable>()
    /**
     * Holds the follower request so onCleared can cancel it.
     */
    private val disposables = CompositeDisposable()

    /** The group's members that a fan's row is told against. */
    val members: List<IMContact>?
        get() = fans

    /**
     * The group's members, then the account's fans (its followers, the first page of 20), which come
     * on the main thread.
     */
    override fun loadMembers() {
        // Without a group id the member fetch is skipped and only followers are requested.
        val id = groupId ?: return loadFans()
        GroupManager.get().fetchMembers(id) { list ->
            MapMembersToUsers(this).invoke(list)
            loadFans()
        }
    }

    private fun loadFans() {
        // No observeOn is used, so both callbacks run on an io thread; posting through MainHandler
        // moves the LiveData writes to the main thread.
        disposables.add(FollowRelationApi.create().queryFollowerList(CurrentUserHolder.getCurrentUid().toString(), "", 0, 20, 0, 0, 0, 0, 0)
            .subscribeOn(Schedulers.io())
            .subscribe({ page -> MainHandler.invoke().post { ApplyFansWithHasMore(this, page.hasMore, page.followers).invoke() } },
                { t -> MainHandler.invoke().post { ReportError(this, t).invoke() } }))
    }

    /** The loaded fans whose name holds the keyword (case ignored). */
    override fun searchMembers(keyword: String?) {
        // A null keyword becomes the empty text, which every non-null displayName contains.
        val word = keyword ?: ""
        searchKeyword.value = word
        // Example: keyword "an" keeps "Anna" and "DAN" but drops a contact whose displayName is
        // null, because only a true result passes. hasMore is reported as false for the filtered
        // result.
        ReplaceFans(this, allContacts.value?.filter { it.displayName?.contains(word, true) == true }, false).invoke()
    }

    /**
     * Only hasMore is stored; the list argument is not kept here.
     */
    fun onMembersLoaded(list: List<IMContact>?, hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun onMembersRefreshed(list: List<IMContact>?, hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Setting the value requires the main thread, which ReportError's posting provides.
     */
    fun onLoadFailed(t: Throwable) {
        loadError.value = t
    }

    fun onLoadMoreFailed(t: Throwable) {
        loadError.value = t
    }

    override fun onCleared() {
        // Disposing cancels the follower subscription, so a late reply posts nothing; a runnable
        // already queued on the main handler still runs.
        disposables.dispose()
        super.onCleared()
    }
}
