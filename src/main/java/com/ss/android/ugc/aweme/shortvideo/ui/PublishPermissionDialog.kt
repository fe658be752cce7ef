/*
 * Shows a bottom sheet with four visibility choices: public (0), private (1), friends (2) and an
 * exclude list (3). It also has an optional recommend switch, and it reports the choice to a
 * callback. show() reuses a sheet found by tag or builds one, and its Bundle carries the starting
 * permission, exclude list, recommend flag and entry source; onCreate reads these and may ask the
 * view model to fetch the exclude list. onViewCreated binds the rows and the switch, and row
 * clicks go to onClick, which changes selectedPermission and redraws the rows through
 * updateSettingItems. Users picked in the selector activity come back through onActivityResult,
 * and views are looked up through findItemView, which caches them until onDestroyView.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.ss.android.ugc.aweme.R
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.dmt.ui.widget.AutoRTLImageView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.dmt.ui.widget.setting.checkable.DmtSettingSwitch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.exclude.PublishPermissionViewModel
import com.ss.android.ugc.aweme.shortvideo.exclude.ui.ExcludeActivity
import com.ss.android.ugc.aweme.shortvideo.experiment.PublishRecommendExperiment
import com.ss.android.ugc.aweme.shortvideo.util.UserDisplayUtils
import com.ss.android.ugc.tools.utils.CollectionUtils2

import java.io.Serializable

class PublishPermissionDialog : BottomSheetDialogFragment(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun show(manager: FragmentManager?, params: PublishPermissionParams?, listener: (Int, List<User>, Int) -> Unit) {
            // An existing sheet under the fixed tag is reused, so repeated calls do not stack
            // sheets; a reused sheet keeps its earlier arguments and listener, and this call's
            // params and listener go unused.
            var fragment = manager?.findFragmentByTag("PublishPermissionBottomSheetDialog") as? PublishPermissionDialog
            if (fragment == null) {
                fragment = createDialog(params, listener)
            }
            // A sheet that is already attached is not shown a second time.
            if (!fragment.isAdded) {
                fragment.show(manager!!, "PublishPermissionBottomSheetDialog")
            }
        }

        private fun createDialog(params: PublishPermissionParams?, listener: (Int, List<User>, Int) -> Unit): PublishPermissionDialog {
            val args = Bundle()
            // The key holds null unless the list is Serializable, so onCreate then adds no users.
            // Missing params fall back to permission 0, allowRecommend 0, canSetExclude true and
            // enterFrom 0.
            args.putSerializable("extra_exclude_user_list", params?.excludeUsers as? Serializable)
            args.putInt("extra_allow_recommend", params?.allowRecommend ?: 0)
            args.putString("extra_aweme_id", params?.awemeId)
            args.putInt("extra.PERMISSION", params?.permission ?: 0)
            args.putBoolean("extra_can_set_exclude", params?.canSetExclude ?: true)
            args.putInt("extra_enter_from", params?.enterFrom ?: 0)
            val dialog = PublishPermissionDialog()
            dialog.arguments = args
            // The listener lives on the instance, not in the Bundle, so a fragment the framework
            // recreates from saved state starts with no listener.
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * Called on confirm with the selected permission, the selected users, and 0 when recommending
     * is allowed or 1 when it is not.
     */
    var listener: ((Int, List<User>, Int) -> Unit)? = null
    /**
     * excludedUsers holds the users passed in or fetched at start; selectedUsers is the working
     * choice that the exclude row displays and the listener receives.
     */
    val excludedUsers = mutableListOf<User>()
    val selectedUsers = mutableListOf<User>()
    /**
     * When true, confirm may call shield(0) and the sheet stays open; the usersLiveData observer
     * also skips copying fetched users into excludedUsers.
     */
    var submitMode = false
    private var dismissed = false
    private val enterFrom by lazy {
        arguments?.getInt("extra_enter_from") ?: 0
    }
    /**
     * The permission at start, from arguments or from the fetched list. It decides whether awemeId
     * goes to the selector and to the fetch.
     */
    private var originalPermission = 0
    private var selectedPermission = 0
    private val awemeId by lazy { arguments?.getString("extra_aweme_id") }
    /**
     * A value of 1 unchecks the switch, both at start and whenever updateRecommendSwitch runs with
     * enterFrom 2.
     */
    private var allowRecommend = 0
    private var initialAllowRecommend = 0
    private val canSetExclude by lazy { arguments?.getBoolean("extra_can_set_exclude", true) ?: true }
    /**
     * True only when enterFrom is 2 and excluding cannot be set. The switch then starts unchecked,
     * and turning it on goes through a confirmation dialog.
     */
    private val recommendLock by lazy {
        enterFrom == 2 && !canSetExclude
    }
    private val viewModel by lazy { ViewModelProviders.of(this).get(PublishPermissionViewModel::class.java) }

    private fun loadSelectedUsers(data: Intent?) {
        // Entries that are not User are dropped; a missing extra leaves the selection empty.
        val users = data?.getSerializableExtra("extra_selected_user_list") as List<*>?
        selectedUsers.clear()
        users?.forEach {
            if (it is User) {
                selectedUsers.add(it)
            }
        }
        // With nobody chosen the choice becomes public (permission 0) and nobody shows as hidden.
        if (selectedUsers.isEmpty()) {
            selectedPermission = 0
            updateRecommendSwitch()
            updateSettingItems()
            return
        }
        // One user shows just that user's display name. Three users pass the first name and the
        // count 3 through exclude_users_summary.
        var text = UserDisplayUtils.getDisplayName(selectedUsers[0])
        val count = selectedUsers.size
        if (count > 1) {
            text = getString(R.string.exclude_users_summary, text, count)
        }
        // Returning from the selector with users switches the choice to permission 3.
        selectedPermission = 3
        updateRecommendSwitch()
        // This binds the summary text; updateSettingItems then sets the checked state with the
        // formatUserNames text.
        val item = findItemView(R.id.item_exclude) as NewPermissionSettingItem
        item.bindPermission(3, text)

        updateSettingItems()
    }

    /**
     * The switch is checked unless enterFrom is 2 with allowRecommend 1, or recommendLock holds.
     * For example, enterFrom 2, allowRecommend 0 and canSetExclude true give checked.
     */
    private fun updateRecommendSwitch() {
        var enable = true
        if (enterFrom == 2) {
            if (allowRecommend == 1) enable = false
        }
        if (recommendLock) {
            enable = false
        }
        val switch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
        switch.setChecked(enable)
    }

    /**
     * Only the row matching selectedPermission is checked. The exclude row also gets the names of
     * selectedUsers, even when it is unchecked.
     */
    private fun updateSettingItems() {
        val publiClabel = findItemView(R.id.item_public) as NewPermissionSettingItem
        publiClabel.setItemChecked(selectedPermission == 0)
        val followersLabel = findItemView(R.id.item_friends) as NewPermissionSettingItem
        followersLabel.setItemChecked(selectedPermission == 2)
        val privateLabel = findItemView(R.id.item_private) as NewPermissionSettingItem
        privateLabel.setItemChecked(selectedPermission == 1)
        val excludeLabel = findItemView(R.id.item_exclude) as NewPermissionSettingItem
        excludeLabel.setItemChecked(selectedPermission == 3, UserDisplayUtils.formatUserNames(selectedUsers?.size ?: 0, selectedUsers))
    }

    private var viewCache: MutableMap<Int, View?>? = null

    /**
     * The view is null before onCreateView or after the view is destroyed. A null lookup is
     * stored, but a cached null triggers a fresh lookup on the next call.
     */
    fun findItemView(id: Int): View? {
        if (viewCache == null) {
            viewCache = mutableMapOf<Int, View?>()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * awemeId goes to the selector only when enterFrom is 2 and the starting permission was 3, the
     * same rule onCreate uses for the fetch.
     */
    fun openExcludeSelector() {
        if (enterFrom == 2 && originalPermission == 3) {
            ExcludeActivity.start(this, selectedUsers, awemeId)
        } else {
            ExcludeActivity.start(this, selectedUsers, null)
        }
    }

    /**
     * Results that are not OK are logged and leave the selection as it was. OK results load users
     * only for request code 12580, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            ExceptionReporter.log("PublishPermissionDialog: onActivityResult not ok " + resultCode)
        } else if (requestCode == 12580) {
            loadSelectedUsers(data)
        }
    }

    override fun onClick(v: View) {
        // A fast repeat click on the same view is dropped.
        if (ClickDebounceUtils.isDoubleClick(v)) return
        when (v.id) {
            R.id.item_public -> {
                selectedPermission = 0
                updateRecommendSwitch()
            }
            R.id.item_friends -> {
                selectedPermission = 2
                // Friends and private uncheck the switch directly instead of calling
                // updateRecommendSwitch; the ll_allow_recommend branch then answers taps with a
                // toast instead of toggling.
                val recommendSwitch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
                recommendSwitch.setChecked(false)
            }
            R.id.item_private -> {
                selectedPermission = 1
                val recommendSwitch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
                recommendSwitch.setChecked(false)
            }
            R.id.item_exclude -> {
                // With nobody chosen yet, the tap only opens the selector, and the permission
                // changes on return in loadSelectedUsers. With users chosen, the first tap selects
                // 3, and a tap while already at 3 reopens the selector.
                if (CollectionUtils2.isEmpty(selectedUsers)) {
                    openExcludeSelector()
                } else {
                    if (selectedPermission == 3) {
                        openExcludeSelector()
                    }
                    updateRecommendSwitch()
                    selectedPermission = 3
                }
            }
            R.id.ll_allow_recommend -> {
                if (selectedPermission == 2) {
                    ToastBuilder.makeToast(context, getString(R.string.recommend_unavailable_friends)).show()
                } else if (selectedPermission == 1) {
                    ToastBuilder.makeToast(context, getString(R.string.recommend_unavailable_private)).show()
                } else {
                    // Under the lock, a tap on an unchecked switch asks for confirmation and
                    // RecommendSwitchConfirmListener handles the positive button. The early return
                    // skips the toggle and the final updateSettingItems, which is why that update
                    // is called before returning.
                    if (recommendLock) {
                        val recommendSwitch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
                        if (!recommendSwitch.checked) {
                            // recommendation is locked: ask before turning it on
                            val dialog = DmtDialog.LoadingViewCreator(context)
                                    .setMessage(R.string.recommend_lock_message)
                                    .setNegativeButton(R.string.recommend_lock_cancel, DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                                    .setPositiveButton(R.string.recommend_lock_confirm, RecommendSwitchConfirmListener(this))
                                    .create()
                            dialog.show()
                            updateSettingItems()
                            return
                        }
                    }
                    // Otherwise each tap on the row flips the switch.
                    val recommendSwitch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
                    recommendSwitch.setChecked(!recommendSwitch.checked)
                }
            }
            R.id.iv_help -> {
                val dialog = DmtDialog.LoadingViewCreator(context)
                        .setMessage(R.string.permission_help_message)
                        .setPositiveButton(R.string.got_it, DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                        .create()
                dialog.show()
            }
            R.id.tv_confirm -> {
                // In submit mode with the switch checked, the view model is asked to shield with 0
                // before the callback runs.
                if (submitMode && (findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch).checked) {
                    viewModel.shield(0)
                }
                // With the experiment off, the switch is hidden and recommending is always
                // reported as allowed (0).
                val isAllow = if (PublishRecommendExperiment.isEnable()) (findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch).checked else true
                listener?.invoke(selectedPermission, selectedUsers, if (isAllow) 0 else 1)
                // Outside submit mode, the sheet closes right after the callback.
                if (!submitMode) {
                    dismiss()
                }
            }
        }
        // This runs after every branch except the locked-confirmation return, keeping the row
        // checks in line with selectedPermission.
        updateSettingItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PublishPermissionDialogTheme)

        // A later answer from loadExcludedUsers overrides the starting permission. An empty or
        // null list gives 2 and clears the selection, while a non-empty list gives 3 with those
        // users.
        viewModel.usersLiveData.observe(this, Observer<List<User>> { users ->
            if (users == null || users.isEmpty()) {
                selectedUsers.clear()
                originalPermission = 2
                selectedPermission = originalPermission
            } else {
                selectedUsers.clear()
                if (submitMode) {
                    selectedUsers.addAll(users)
                } else {
                    selectedUsers.addAll(users)
                    // Outside submit mode, fetched users also become the initial exclude list.
                    excludedUsers.addAll(selectedUsers)
                }
                originalPermission = 3
                selectedPermission = originalPermission
            }
            updateSettingItems()
        })
        // The server's answer to shield(): the recommend setting follows the switch and the sheet closes.
        viewModel.permittedLiveData.observe(this, RecommendSwitchObserver(this))

        // The arguments set the starting permission, copy the passed-in users into both lists, and
        // give allowRecommend for the switch's first state.
        val args = arguments
        if (args != null) {
            originalPermission = args.getInt("extra.PERMISSION")
            selectedPermission = originalPermission
            val ouses = args.getSerializable("extra_exclude_user_list") as? List<*>
            ouses?.forEach {
                if (it is User) {
                    excludedUsers.add(it)
                }
            }
            selectedUsers.addAll(excludedUsers)
            allowRecommend = args.getInt("extra_allow_recommend")
            initialAllowRecommend = allowRecommend
        }

        // no exclude list was passed in: fetch it
        if (CollectionUtils2.isEmpty(excludedUsers)) {
            if (enterFrom == 0 || enterFrom == 2) {
                viewModel.loadExcludedUsers(if (enterFrom == 2 && originalPermission == 3) awemeId else null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_publish_permission, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps a new view hierarchy from receiving views of the old one.
        viewCache?.clear()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // The flag lets onStop keep the exit animation when the sheet is actually closing.
        dismissed = true
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The animation style is applied 50 ms after start; with no view, nothing is scheduled.
        getView()?.postDelayed({ dialog?.window?.setWindowAnimations(R.style.PublishPermissionDialogAnimation) }, 50)
    }

    override fun onStop() {
        if (!dismissed) {
            // A stop without a dismissal, such as when the selector activity covers the sheet,
            // clears the window animations, and onStart sets them again.
            dialog?.window?.setWindowAnimations(0)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init views' states
        val publicItem = findItemView(R.id.item_public) as NewPermissionSettingItem
        // Each row is bound to its permission number: public 0, friends 2, private 1, exclude 3.
        publicItem.bindPermission(0)
        val friendsItem = findItemView(R.id.item_friends) as NewPermissionSettingItem
        friendsItem.bindPermission(2)
        val privateItem = findItemView(R.id.item_private) as NewPermissionSettingItem
        privateItem.bindPermission(1)
        val excludedItem = findItemView(R.id.item_exclude) as NewPermissionSettingItem
        excludedItem.bindPermission(3, UserDisplayUtils.formatUserNames(selectedUsers.size, selectedUsers))

        // Only the row for the starting permission is checked; a value outside 0 to 3 checks none.
        when (selectedPermission) {
            0 -> {
                val selItem = findItemView(R.id.item_public) as NewPermissionSettingItem
                selItem.setItemChecked(true)
            }
            1 -> {
                val selItem = findItemView(R.id.item_private) as NewPermissionSettingItem
                selItem.setItemChecked(true)
            }
            2 -> {
                val selItem = findItemView(R.id.item_friends) as NewPermissionSettingItem
                selItem.setItemChecked(true)
            }
            3 -> {
                val selItem = findItemView(R.id.item_exclude) as NewPermissionSettingItem
                selItem.setItemChecked(true, UserDisplayUtils.formatUserNames(selectedUsers.size, selectedUsers))
            }
        }

        if (PublishRecommendExperiment.isEnable()) {
            val recommendSwitch = findItemView(R.id.ll_allow_recommend) as ConstraintLayout
            recommendSwitch.visibility = View.VISIBLE
            findItemView(R.id.line_bottom_1)?.visibility = View.VISIBLE
            findItemView(R.id.line_bottom_2)?.visibility = View.VISIBLE
            val switch = findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch
            switch.setEnableTouch(false)
            // The switch starts checked only with no lock, public or exclude permission, and
            // allowRecommend 0. For example, permission 3, allowRecommend 0 and no lock give
            // checked.
            switch.setChecked(!recommendLock && selectedPermission != 2 && selectedPermission != 1 && allowRecommend == 0)
        } else {
            val recommendSwitch = findItemView(R.id.ll_allow_recommend) as ConstraintLayout
            recommendSwitch.visibility = View.GONE
            findItemView(R.id.line_bottom_1)?.visibility = View.GONE
            findItemView(R.id.line_bottom_2)?.visibility = View.GONE
        }

        // add listeners
        publicItem.setOnClickListener(this)
        friendsItem.setOnClickListener(this)
        privateItem.setOnClickListener(this)
        excludedItem.setOnClickListener(this)
        (findItemView(R.id.ll_allow_recommend) as ConstraintLayout).setOnClickListener(this)
        (findItemView(R.id.switch_allow_recommend) as DmtSettingSwitch).setOnClickListener(this)
        (findItemView(R.id.iv_help) as AutoRTLImageView).setOnClickListener(this)
        (findItemView(R.id.tv_confirm) as DmtTextView).setOnClickListener(this)
        // The edit icon opens the selector whatever the current permission, without going through
        // onClick or its debounce.
        excludedItem.setOnEditIconClickListener { openExcludeSelector() }
    }
}
