/*
 * Shows a bottom sheet listing the members of one conversation. The caller sets members before
 * onCreate; onCreate posts them into the view model's allContacts LiveData, and the observer
 * either fills the adapter or dismisses the dialog when the list is empty. The view model is
 * fetched lazily from the host Fragment or FragmentActivity with the inherited factory, then given
 * the conversationId. onStart resizes the sheet and installs a callback that dismisses on hide and
 * keeps the sheet collapsed while the list is scrolled. show logs the event and stores the time;
 * dismiss stores the current members for the conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.group.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.adapter.GroupFollowMemberListAdapter
import com.ss.android.ugc.aweme.im.sdk.group.viewmodel.GroupFollowMemberViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

class GroupFollowGuideDialog(context: Context, @JvmField val conversationId: String): BaseBottomShareDialog(context) {
    /**
     * Must be set before onCreate; null is posted as an empty list, which makes the observer
     * dismiss the dialog.
     */
    @JvmField
    var members: List<IMUser>? = null
    /**
     * Created on first use, in onDialogReady through getAdapter.
     */
    private val memberListAdapter: GroupFollowMemberListAdapter by lazy(AdapterInitializer(this))
    /**
     * Resolved on first access, normally in onCreate; a dismiss before that also triggers
     * creation.
     */
    private val viewModel: GroupFollowMemberViewModel by lazy(ViewModelInitializer(this))

    override fun getLayoutId() = R.layout.group_follow_guide_dialog

    override fun onDialogReady() {
        // onDialogReady runs inside super.onCreate, so the list is wired up before onCreate posts
        // the member data.
        findViewById<RecyclerView>(R.id.follow_list).apply {
            layoutManager = LinearLayoutManager(this@GroupFollowGuideDialog.context)
            adapter = this@GroupFollowGuideDialog.getAdapter()
            isNestedScrollingEnabled = false
        }
    }

    fun getAdapter() = memberListAdapter

    override fun dismiss() {
        // The members are saved after super.dismiss, and viewModel is read here, so it is created
        // at this point if it did not exist yet.
        super.dismiss()
        IMSPUtils.get().run {
            this.setLastHideGroupFollowGuideMembers(conversationId, viewModel.getCurrentGroupMembers())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast exposes allContacts from the base view model type.
        with((viewModel as BaseMemberListViewModel)) {
            // The observer is bound to the host's lifecycle, not the dialog's.
            allContacts.observe(lifecycleOwner, ViewModelObserver(this@GroupFollowGuideDialog))
            // postValue delivers later on the main thread, not during this call.
            allContacts.postValue(members ?: emptyList())
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, (2340 screen + 80 status bar) / 2 = 1210, plus a 130 px navigation bar
        // gives 1340 px. This replaces the height set by the base onCreate.
        val height = (UIUtils.getScreenHeight(context) + UIUtils.getStatusBarHeight(context)) / 2 + getNavigationBarHeight()
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
        }
        window?.findViewById<ViewGroup>(R.id.design_bottom_sheet)?.apply {
            BottomSheetBehavior.from<View?>(this).let {
                // The peek height matches the window height, so the collapsed state shows the
                // whole sheet.
                it.peekHeight = height
                it.setBottomSheetCallback(SheetStateCallback(this@GroupFollowGuideDialog, height))
            }
        }
    }

    // 系统导航栏高度
    private fun getNavigationBarHeight(): Int {
        val resources = context.resources
        // If the dimension is not found, getIdentifier returns 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"))
    }

    override fun show() {
        super.show()
        ImEventTracker.logGroupFollowGuideShow(conversationId)
        IMSPUtils.get().setLastShowGroupFollowGuideTime(System.currentTimeMillis())
    }

    private class ViewModelInitializer(private val dialog: GroupFollowGuideDialog): () -> GroupFollowMemberViewModel {
        override fun invoke(): GroupFollowMemberViewModel {
            val owner = dialog.lifecycleOwner
            // Only Fragment and FragmentActivity hosts are supported; any other host throws
            // IllegalAccessException on first viewModel access. The class-name key means dialogs
            // on the same host share one instance.
            return when (owner) {
                is Fragment -> {
                    ViewModelProviders.of(owner, dialog.getViewModelFactory())
                        .get(GroupFollowMemberViewModel::class.java.name, GroupFollowMemberViewModel::class.java)
                        .run(ModelConfigurator(this))
                }
                is FragmentActivity -> {
                    ViewModelProviders.of(owner, dialog.getViewModelFactory())
                        .get(GroupFollowMemberViewModel::class.java.name, GroupFollowMemberViewModel::class.java)
                        .run(ModelConfigurator(this))
                }
                else -> throw IllegalAccessException("owner must be either FragmentActivity or Fragment")
            }
        }

        private class ModelConfigurator(private val initializer: ViewModelInitializer) :
            (GroupFollowMemberViewModel) -> GroupFollowMemberViewModel {
            override fun invoke(viewModel: GroupFollowMemberViewModel): GroupFollowMemberViewModel {
                // Runs once per dialog, so a later dialog on the same host overwrites the
                // conversationId of the shared instance.
                viewModel.conversationId = initializer.dialog.conversationId
                return viewModel
            }
        }

    }

    private class AdapterInitializer(private val dialog: GroupFollowGuideDialog) :
        () -> GroupFollowMemberListAdapter {
        override fun invoke(): GroupFollowMemberListAdapter {
            return GroupFollowMemberListAdapter(dialog.lifecycleOwner)
        }
    }

    private class ViewModelObserver(private val dialog: GroupFollowGuideDialog) : Observer<List<IMContact>?> {
        override fun onChanged(list: List<IMContact>?) {
            // A null or empty list closes the dialog instead of showing an empty sheet.
            if (list.isNullOrEmpty()) {
                dialog.dismiss()
            } else {
                // Each contact is cast to IMUser; any other IMContact type throws
                // ClassCastException.
                dialog.getAdapter().submitList(list.map { it as IMUser })
            }
        }
    }

    private class SheetStateCallback constructor(private val dialog: GroupFollowGuideDialog, private val peekHeight: Int): BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(sheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // After dismissing, the behavior is reset to collapsed so it is not left in the
                // hidden state.
                dialog.dismiss()
                BottomSheetBehavior.from<View?>(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // 列表未在顶部时拖动则保持收起状态
                val listView = dialog.findViewById<RecyclerView>(R.id.follow_list)
                val lm = listView.layoutManager as LinearLayoutManager
                // Returns 0 only when the first item is fully visible; any other value, including
                // -1 for an empty list, forces the collapsed state.
                if (lm.findFirstCompletelyVisibleItemPosition() != 0) {
                    BottomSheetBehavior.from<View?>(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        override fun onSlide(sheet: View, slideOffset: Float) {

        }
    }
}
