/*
 * Shows a selectable member list backed by a RelationMemberListViewModel, with one header row and
 * single selection. Arguments are read into enterMethod, which later goes both to
 * GroupListActivity in a Bundle when the header is clicked and into the logged event when a user
 * is picked. Picking a user opens ChatRoomActivity for that user and finishes the host activity.
 * Most methods first ask PatchProxy whether a redirect handles the call and, if isSupported,
 * return without running their own body.
 */
package com.ss.android.ugc.aweme.im.sdk.single

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.common.DmtUiUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.group.GroupListActivity
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * 新建聊天页面: 展示好友 以及群聊入口
 */
class SingleCreateFragment : BaseSelectFragment() {

    /**
     * Stays empty until readArguments runs, and also when the argument is absent. It is read at
     * click and selection time, so whatever value it holds then is what gets sent.
     */
    var enterMethod : String = ""

    /**
     * Scopes the view model to the given owner, keyed by the class name, so repeated calls with
     * the same owner return the same instance while a Fragment owner and an Activity owner get
     * separate ones. Any other owner type throws IllegalAccessException. The fragment's
     * memberLimit is copied onto the view model on every call, even when an existing instance is
     * reused, but not on the redirected path.
     */
    public override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel {
        val proxy = PatchProxy.proxy(arrayOf(owner), this, patchRedirect, false, 125125)
        return if (proxy.isSupported) {
            proxy.result as RelationMemberListViewModel
        } else
            when (owner) {
                is Fragment ->
                    ViewModelProviders.of(owner, getModelFactory())
                            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java)
                is FragmentActivity ->
                    ViewModelProviders.of(owner, getModelFactory())
                            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java)
                else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
            }.run {
                memberLimit = this@SingleCreateFragment.memberLimit
                this
            }

    }

    public override fun getTitle(): String {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125127)
        return if (proxy.isSupported) {
            proxy.result as String
        } else
            AppContextManager.getApplicationContext().getString(R.string.im_group_create)
    }

    /**
     * Calls super first, then uses an empty string when the arguments are null or lack the key.
     */
    public override fun readArguments() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125124).isSupported) {
            return
        }
        super.readArguments()
        enterMethod = arguments?.getString("key_enter_method", "") ?: ""
    }

    public override fun addHeaderView() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125128).isSupported) {
            return
        }
        super.addHeaderView()
        setupHeader()
    }

    /**
     * Inflates with no parent view, then fills the label only if the text view is found. Attaching
     * it through addHeader makes the whole row the click target.
     */
    private fun setupHeader() {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125130)
        if (proxy.isSupported) {
            return
        }

        val headerView = View.inflate(context, R.layout.header_view_simple_item, null)

        val topic = headerView.findViewById<TextView>(R.id.item_text)
        topic?.text = getString(R.string.im_single_create_chat)
        headerView.setOnClickListener(HeaderClickListener(this))
        headerView.background = DmtUiUtils.getThemeDrawable(context)
        addHeader(headerView)
    }

    /**
     * Holds the fragment and reads its enterMethod only when clicked. If the fragment has no
     * activity at that moment, the click is reported and nothing else happens.
     */
    class HeaderClickListener(private val fragment: SingleCreateFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 125121)
            if (proxy.isSupported) {
                return
            }
            ClickAgent.onClick(v)
            val context = fragment.getActivity()
            if(null != context) {
                GroupListActivity.run {
                    val args = Bundle()
                    args.putString("key_enter_method", fragment.enterMethod)
                    start(context, 11, args, null, 224)
                }
            }
        }

        companion object {
            /**
             * Separate from the fragment's own redirect field, so the listener is redirected
             * independently of the fragment.
             */
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Null or empty input is ignored. Only the first entry is used, cast to IMUser, so a first
     * element of another type throws ClassCastException. The event is logged before the chat
     * opens, and the host activity is finished afterward so going back does not return to this
     * list.
     */
    override fun onUsersSelected(selectedUsers: List<Any?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(selectedUsers), this, patchRedirect, false, 125126).isSupported) {
            return
        }
        if (selectedUsers == null || selectedUsers.isEmpty()) {
            return
        }
        (selectedUsers.first() as IMUser).let {
            val extraMap = HashMap<String, String?>()
            extraMap["enter_method"] = enterMethod

            ImEventTracker.logEvent("create_private_chat_click", extraMap)

            val chatRoomBuilder = ChatRoomBuilderFactory.createBuilder(context, it)
            .addSourceType(4)
            .addSourceValue("comprehensive_entry")
            .addSourceName("contact_list")
            ChatRoomActivity.start(chatRoomBuilder.params)
            activity?.finish()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_message_select
    }

    /**
     * Returns the same layout whether or not loading failed.
     */
    override fun getEmptyLayoutRes(isLoadFailed: Boolean): Int {
        return 2130841408
    }

    public override fun allowsMultiSelect(): Boolean {
        return false
    }

    public override fun hasHeader(): Boolean {
        return true
    }

    /**
     * Sets select mode 2 after the base refresh, so every refresh ends with that mode on the view
     * model. The cast holds only because createViewModel always supplies a
     * RelationMemberListViewModel.
     */
    public override fun refreshMemberList() {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125131)
        if (proxy.isSupported) {
            return
        }
        super.refreshMemberList()
        (getViewModel() as RelationMemberListViewModel).setSelectMode(2)

    }

    public override fun onDestroyView() {
        val proxy = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 125132)
        if (proxy.isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
