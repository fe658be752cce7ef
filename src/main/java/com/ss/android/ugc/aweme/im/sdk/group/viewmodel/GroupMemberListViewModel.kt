/*
 * Loads a group's member list through GroupManager and filters it by search text. loadMembers
 * picks a fetch or query call and a callback by memberLimit; the callbacks filter and sort the
 * members, then post them to allContacts and indexData or store them in members. searchMembers
 * reads allContacts, runs a background search task chosen by element type, and posts the matches
 * to filteredContacts, unless a later call has superseded that search.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import bolts.Task
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import java.util.concurrent.atomic.AtomicInteger

class GroupMemberListViewModel : BaseMemberListViewModel() {

    var groupId: String? = null
    var members: List<IMContact> = listOf()
    /**
     * Incremented on every searchMembers call. A finished search posts only if its captured value
     * still equals this one, so a slow earlier search cannot overwrite newer results.
     */
    private val searchGeneration = AtomicInteger()

    /**
     * Does nothing when groupId is null or memberLimit matches none of the listed values. Results
     * arrive later through the callbacks, not as a return value.
     */
    override fun loadMembers() {
        when (memberLimit) {
            5 -> {
                groupId?.let { conversationId ->
                    GroupManager.get()
                        .fetchMembers(conversationId, MemberListUpdater(this))
                }

            }
            6 -> {
                groupId?.let { conversationId ->
                    GroupManager.get()
                        .fetchMembers(conversationId, SortedOthersCallback(this))
                }
            }
            13 -> {
                groupId?.let { conversationId ->
                    GroupManager.get()
                        .fetchMembers(conversationId, SortedOthersCallback(this))
                }
            }
            10 -> {
                groupId?.let { conversationId ->
                    GroupManager.get()
                        .queryMembers(conversationId, SortedMembersWithTypeCallback(this))
                }
            }
            9 -> {
                // Keep the non-owner members, then publish the sorted list
                groupId?.let { conversationId ->
                    GroupManager.get()
                        .queryMembers(conversationId, NonOwnerMembersCallback(this))
                    // These are two separate requests: the first only fills members, and only the
                    // second posts to allContacts and indexData.
                    GroupManager.get()
                        .fetchMembers(conversationId, SortedMembersCallback(this))
                }
            }
        }
    }

    override fun searchMembers(query: String?) {
        // Taken before the null check, so even a null query invalidates any search still running.
        val generation = searchGeneration.incrementAndGet()
        if (query == null) {
            searchKeyword.postValue("")
            filteredContacts.postValue(listOf())
        } else {
            searchKeyword.postValue(query)
            val list = allContacts.value
            // With no loaded contacts, only the keyword is posted and filteredContacts keeps its
            // old value.
            if (!list.isNullOrEmpty()) {
                // The first element picks the task and the cast applied to every element. If it is
                // neither type, no search runs.
                when (list[0]) {
                    is IMUser -> {
                        @Suppress("UNCHECKED_CAST")
                        Task.callInBackground(MemberSearchTask(
                            list.map { it as IMUser },
                            this, query))
                                .continueWith({ task ->
                                    if (generation != searchGeneration.get()) return@continueWith
                                    // A faulted or cancelled task also counts as completed but has
                                    // a null result, so an empty list is posted.
                                    if (task.isCompleted && task.result != null) {
                                        filteredContacts.postValue(task.result)
                                    } else {
                                        filteredContacts.postValue(listOf())
                                    }

                                })
                    }
                    is IMMember -> {
                        @Suppress("UNCHECKED_CAST")
                        Task.callInBackground(MemberQueryTask(
                            list.map { it as IMMember},
                            this,
                            query))
                                .continueWith({ task ->
                                    if (generation != searchGeneration.get()) return@continueWith
                                    if (task.isCompleted && task.result != null) {
                                        filteredContacts.postValue(task.result)
                                    } else {
                                        filteredContacts.postValue(listOf())
                                    }

                                })

                    }
                }
            }
        }
    }
}
