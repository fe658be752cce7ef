/*
 * Backs a member picker with LiveData. loadMembers reads every followed user on a background
 * thread and posts the list to allContacts, and refresh only reruns it. searchMembers posts the
 * keyword and the matching subset of allContacts. ConversationListener starts that reload when
 * conversations are queried during a third-party share, and UserListCallback turns group member
 * items into IMUsers and posts them through updateMemberList. sharePackage is state shared between
 * these parts: while it is set, the pick limit is on and the listener's reload is allowed.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.model

import bolts.Task
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ConversationMember
import com.bytedance.ies.im.core.api.conversation.observer.ConversationObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter
import com.ss.android.ugc.aweme.im.IMManager
import com.ss.android.ugc.aweme.im.sdk.relations.isShareFromThirdPart
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import java.util.concurrent.Callable

/**
 * The contacts to pick from (the account's followings) and the picked ones. In group mode the
 * picked users make a new group; with a share package set, a share goes to at most 10 of them.
 */
class RelationMemberListViewModel : BaseMemberListViewModel() {

	@JvmField
	var groupMode = false

	/** The users picked lately, newest first, as the search head shows them. */
	@JvmField
	val headMembers = mutableListOf<IMUser>()

	/** The followed users, read off the main thread. */
	override fun loadMembers() {
		// continueWith runs after the read, and a null result, such as a failed task gives, is
		// posted as an empty list; updateMemberList posts rather than sets, so it works from this
		// background thread.
		Task.callInBackground { IMManager.get().getAllFollowIMUsers() }
				.continueWith { task -> updateMemberList(task.result ?: listOf()) }
	}

	/** The contacts whose shown name or nickname holds the keyword, whatever the case. */
	override fun searchMembers(keyword: String?) {
		// A null keyword returns at once and posts nothing.
		keyword ?: return
		searchKeyword.postValue(keyword)
		// allContacts.value is read now; since loads arrive via postValue, a search right after a
		// load may still filter the older list, and before any load it filters an empty one.
		filteredContacts.postValue((allContacts.value ?: listOf()).filter {
			// A null name counts as no match; contains ignores case, so the keyword ann matches
			// Anna.
			it.displayName?.contains(keyword, true) == true || it.nickName?.contains(keyword, true) == true
		})
	}

	/** Whether a pick is capped (at 10): while sharing. */
	fun isLimitEnabled(): Boolean = sharePackage != null

	/**
	 * postValue lets any thread call this; observers see the list later on the main thread, and if
	 * several posts come before that, only the last is delivered.
	 */
	fun updateMemberList(userList: List<IMUser>) {
		allContacts.postValue(userList)
	}

	fun refresh() {
		loadMembers()
	}

	/**
	 * Set within the module; while it is non-null, isLimitEnabled returns true, and
	 * ConversationListener reads it when conversations are queried.
	 */
	internal var sharePackage: SharePackage? = null


	/**
	 * Returns what ContactUserConverter makes of the members and key; call posts nothing to the
	 * view model.
	 */
	class FetchMembersCallable(
			private val members: List<*>,
			private val viewModel: RelationMemberListViewModel,
			private val key: String)
		: Callable<List<IMUser>> {

		override fun call(): List<IMUser> {
			// As in every method with this check, a supported PatchProxy result is returned and
			// the body below is skipped.
			val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124609)
			if (proxy.isSupported) {
				return proxy.result as List<IMUser>
			}
			return ContactUserConverter.getInstance().convert(members, key)
		}

		companion object
		{
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}


	/**
	 * Only onConversationsQueried acts; getPendingCount returns 0 and every other callback returns
	 * without effect.
	 */
	class ConversationListener(private val viewModel: RelationMemberListViewModel) : ConversationObserver {
		override fun getPendingCount(): Int {
			val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 124604)
			if (proxy.isSupported) {
				return proxy.result as Int
			}
			return 0
		}
		override fun onMembersChanged(conversationId: String?, type: Int, members: MutableList<ConversationMember>?) {
			if (PatchProxy.proxy(arrayOf(conversationId, type, members), this, changeQuickRedirect, false, 124606).isSupported) {
				return
			}
		}

		override fun onConversationsQueried(conversations: MutableMap<String, ImConversation>?) {
			if (PatchProxy.proxy(arrayOf(conversations), this, changeQuickRedirect, false, 124598).isSupported) {
				return
			}

			val logMessage = "onQueryConversation map=" + conversations?.size
			// sharePackage is read on each call, so a package set after this listener was made
			// still counts.
			val sharePackage = viewModel.sharePackage
			if (sharePackage != null && sharePackage.isShareFromThirdPart()) {
				// a share started from a third-party app refreshes once the conversations are queried
				viewModel.refresh()
			}
		}

		override fun onConversationChanged(conversation: ImConversation?) {
			if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 124595).isSupported) {
				return
			}
		}

		override fun onListLoaded(conversations: MutableList<ImConversation>?) {
			if (PatchProxy.proxy(arrayOf(conversations), this, changeQuickRedirect, false, 124605).isSupported) {
				return
			}
		}

		override fun onConversationListLoaded(conversations: List<ImConversation>?) {
			if (PatchProxy.proxy(arrayOf(conversations), this, changeQuickRedirect, false, 124602).isSupported) {
				return
			}
		}

		override fun onConversationUpdated(conversation: ImConversation?) {
			if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 124601).isSupported) {
				return
			}
		}

		override fun onConversationAdded(conversation: ImConversation?) {
			if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 124599).isSupported) {
				return
			}
		}

		override fun onConversationDeleted(conversation: ImConversation?) {
			if (PatchProxy.proxy(arrayOf(conversation), this, changeQuickRedirect, false, 124594).isSupported) {
				return
			}
		}

		override fun onConversationStatusChanged(conversation: ImConversation?, status: Int) {
			if (PatchProxy.proxy(arrayOf(conversation, status), this, changeQuickRedirect, false, 124596).isSupported) {
				return
			}
		}

		override fun onListRefreshed(conversations: MutableList<ImConversation>?) {
			if (PatchProxy.proxy(arrayOf(conversations), this, changeQuickRedirect, false, 124603).isSupported) {
				return
			}
		}

		override fun onMemberListChanged(conversationId: String?, members: MutableList<ConversationMember>?) {
			if (PatchProxy.proxy(arrayOf(conversationId, members), this, changeQuickRedirect, false, 124600).isSupported) {
				return
			}
		}

		override fun onMemberStatusChanged(conversationId: String?, status: Int) {
			if (PatchProxy.proxy(arrayOf(conversationId, status), this, changeQuickRedirect, false, 124597).isSupported) {
				return
			}
		}

		companion object
		{
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	/**
	 * A null list posts nothing, while an empty list posts an empty member list and so clears
	 * allContacts.
	 */
	class UserListCallback(private val viewModel: RelationMemberListViewModel) : Function1<List<GroupMemberItem>?, Unit> {

		override fun invoke(list: List<GroupMemberItem>?) {
			if (PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 124607).isSupported) {
				return
			}

			val userList = list?.map {
				// An item without a user gets a new IMUser from its member's uid and alias; when
				// there is no member, the uid becomes the text null and the nickname stays null.
				it.user ?: IMUser().apply {
					uid = it.member?.uid.toString()
					nickName = it.member?.alias
				}
			}
			if (userList != null) {
				viewModel.updateMemberList(userList)
			}
		}

		companion object
		{
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}
}
