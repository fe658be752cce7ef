/*
 * Shows a bottom-sheet dialog asking the current user to open privacy settings, with their avatar
 * and server-set title, subtitle and button text. onCreate sets a no-animation style and requests
 * user config, and onCreateDialog makes the dialog non-cancelable, full-width and bottom-anchored.
 * onCreateDialog also routes the back key and outside taps to dismiss. onStart makes a swipe to
 * hidden dismiss the sheet and sets the real window animation after 50 ms, while onStop strips the
 * animation unless the user canceled. The close button, privacy button, back key, outside tap and
 * hidden state all call dismiss, which collapses the sheet first. Each view creation adds one to a
 * per-user show counter and logs a show event.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.router.SmartRouter
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.keva.Keva
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.ui.AvatarImageView
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatActiveDialogSetting
import com.ss.android.ugc.aweme.im.sdk.utils.ActiveStatusApi
import com.ss.android.ugc.aweme.im.sdk.utils.AppUtil

class UserActivePrivacyHintDialogFragment : BottomSheetDialogFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set true in onViewCreated and reset to false in onDestroyView.
     */
    private var isViewCreated = false

    // 用户是否 cancel 了浮窗
    private var isCanceled = false

    /**
     * Filled by getBottomSheetBehavior on its first successful lookup and reused after that.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Read once, on first access; it is the empty string when there are no arguments or no
     * "enter_from" key.
     */
    private val enterFrom: String by lazy {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124309)
        if (result.isSupported) {
            result.result as String
        } else arguments?.getString("enter_from") ?: ""
    }

    /**
     * Maps a view id to its found view; created on first lookup and emptied by clearCache when the
     * view is destroyed.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 124335)
        if (result.isSupported) {
            return result.result as View?
        }
        // Creates the map lazily on the first call.
        val viewCache = viewCache ?: HashMap<Int, View?>().also { this.viewCache = it }
        // Only non-null finds are stored, so an id missing from the current view is looked up
        // again on the next call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * 获取 BottomSheetBehavior 实例
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124322)
        if (result.isSupported) {
            return result.result as BottomSheetBehavior<View>?
        }
        // The fragment view sits in the sheet container, whose CoordinatorLayout.LayoutParams
        // carry the BottomSheetBehavior; this returns null before the view exists or if that chain
        // does not match, and only a found behavior is cached.
        return bottomSheetBehavior ?: view?.parent
            .let { parent -> parent as? View }
            ?.let { parentView ->
                val layoutParams = parentView.layoutParams as? CoordinatorLayout.LayoutParams
                layoutParams?.behavior as? BottomSheetBehavior<View>
            }?.also { bottomSheetBehavior = it }
    }

    /**
     * 手动 dismiss
     */
    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124327).isSupported) {
            return
        }
        // 先折叠，然后再消失
        getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_COLLAPSED
        // super.dismiss throws IllegalStateException once the host state is saved, so that case
        // falls back to dismissing with state loss.
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * 用户 cancel 浮窗，此时不应该执行取消 dismiss 动画
     */
    override fun onCancel(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect, false, 124321).isSupported) {
            return
        }
        // Read by onStop to decide whether to keep the exit animation.
        isCanceled = true
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 124318).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The window starts with no animation; the shared dialog animation is applied later from
        // onStart.
        setStyle(STYLE_NO_TITLE, R.style.makeSDK_NoAnimationDialogStyle)
        // Called on every fragment creation, before any view exists.
        ActiveStatusApi.fetchUserConfig()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val result = PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 124336)
        if (result.isSupported) {
            return result.result as Dialog
        }
        return super.onCreateDialog(savedInstanceState).apply {
            // With cancel disabled, back and outside taps do nothing by default and are handled by
            // the listeners below, both ending in dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // onShow 回调
            setOnShowListener {
                // Once the dialog is shown, the fragment view is inside the sheet hierarchy, so
                // setupTouchNotNow can walk up to touch_outside.
                if (!PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 124310).isSupported) {
                    // 点击外部区域关闭
                    setupTouchNotNow()
                }
            }
            // 返回键关闭
            setOnKeyListener { dialogInterface, keyCode, event ->
                val keyResult = PatchProxy.proxy(
                    arrayOf(dialogInterface, keyCode, event), this, changeQuickRedirect, false, 124311
                )
                if (keyResult.isSupported) {
                    return@setOnKeyListener keyResult.result as Boolean
                }

                // Back is consumed on both down and up, but dismiss runs only on up, so one press
                // dismisses once; other keys return false and get default handling.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    //点击返回关闭
                    if (event.action == KeyEvent.ACTION_UP) {
                        this@UserActivePrivacyHintDialogFragment.dismiss()
                    }
                    return@setOnKeyListener true
                }

                return@setOnKeyListener false
            }
            // Full width and content height, pinned to the bottom of the screen.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            makeStatusBarTransparent(window)
        }
    }

    private fun makeStatusBarTransparent(window: Window?) {
        if (PatchProxy.proxy(arrayOf(window), this, changeQuickRedirect, false, 124333).isSupported) {
            return
        }
        // No window means nothing to style.
        if (window == null) {
            return
        }
        // API 21 and up: drop the translucent flags and draw a transparent status bar background;
        // API 19–20 only set translucent status; older versions are left as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //21
            window.run {
                clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = Color.TRANSPARENT
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19
            window.run {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 124326
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // attachToRoot is false because the dialog fragment adds the view to its dialog itself.
        return inflater.inflate(
            R.layout.im_fragment_user_active_privacy_hint,
            container,
            false
        )
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124338).isSupported) {
            return
        }
        super.onDestroyView()
        // The flag and cached views belong to the destroyed view, so they are reset and the next
        // view is looked up fresh.
        isViewCreated = false
        clearCache()
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124320).isSupported) {
            return
        }
        super.onStart()
        // 监听 BottomSheet 状态，滑动隐藏时关闭
        setupBottomSheetCallback()
        // 背景透明
        view?.parent?.let { it as? View }?.setBackgroundColor(Color.TRANSPARENT)
        // 延迟 50ms 设置窗口动画
        view?.postDelayed({
            // Because it runs 50 ms after onStart, the show itself keeps the no-animation style
            // from onCreate; the dialog may already be gone, hence the null-safe chain.
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124313).isSupported) {
                dialog?.window?.setWindowAnimations(R.style.makeSDK_CommonAlertDialogStyle)
            }
        }, 50L)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124316).isSupported) {
            return
        }
        // A stop that was not a user cancel removes the window animation so the dialog vanishes
        // without an exit animation; any exception while doing so is ignored.
        if (!isCanceled) {
            // 不是用户 cancel 浮窗时，移除 dialog 的窗口动画
            try {
                dialog?.window?.setWindowAnimations(0)
            } catch (_e: Exception) {
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                124324
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The block below is a separately patchable UI setup step; the counter and event further
        // down run even if it is skipped.
        isViewCreated = true
        // UI 设置
        if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 124330).isSupported) {
            getBottomSheetBehavior()?.let {
                // Dragging down then goes straight to STATE_HIDDEN instead of collapsing, which
                // BottomSheetStateCallback turns into dismiss.
                it.skipCollapsed = true
            }
            // 头像
            (findCachedView(R.id.im_user_avatar) as AvatarImageView?).let {
                // The cast is nullable, so a missing avatar view is passed on as null rather than
                // failing here.
                RemoteImageLoader.bindImage(it, AppUtil.getCurrentUser().avatarLarger)
            }
            // 标题
            ChatActiveDialogSetting.title?.let { title ->
                if (title.isNotEmpty()) {
                    (findCachedView(R.id.title) as DmtTextView).text = title
                }
            }
            // 副标题
            ChatActiveDialogSetting.subTitle?.let { subTitle ->
                if (subTitle.isNotEmpty()) {
                    (findCachedView(R.id.content) as DmtTextView).text = subTitle
                }
            }
            // 按钮文字
            ChatActiveDialogSetting.button?.let { button ->
                if (button.isNotEmpty()) {
                    (findCachedView(R.id.action) as DmtTextView).text = button
                }
            }
            // 跳转隐私设置按钮
            (findCachedView(R.id.action) as DmtTextView).setOnClickListener(
                PrivacySettingClickListener(this)
            )
            // 关闭按钮
            (findCachedView(R.id.im_not_now_text) as ImageView).apply {
                setOnClickListener(CloseClickListener(this@UserActivePrivacyHintDialogFragment))
            }
        }

        //展示次数 +1
        AppUtil.getCurrentUserId()?.toString()?.let { uid ->
            Keva.getRepo("USER_ACTIVE_PRIVACY_HINT").apply {
                storeInt(uid, getInt(uid, 0) + 1)
            }
        }

        // 埋点：弹窗展示
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124337).isSupported) {
            return
        }
        EventLogger.onEventV3(
            "online_status_privacy_window_show"
        )
    }

    /**
     * 关闭按钮点击
     */
    private class CloseClickListener(
        private val fragment: UserActivePrivacyHintDialogFragment
    ) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Records the click with ClickAgent, then closes through the fragment's dismiss.
         */
        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 124308).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            fragment.dismiss()
        }
    }

    /**
     * 跳转到隐私设置页
     */
    private class PrivacySettingClickListener(
        private val fragment: UserActivePrivacyHintDialogFragment
    ) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 124307).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // This guard uses the fragment's patch slot; when patched, navigation, the click event
            // and dismiss are all skipped.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), fragment, UserActivePrivacyHintDialogFragment.changeQuickRedirect, false, 124323
                ).isSupported
            ) {
                return
            }
            // The settings route is opened with the fragment's context before the click event is
            // logged and the sheet is dismissed.
            SmartRouter.buildRoute(fragment.context, "aweme://privacy/setting").open()
            //埋点：点击按钮
            if (!PatchProxy.proxy(
                    arrayOf<Any?>(), fragment, UserActivePrivacyHintDialogFragment.changeQuickRedirect, false, 124328
                ).isSupported
            ) {
                EventLogger.onEventV3(
                    "online_status_privacy_window_click"
                )
            }
            fragment.dismiss()
        }
    }

    /**
     * 滑动隐藏时 dismiss
     */
    private class BottomSheetStateCallback(
        private val fragment: UserActivePrivacyHintDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Only the patch guard runs; slide progress is ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (PatchProxy.proxy(
                    arrayOf(bottomSheet, slideOffset),
                    this,
                    changeQuickRedirect,
                    false,
                    124314
                ).isSupported
            ) {
                return
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (PatchProxy.proxy(
                    arrayOf(bottomSheet, newState),
                    this,
                    changeQuickRedirect,
                    false,
                    124315
                ).isSupported
            ) {
                return
            }
            // Only STATE_HIDDEN acts; because skipCollapsed is set in onViewCreated, a drag down
            // ends here.
            when (newState) {
                // 下滑关闭
                BottomSheetBehavior.STATE_HIDDEN -> fragment.dismiss()
            }
        }
    }

    private fun setupBottomSheetCallback() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124332).isSupported) {
            return
        }
        // Runs on each onStart; setBottomSheetCallback replaces any earlier callback, so one
        // instance stays active.
        getBottomSheetBehavior()?.setBottomSheetCallback(BottomSheetStateCallback(this))
    }

    private fun setupTouchNotNow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124319).isSupported) {
            return
        }
        // Walks up from the fragment view two parents to the sheet's container and attaches
        // dismiss to touch_outside; if any step is missing, nothing is attached.
        view?.parent?.let { it as? View }
            ?.parent?.let { it as? View }
            ?.findViewById<View>(R.id.touch_outside)
            ?.also {
                // 外部区域点击
                it.setOnClickListener(DismissClickListener(this))
            }
    }

    private class DismissClickListener(
        private val fragment: UserActivePrivacyHintDialogFragment
    ) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View?) {
            if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 124312).isSupported) {
                return
            }
            ClickAgent.onClick(v)
            // Records the outside tap with ClickAgent, then dismisses, which collapses the sheet
            // first.
            fragment.dismiss()
        }
    }

    private fun clearCache() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 124317).isSupported) {
            // Called from onDestroyView so no view from a destroyed hierarchy is returned later.
            viewCache?.clear()
        }
    }
}
