/*
 * Shows a group conversation's members in a searchable list and removes the chosen ones from the
 * group, then closes the host activity. The conversation id and list type come from the fragment
 * arguments and are copied into a GroupMemberListViewModel. Removal later sends that id and the
 * selection to GroupManager's service. The title bar's right action is enabled only while one or
 * more members are selected. Either service reply, success or error, ends the activity with the
 * same result code. Views found by id are cached in a map that is emptied when the view is
 * destroyed.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.a.a.b
import com.bytedance.im.core.c.m
import com.bytedance.im.core.c.s
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody
import com.bytedance.im.core.proto.GroupRole
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.group.helper.GroupTips
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.widget.ImTextTitleBar
import com.ss.android.ugc.aweme.im.service.model.IMContact
import java.util.ArrayList
import java.util.HashMap

/**
 * Adding members and select-all are turned off. The search bar stays on, but the search head row
 * is hidden both when it would be shown and after every list refresh.
 */
class GroupManagerRemoveFragment : BaseSelectFragment() {
    /**
     * Conversation id read from the "session_id" argument. It becomes the view model's groupId and
     * is the target of both removal calls. It stays null if the argument is absent.
     */
    var sessionId: String? = null

    /**
     * Created lazily on the first lookup and cleared in onDestroyView, so it only holds views of
     * the current view hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and stores it.
     * Before the root view exists it returns null without caching. A null result is stored too,
     * but a later get still sees null and searches again.
     */
    override fun findCachedView(num: Int): View? {
        // Like every PatchProxy.proxy call in this class, a supported result is returned in place
        // of the body below.
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(num)), this, changeQuickRedirect, false, 120924)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(Integer.valueOf(num))
        return if (view == null) {
            val view2 = getView()
            if (view2 == null) {
                return null
            }
            view = view2.findViewById(num)
            viewCache!!.put(Integer.valueOf(num), view)
            view
        } else {
            view
        }
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120913).isSupported) {
            return
        }
        // Only empties the map and keeps the instance, so later lookups refill it from the new
        // root view.
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun getLayoutId(selected: Boolean): Int {
        return 2130841408
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120919).isSupported) {
            return
        }
        // The base setup runs first. The shared view model is then cast to the type
        // createViewModel builds and switched to select mode 3.
        super.initData()
        (viewModel as GroupMemberListViewModel).setSelectMode(3)
    }

    override fun updateTitleBar() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120914).isSupported) {
            return
        }
        super.updateTitleBar()
        if ((viewModel as GroupMemberListViewModel).isSelectMode()) {
            // With nothing selected, the right action is shown disabled, in regular weight and in
            // the idle color. This keeps removal from being triggered with an empty selection
            // through this button.
            if ((viewModel as GroupMemberListViewModel).getSelectedCount() == 0) {
                (findCachedView(2131171309) as ImTextTitleBar).setRightText(2131563896)
                titleBar()?.rightView?.isEnabled = false
                titleBar()?.rightTexView?.paint?.isFakeBoldText = false
                titleBar()?.setRightTextColor(AppContextManager.INSTANCE.applicationContext.resources.getColor(2131624052))
            } else if ((viewModel as GroupMemberListViewModel).getSelectedCount() > 0) {
                (findCachedView(2131171309) as ImTextTitleBar).setRightText(2131563896)
                (findCachedView(2131171309) as ImTextTitleBar).rightView.isEnabled = true
                ((findCachedView(2131171309) as ImTextTitleBar).rightTexView.paint).isFakeBoldText = true
                (findCachedView(2131171309) as ImTextTitleBar).setRightTextColor(AppContextManager.INSTANCE.applicationContext.resources.getColor(2131625809))
            }
        }
    }

    /**
     * Both removal callbacks end here, on success and on error alike, so the caller receives
     * result 228 either way.
     */
    fun finishWithResult() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120918).isSupported) {
            return
        }
        activity?.setResult(228)
        activity?.finish()
    }

    override fun removeSelectedMembers() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 120921).isSupported) {
            return
        }
        // Reads the current selection from the view model's LiveData. If it holds no value,
        // nothing is sent and the screen stays open.
        val value = (viewModel as GroupMemberListViewModel).selectedMembers.value
        if (value != null && !PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 120920).isSupported) {
            // Each selected entry is cast to IMMember. The batch call needs a typed list, and the
            // single call needs the uid.
            val arrayList = ArrayList<IMMember>(value.size)
            for (item in value) {
                arrayList.add(item as IMMember)
            }
            // Exactly one member uses the single removeMember call with that member's uid. For
            // example, 1 selected leads to removeMember, and 3 selected lead to one removeMembers
            // call with all 3.
            if (arrayList.size == 1) {
                GroupManager.INSTANCE.getService().removeMember(sessionId, arrayList.get(0).uid, GroupRole.ORDINARY.getValue(), null, object : b<s> {
                    override fun a(error: m) {
                        if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 120910).isSupported) {
                            return
                        }
                        // The toast is shown only while the fragment still has a context. The
                        // activity is finished whether or not the toast appears.
                        context?.let { GroupTips.showErrorToast(it, error) }
                        finishWithResult()
                    }

                    override fun a(result: s) {
                        if (!PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 120909).isSupported) {
                            finishWithResult()
                        }
                    }
                })
            } else {
                // Any size other than one, an empty list included, goes through the batch call
                // with the whole list.
                GroupManager.INSTANCE.getService().removeMembers(sessionId, arrayList, GroupRole.ORDINARY.getValue(), null, object : b<BatchUpdateConversationParticipantResponseBody> {
                    override fun a(error: m) {
                        if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 120911).isSupported) {
                            return
                        }
                        context?.let { GroupTips.showErrorToast(it, error) }
                        finishWithResult()
                    }

                    override fun a(batchUpdateConversationParticipantResponseBody: BatchUpdateConversationParticipantResponseBody) {
                        if (!PatchProxy.proxy(arrayOf<Any?>(batchUpdateConversationParticipantResponseBody), this, changeQuickRedirect, false, 120912).isSupported) {
                            finishWithResult()
                        }
                    }
                })
            }
        }
    }

    /**
     * Gets the view model from ViewModelProviders, keyed by its class name, so repeated calls on
     * the same owner return the same instance. It then copies this fragment's memberListType and
     * sessionId into it. Both must already be read from the arguments, or the view model receives
     * defaults.
     */
    override fun createViewModel(lifecycleOwner: LifecycleOwner): BaseMemberListViewModel {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(lifecycleOwner), this, changeQuickRedirect, false, 120922)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as GroupMemberListViewModel
        }
        // Configures the instance after it is fetched. It sets memberLimit from memberListType and
        // groupId from sessionId, then returns the same object.
        val function1 = { memberListViewModel: GroupMemberListViewModel ->
            val patchProxyResult2 = PatchProxy.proxy(arrayOf<Any>(memberListViewModel), this, changeQuickRedirect, false, 120908)
            if (patchProxyResult2.isSupported) {
                patchProxyResult2.result as GroupMemberListViewModel
            } else {
                memberListViewModel.memberLimit = memberListType
                memberListViewModel.groupId = sessionId
                memberListViewModel
            }
        }
        // Only a Fragment or a FragmentActivity can scope the view model. Any other owner throws.
        return when (lifecycleOwner) {
            is Fragment -> ViewModelProviders.of(lifecycleOwner, getViewModelFactory())
                .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java)
                .also { function1(it) }
            is FragmentActivity -> ViewModelProviders.of(lifecycleOwner, getViewModelFactory())
                .get(GroupMemberListViewModel::class.java.name, GroupMemberListViewModel::class.java)
                .also { function1(it) }
            else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
        }
    }

    /**
     * Calls the base reader, then takes the list type and conversation id from the arguments.
     * Missing arguments finish the activity instead.
     */
    override fun readArguments() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120915).isSupported) {
            return
        }
        super.readArguments()
        val arguments = getArguments()
        if (arguments != null) {
            memberListType = arguments.getInt("key_member_list_type")
            sessionId = arguments.getString("session_id")
            if (arguments != null) {
                return
            }
        }
        // Reached only when getArguments() returned null.
        activity?.finish()
    }

    override fun isAddEnabled(): Boolean {
        return false
    }

    override fun canSelectAll(): Boolean {
        return false
    }

    override fun getTitleText(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 120923)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        return getString(2131563930)
    }

    override fun shouldShowSearchBar(): Boolean {
        return true
    }

    /**
     * The base behavior runs first, then the search head list is forced to GONE.
     */
    override fun hideSearchHead() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 120917).isSupported) {
            return
        }
        super.hideSearchHead()
        (findCachedView(2131173891) as SearchHeadListView).setVisibility(View.GONE)
    }

    /**
     * Refreshing the list may reveal the search head again, so it is hidden after each refresh.
     */
    override fun onListRefreshed(list: List<IMContact?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 120916).isSupported) {
            return
        }
        super.onListRefreshed(list)
        (findCachedView(2131173891) as SearchHeadListView).setVisibility(View.GONE)
    }

    /**
     * Clears the cache after the base teardown so views of the destroyed hierarchy are not
     * returned once the view is recreated.
     */
    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 120925).isSupported) {
            return
        }
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * One holder shared by all instances, passed to every PatchProxy call in this class,
         * including those inside the callbacks and the lambda.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
