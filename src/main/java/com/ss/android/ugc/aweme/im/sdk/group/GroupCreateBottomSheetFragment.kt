/*
 * Shows a contact picker inside a bottom sheet dialog instead of in the fragment's own view.
 * onCreateView keeps the inflated layout in rootView and returns an empty frame; onViewCreated
 * then puts rootView into a BottomSheetDialog, and dismissing that dialog finishes the host
 * activity. List loads, search results and selection changes from the RelationMemberListViewModel
 * arrive through overridden callbacks, which update the adapter, the status view and the search
 * head list. Confirming opens a private chat when the selection comes down to one other user, and
 * otherwise creates a group through GroupManager and opens its chat room. inDialogMode decides
 * whether results and empty states go to the dialog views or to rootView.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.widget.DmtDefaultStatus
import com.bytedance.ies.dmt.ui.widget.DmtDefaultView
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams
import com.ss.android.ugc.aweme.im.sdk.manager.CreateGroupCellManager
import com.ss.android.ugc.aweme.im.sdk.relations.SearchHeadListView
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseSelectFragment
import com.ss.android.ugc.aweme.im.sdk.utils.GsonUtil
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.utils.AwemeUtils
import com.ss.android.ugc.global.GlobalContext

class GroupCreateBottomSheetFragment : BaseSelectFragment() {
    /**
     * Set in parseArguments from "key_enter_method", or empty when that is absent. It is sent with
     * every tracking event here and decides which create-group entrance value is stored after a
     * group is created.
     */
    var enterMethod = ""

    override fun getLayoutId(): Int {
            return R.layout.im_fragment_group_bottomsheet
        }


    override fun initViews() {
        // The header's own SearchHeadListView becomes searchHead, so getSearchHeadView returns
        // this instance instead of creating one. The cell-show event is logged each time initViews
        // runs.
        var basicHeaderView = View.inflate(context,R.layout.layout_im_list_header,null).apply {
            searchHead = findViewById(R.id.search_head_list_view)
            setupSearchHeader(this as ViewGroup)
            findViewById<View>(R.id.my_group).setOnClickListener(MyGroupsClickListener(this@GroupCreateBottomSheetFragment))
            EventLogger.onEvent("create_group_cell_show", EventBuilder.newBuilder()
                .appendParam("enter_method", "list").params)
            findViewById<View>(R.id.create_group).setOnClickListener(CreateGroupSheetClickListener(this, this@GroupCreateBottomSheetFragment))
        }
        addHeaderView(basicHeaderView)
        super.initViews()
        // Looked up through rootView. If rootView is null at this point, confirmButton stays null
        // and updateConfirmButton skips it.
        confirmButton = rootView?.findViewById(R.id.tv_right_text)
        confirmButton?.let { confirmButton ->
            confirmButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onConfirmClick()
                }

            })

        }
        // On each full data change, the search field's focus state is taken now and handed, with
        // the field, to InitViewsFocusRunnable, which runs 100 ms later. A header without editText
        // makes the observer do nothing.
        this.getAdapter().registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()

                var searchHeadLayout = getSearchHeadView()
                var searchView =  searchHeadLayout.findViewById<EditText>(R.id.editText)
                if(searchView ==null){
                    return
                }
                val isFocused = searchView.isFocused
                var delay=100L
                getSearchHeadView().postDelayed(InitViewsFocusRunnable(isFocused, searchView), delay)
            }

        })
    }

    /**
     * Updates both the title-bar button and btnConfirm in contentView; a null view is skipped.
     */
    override fun refreshConfirmButton() {
        updateConfirmButton(this.confirmButton)
        updateConfirmButton(this.contentView?.findViewById<TextView>(R.id.btnConfirm))
    }

    private var confirmButton: TextView? = null

    /**
     * Example: 3 selected gives enabled with im_confirm_and_num formatted with 3; 1 selected gives
     * enabled with im_create_group; 0 gives disabled with im_create_group. The text stays white in
     * both states; only the background changes. context!! throws when the fragment is detached.
     */
    fun updateConfirmButton(confirmBtn: TextView?) {
        if (null == confirmBtn) return
        var selectedCount = (viewModel as RelationMemberListViewModel).getSelectedCount()
        confirmBtn.isEnabled = selectedCount > 0
        if (confirmBtn.isEnabled) {
            confirmBtn.setBackgroundResource(R.drawable.im_btn_title_bar_right_ok)
            confirmBtn.setTextColor(ContextCompat.getColor(context!!, R.color.im_color_white))
            var text: CharSequence
            if(selectedCount>1){
                text = context!!.getResources().getString(R.string.im_confirm_and_num,selectedCount)
            }else{
                text = context!!.getResources().getString(R.string.im_create_group)
            }
            confirmBtn.text =text

        } else {
            confirmBtn.setBackgroundResource(R.drawable.im_btn_title_bar_right_disable)
            confirmBtn.setTextColor(ContextCompat.getColor(context!!, R.color.im_color_white))
            confirmBtn.setText(R.string.im_create_group)
        }
    }

    /**
     * The dialog-mode counterpart of rootView: getStatusView and the scroll in onListLoaded read
     * it, and it is null-checked everywhere.
     */
    var contentView: ViewGroup? = null

    var dialogSearchHeadView: SearchHeadListView? = null

    /**
     * Receives list and search data only while inDialogMode, and is refreshed on every selection
     * change.
     */
    var dialogAdapter: BaseSelectListAdapter<IMContact>? = null

    /**
     * The previous selection, compared by size alone in onSelectedMembersChanged to detect that a
     * member was added.
     */
    private var lastSelectedMembers: List<IMContact>? = null

    override fun onConfirmClick() {
        super.onConfirmClick()
        // Nothing happens if the host is already finishing, and nothing happens if the selection
        // LiveData has no value yet.
        if(activity != null && activity!!.isFinishing) {
            ExceptionReporter.log(4, "GroupCreateFragment", "onTitlebarRightClick isFinishing now,just return!")
            return
        }
        val selectedMembers = (viewModel as RelationMemberListViewModel).selectedMembers.value?:return
        // One member gives that member if it is an IMUser. Two members keep the IMUser entries
        // that are not the current user, and exactly one must remain: [current user, user A] gives
        // user A, while [user A, user B] leaves two and gives null. Any other size gives null,
        // which leads to group creation.
        val conversation = selectedMembers.size.let { size->
            when (size) {
                1 -> selectedMembers.first() as? IMUser
                2 -> ArrayList(selectedMembers).filter { it is IMUser && !AwemeUtils.isCurrentUser(it.uid) }
                    .let { list -> if (list.size == 1) list else null }
                    ?.let { it.first() as? IMUser }
                else -> null
            }
        }
        // A single counterpart opens a direct chat and finishes the activity without creating a
        // group.
        if (conversation != null) {
            val params = mutableMapOf<String, String>()
            params["enter_method"] = enterMethod
            ImEventTracker.logEvent("create_private_chat_click", params)

            // Falls back to the global context when the fragment is no longer attached.
            val context = context ?: GlobalContext.getContext()
            ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, conversation)
                    .setEnterFrom(4)
                    .setEnterMethod("click_contact")
                    .setPreviousPage("click_contact")
                    .params)

            activity?.finish()
            return
        }
        // Loading stays visible until the callback, which dismisses it first on both success and
        // failure.
        showLoading()

        ImEventTracker.logCreateGroupClick(enterMethod)
        // Every selected member is passed as an IMUser, together with GroupCreateParams.build(6)
        // and the flag false.
        GroupManager.getInstance().createGroup(selectedMembers.map { it as IMUser }, GroupCreateParams.build(6), false) { conversation, error ->
            dismissLoading()
            if (conversation != null) {
                GroupManager.getInstance().onConversationCreated(conversation)
                // A created group can still carry a check message in the error extra. It is
                // forwarded to the chat room unless its status code is 0. If the extra does not
                // parse to a message, nothing is forwarded.
                var check: GroupCheckMsg? = GsonUtil.fromJson(error?.extra, GroupCheckMsg::class.java)
                var statusCode = check?.getStatusCode()
                if (statusCode != null && statusCode == 0) {
                    check = null
                }
                ImEventTracker.logCreateGroupResult(conversation.conversationId, "success", enterMethod)
                ExceptionReporter.log(4, "GroupCreateFragment", "onTitlebarRightClick callback: success start->" + conversation.conversationId)

                val context = context ?: GlobalContext.getContext()
                // Opens the new group by its conversation id. The check message, or null, goes
                // along as the builder's extra.
                ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, 3, conversation.conversationId)
                        .setEnterFrom(9)
                        .setExtra(check)
                        .setEnterMethod("create_group")
                        .params)

                // Entrance 3 is stored, and CreateGroupCellManager notified, only for enterMethod
                // "cell" or "cell_onsite". Any other value, including the empty default, stores 2.
                if (!TextUtils.equals(enterMethod, "cell") && !TextUtils.equals(enterMethod, "cell_onsite")) {
                    IMSPUtils.get().setCreateGroupEntrance(2)
                } else {
                    IMSPUtils.get().setCreateGroupEntrance(3)
                    CreateGroupCellManager.getInstance().onGroupCreated()
                }
                activity?.finish()
            } else {
                // On failure, the parsed check's status message is shown. The generic failure
                // string is shown when that message is null or the extra does not parse.
                val check = GsonUtil.fromJson(error?.extra, GroupCheckMsg::class.java)
                if (check != null) {
                    ToastBuilder.makeText(context, check.getStatusMsg() ?: AppContextManager.getApplicationContext().getString(R.string.im_create_group_failed)).show()
                } else {
                    if (check == null) {
                        ToastBuilder.makeText(context, AppContextManager.getApplicationContext().getString(R.string.im_create_group_failed)).show()
                    }
                }
                ImEventTracker.logCreateGroupResult(null, "failure", enterMethod)
            }
        }
    }

    override fun onSelectedMembersChanged(members: List<IMContact>?) {
        super.onSelectedMembersChanged(members)
        // The head list is reordered only in select mode 1. Example: a previous size of 2 and a
        // new size of 3 means the last element is treated as newly added; a removal or an equal
        // size moves nothing.
        if ((viewModel as RelationMemberListViewModel).selectModeLiveData.value == 1) {
            // A user that was just added to the selection moves to the front of the search head list
            val newUser = if ((members?.size ?: 0) > (lastSelectedMembers?.size ?: 0)) {
                members?.lastOrNull() as? IMUser
            } else {
                null
            }
            if (newUser != null) {
                // Removing before inserting at index 0 keeps each user in headMembers at most
                // once.
                if ((viewModel as RelationMemberListViewModel).headMembers.contains(newUser)) {
                    (viewModel as RelationMemberListViewModel).headMembers.remove(newUser)
                }
                (viewModel as RelationMemberListViewModel).headMembers.add(0, newUser)
                // Refreshes whichever head view matches the current mode and scrolls it back to
                // the first entry so the moved user is visible.
                val headView = if (inDialogMode) dialogSearchHeadView else getSearchHeadView()
                headView?.refreshHeadList()
                headView?.scrollHeadListToStart()
            }
        }
        dialogAdapter?.notifyDataSetChanged()
        // Updated last so the next call compares against this selection.
        lastSelectedMembers = members
    }

    override fun onListLoaded(contacts: List<IMContact>?) {
        super.onListLoaded(contacts)
        // my_group is shown after every load.
        baseContentView?.findViewById<View>(R.id.my_group)?.setVisibility(View.VISIBLE)
        val isEmpty = contacts.isNullOrEmpty()
        // create_group is shown only for a non-empty list when "relation_select_need_create_group"
        // is true or the arguments are null (null != false is true); an explicit false hides it.
        if (!isEmpty && arguments?.getBoolean("relation_select_need_create_group", false) != false) {
            baseContentView?.findViewById<View>(R.id.create_group)?.setVisibility(View.VISIBLE)
        } else {
            baseContentView?.findViewById<View>(R.id.create_group)?.setVisibility(View.GONE)
        }
        if(inDialogMode){
            dialogAdapter?.setData(contacts)
        }
        if (isEmpty){
            return
        }else{
            // A non-empty load scrolls both the main list and the dialog list back to the top.
            getRecyclerView().smoothScrollToPosition(0)
            contentView?.findViewById<RecyclerView>(R.id.recycler_contact)?.smoothScrollToPosition(0)
        }
    }
    override fun refreshList() {
        // Select mode 3 is set after the base refresh has run.
        super.refreshList()
        (viewModel as RelationMemberListViewModel).setSelectMode(3)
    }
    override fun onSearchResult(contacts: List<IMContact>?) {
        if(inDialogMode){
            // The dialog adapter receives the data before the empty check, so an empty result also
            // clears the list.
            dialogAdapter?.setData(contacts)
            if (contacts.isNullOrEmpty()){
                showEmptyView()
                return
            }
            getStatusView()?.visibility = View.GONE
        }else{
            // Search results replace the header cells; they are hidden whether or not anything
            // matched.
            baseContentView?.findViewById<View>(R.id.my_group)?.setVisibility(View.GONE)
            baseContentView?.findViewById<View>(R.id.create_group)?.setVisibility(View.GONE)
            if (contacts.isNullOrEmpty()) {
                showEmptyView()
            } else {
                getStatusView()?.setVisibility(View.GONE)
            }
            getAdapter().setData(contacts)
        }
    }

    /**
     * Created on the first getAdapter call with the host activity as lifecycle owner, then reused
     * for the fragment's lifetime.
     */
    private val adapterLazy: kotlin.Lazy<BaseSelectListAdapter<IMContact>> = lazy {
        getAdapterFactory().createSelectListAdapter(activity as LifecycleOwner, selectType, arguments);
    }
    override fun getAdapter(): BaseSelectListAdapter<IMContact> {
        return adapterLazy.value
    }
    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel {
        // Fragment and activity owners use the same key, the class name, so the owner alone sets
        // the scope. Both results pass through GroupModeEnabler; any other owner type throws.
        return when (owner) {
            is Fragment -> {
                ViewModelProviders.of(owner, this.getViewModelFactory())
                    .get(RelationMemberListViewModel::class.java.name,
                        RelationMemberListViewModel::class.java)
                    .let(GroupModeEnabler)
            }
            is FragmentActivity -> {
                ViewModelProviders.of(owner, this.getViewModelFactory())
                    .get(RelationMemberListViewModel::class.java.name,
                        RelationMemberListViewModel::class.java)
                    .let(GroupModeEnabler)
            }
            else -> {
                throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
            }
        }
    }

    override fun getTitle(): String {
        return "TODO"
    }
    /**
     * Holds the layout from super.onCreateView; it becomes the dialog's content in onViewCreated.
     */
    private var rootView: ViewGroup? = null
    private fun setupSearchHeader(view: ViewGroup): ViewGroup {
        val search_head_list_view =view.findViewById<SearchHeadListView>(R.id.search_head_list_view)
        // Sets the search head to adjust-resize soft input mode.
        search_head_list_view.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val searchIcon = view.findViewById<View>(R.id.iv_search)
        // The search icon gets smallMargin on every side: start/end only on API 17 and above,
        // left/right always.
        val headerLayoutParams = searchIcon.layoutParams as? ViewGroup.MarginLayoutParams
        if (headerLayoutParams != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                headerLayoutParams.marginStart = smallMargin
                headerLayoutParams.marginEnd = smallMargin
            }
            headerLayoutParams.leftMargin = smallMargin
            headerLayoutParams.rightMargin = smallMargin
        }
        val clearBtn =view.findViewById<FrameLayout>(R.id.clearBtnLyt)
        clearBtn.setOnClickListener(SearchClearClickListener(search_head_list_view))

        val editText= view.findViewById<EditText>(R.id.editText)
        editText.setHint(R.string.im_search_by_nickname_or_index_hint)
        // Keyboard show and hide events go to KeyboardAnimationListener, which holds the clear
        // button.
        KeyboardUtils.addKeyboardListener(this, this.view ,KeyboardAnimationListener(clearBtn))

        return view
    }
    /**
     * Chooses between the dialog views (contentView, dialogAdapter, dialogSearchHeadView) and the
     * rootView ones; false unless set from outside.
     */
    var inDialogMode: Boolean=false
    private var bottomSheetDialog: BottomSheetDialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =super.onCreateView(inflater, container, savedInstanceState)
        rootView = view as? ViewGroup
        // The real content is shown inside a bottom sheet dialog; the fragment itself only holds a placeholder
        return FrameLayout(context)
    }
    /**
     * Opens the bottom sheet dialog that shows rootView, so onCreateView must have run first. The
     * fragment's own view is only an empty frame. Dismissing the dialog, other than when the view
     * is destroyed, finishes the whole host activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var context = context!!
        var dialog = BottomSheetDialog(context, R.style.im_BottomSheetDialogTheme)
        bottomSheetDialog = dialog
        dialog.setContentView(rootView!!)
        var screenHeight=   UIUtils.getScreenHeight(context)
        // Example: a 2400 px screen gives a peek height of 1800 px.
        val peekHeight = screenHeight * 3 / 4

        // The list container gets the same height, so the list exactly fills the peeked sheet.
        rootView?.findViewById<View>(R.id.recycler_layout)?.layoutParams?.height = peekHeight
        // The behavior comes from rootView's parent, the container the dialog places its content
        // in, so setContentView must run first.
        var bottomSheetBehavior=   BottomSheetBehavior.from(rootView?.parent as? View)
        bottomSheetBehavior.setPeekHeight(peekHeight)
        dialog.show()
        dialog.setOnDismissListener(object: DialogInterface.OnDismissListener{
            override fun onDismiss(di: DialogInterface?) {
                activity?.finish()
            }

        })
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The listener is cleared before dismissing; otherwise this dismiss would finish the
        // activity.
        bottomSheetDialog?.setOnDismissListener(null)
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
        super.onDestroyView()
    }

    override fun getSearchHeadView():SearchHeadListView{
        // Returns the header's instance when initViews has set one. Otherwise it creates a
        // standalone view once and reuses it on later calls.
        return searchHead ?: SearchHeadListView(context!!).also { searchHead = it } }
    private var searchHead:SearchHeadListView? = null

    override fun needsSearchHead(): Boolean {
        return false
    }


    override fun parseArguments() {
        super.parseArguments()
        enterMethod = arguments?.getString("key_enter_method", "") ?: ""

    }

    /**
     * Throws a NullPointerException when rootView is missing or has no recycler_contact.
     */
    override fun getRecyclerView(): RecyclerView = rootView?.findViewById<RecyclerView?>(R.id.recycler_contact) ?: throw NullPointerException()

    /**
     * Picks the status view that belongs to the current mode; either can be null.
     */
    override fun getStatusView(): DmtStatusView? {
        return if(inDialogMode){
            contentView?.findViewById(R.id.status_view)
        }else{
            rootView?.findViewById(R.id.status_view)
        }
    }

    override fun showEmptyView() {
        // On the contacts tab, a fresh DmtDefaultView with the empty-contact title and description
        // is used; otherwise defaultEmptyView is used. The builder is replaced on each call, then
        // the status view is reset and switched to its empty state.
        if ((viewModel as RelationMemberListViewModel).isContactTab()) {
            val dmtDefaultView = DmtDefaultView(context)
            dmtDefaultView.setStatus(DmtDefaultStatus.Builder(context).title(R.string.im_empty_contact).desc(R.string.im_empty_contact_desc).status)
            getStatusView()?.setBuilder(DmtStatusView.Builder(context).setEmptyView(dmtDefaultView))
        } else {
            getStatusView()?.setBuilder(DmtStatusView.Builder(context).setEmptyView(defaultEmptyView))
        }
        getStatusView()?.reset()
        getStatusView()?.showEmpty()
        getStatusView()?.visibility = View.VISIBLE

    }


    /**
     * Both values are converted once, with the application context, when the companion is first
     * used: 4 dp and 46 dp in pixels, truncated to Int.
     */
    companion object {
        internal val smallMargin = UIUtils.dip2Px(AppContextManager.getApplicationContext(), 4F).toInt()
        val largeMargin = UIUtils.dip2Px(AppContextManager.getApplicationContext(), 46F).toInt()
    }
}
