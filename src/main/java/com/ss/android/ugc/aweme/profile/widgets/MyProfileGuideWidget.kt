package com.ss.android.ugc.aweme.profile.widgets

import android.content.Intent
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.bytedance.jedi.arch.FactoryProvider
import com.bytedance.jedi.arch.JediView
import com.bytedance.jedi.arch.SingleConfig
import com.bytedance.jedi.arch.SubscribeConfig
import com.bytedance.jedi.arch.ViewModelFactories
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.discover.ui.NoticeView
import com.ss.android.ugc.aweme.profile.keys.ProfileKeys
import com.ss.android.ugc.aweme.profile.model.SafeInfoNoticeMsg
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.util.ProfileNoticeHelper
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideState
import com.ss.android.ugc.aweme.profile.viewmodel.MyProfileGuideViewModel
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileState
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.ss.android.ugc.vcd.VcdUtils
import kotlin.jvm.internal.Ref

/**
 * My profile page's guide and notice bar. The guide (fill in the profile, which opens the editor)
 * shows while the profile state asks for it and the user hasn't closed it. The bar shows, first,
 * the account's safety notice (fetched when the page shows), else the prompt to set a live
 * announcement for a live host who hasn't turned it on; once the user closed the bar (GONE) it
 * stays closed for the page. Below those, a user come from the partner app is asked, from the
 * server's guide, to link the accounts (a tap on the bar opens the account's vcd dialogs).
 */
class MyProfileGuideWidget : BaseMyProfileGuideWidget(), JediView, FactoryProvider<ViewModelProvider.Factory> {
    private var noticeBar: NoticeView? = null
    private val guideViewModel by lazy(ViewModelFactory(this, ViewModelKeyFactory(this, MyProfileGuideViewModel::class),
            MyProfileGuideViewModel::class, IdentityLambda.INSTANCE))
    private var safeNotice: SafeInfoNoticeMsg? = null
    private var noticeFetch: Disposable? = null

    override fun getLayoutId() = R.layout.profile_my_guide_widget

    private fun provider() = (owner() as? Fragment)?.let { ViewModelProvider(it) }
            ?: ViewModelProvider(hostActivity() as androidx.fragment.app.FragmentActivity)

    fun profileViewModel(): ProfileViewModel = provider().get(ProfileViewModel::class.java)

    fun guideViewModel(): MyProfileGuideViewModel = guideViewModel as MyProfileGuideViewModel

    /** The page's view models are made here when missing. */
    override fun provideFactory(): ViewModelProvider.Factory = ViewModelFactories.defaultFactory()

    override fun onViewCreated() {
        val content = contentView ?: return
        guideView = content.findViewById(R.id.profile_guide)
        guideView?.setOnClickListener(ProfileEditClickListener(this))
        content.findViewById<View>(R.id.profile_guide_close).setOnClickListener { guideViewModel().dismissGuide() }
        val bar = content.findViewById<NoticeView>(R.id.profile_notice_bar)
        noticeBar = bar
        profileViewModel().a(ProfileState::guideType, ProfileState::dataReady, ProfileState::isGuideTypeChanged,
                subscriber = GuideVisibilitySubscriber(this, bar))
        // Each new state decides the bar again: the guide's subscriber hides it on a change of the guide, and a reload
        // brings the same user (equal by uid), which a diffing subscription would drop.
        profileViewModel().a(ProfileState::user, SubscribeConfig<SingleConfig<User?>>().apply { diff(false) },
                subscriber = UserUpdateSubscriber(this, bar))
        profileViewModel().a(ProfileState::user, subscriber = LiveForenoticeUpdater(this, bar))
        guideViewModel().a(MyProfileGuideState::guideDismissed) { dismissed ->
            if (dismissed) setGuideVisibility(View.GONE, false)
        }
        guideViewModel().a(MyProfileGuideState::vcdGuideData) { guide ->
            if (guide != null) updateNoticeBar(bar, profileViewModel().state.user)
        }
        Task.callInBackground(YtToastFlagReader.INSTANCE).continueWith(ToastShowContinuation(this), Task.UI_THREAD_EXECUTOR)
    }

    override fun onResume() {
        noticeFetch?.dispose()
        noticeFetch = ProfileNoticeHelper.fetchNotice().observeOn(AndroidSchedulers.mainThread()).subscribe({ notices ->
            val bar = noticeBar ?: return@subscribe
            if (notices.isNotEmpty()) {
                safeNotice = notices[0]
                updateNoticeBar(bar, profileViewModel().state.user)
            }
        }, {})
        if (guideViewModel().state.vcdGuideData == null) {
            VcdUtils.showTips(VCD_GUIDE_SCENE) { guide -> guide?.let { guideViewModel().setVcdGuide(it) } }
        }
    }

    override fun onDestroy() {
        noticeFetch?.dispose()
    }

    /** The guide shows for a signed-in user who hasn't closed it. */
    fun canShowGuide(state: ProfileState): Boolean = state.user != null && !guideViewModel().state.guideDismissed

    fun setGuideVisibility(visibility: Int, animate: Boolean) {
        val view = guideView ?: return
        view.visibility = visibility
        if (animate && visibility == View.VISIBLE) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            view.startAnimation(AlphaAnimation(0f, 1f).apply {
                duration = 300
                setAnimationListener(AnimationEndListener(this@MyProfileGuideWidget))
            })
        }
    }

    /** The guide showed: the profile bubble counts as shown until the editor is opened from it. */
    fun handleStarGuideVisibility() {
        SharePrefCache.inst().isProfileBubbleShown.setCache(true)
    }

    /** Opens the live SDK's start-live screen, where the live announcement is set. */
    fun NoticeView.handleSetForenotice() {
        context.startActivity(Intent().setClassName(context, "com.bytedance.android.livesdk.StartLiveActivity"))
    }

    /** Shows the notice that [user]'s page calls for in [noticeBar], unless the user closed the bar. */
    fun updateNoticeBar(noticeBar: NoticeView, user: User?) {
        if (noticeBar.isClosed || user == null) {
            return
        }
        val notice = safeNotice
        if (notice != null) {
            noticeBar.setTitleText(notice.title)
            noticeBar.setOnInternalClickListener(NoticeActionListener(this, noticeBar, notice))
            noticeBar.titleTextView.setOnClickListener(SecondhandConfirmClickListener(this, noticeBar, notice))
            ProfileNoticeHelper.markShown(notice)
            noticeBar.show()
        } else if (user.liveAnchorInfo != null && !user.liveAnchorInfo.isGlobalSwitch
                && !Keva.getRepo("keva_repo_profile_component").getBoolean(ProfileKeys.liveForenoticeDismissedKey(), false)) {
            noticeBar.setTitleText(noticeBar.context.getString(R.string.profile_live_forenotice))
            noticeBar.setOnInternalClickListener(ForenoticeActionListener(this, noticeBar))
            noticeBar.titleTextView.setOnClickListener(null)
            noticeBar.titleTextView.isClickable = false
            noticeBar.setTag(R.id.profile_live_forenotice_tag, true)
            noticeBar.show()
        } else if (guideViewModel().state.vcdGuideData != null && noticeBar.visibility != View.VISIBLE) {
            showVcdAuth(noticeBar, user)
        }
    }

    /** The account-link bar: the account popup while the account isn't linked, else the relation one. */
    private fun showVcdAuth(noticeBar: NoticeView, user: User) {
        val state = guideViewModel().state
        val guide = state.vcdGuideData ?: return
        val accountAuth = user.awemeHotsoonAuth == 0
        val popup = (if (accountAuth) guide.accountPopup else guide.relationPopup) ?: return
        popup.dialogShowFrom = "profile"
        val base = if (accountAuth) VCD_ACCOUNT_BAR else VCD_RELATION_BAR
        val closeType = Ref.IntRef().apply { element = base + 2 }
        val confirmType = Ref.IntRef().apply { element = base + 1 }
        val withGuideData = Ref.BooleanRef().apply { element = state.hasGuideData }
        noticeBar.setTitleText(popup.barTitle)
        noticeBar.setOnInternalClickListener(VcdAuthListener(this, noticeBar, closeType, withGuideData, popup, state, confirmType))
        noticeBar.titleTextView.setOnClickListener(null)
        noticeBar.titleTextView.isClickable = false
        noticeBar.show()
    }

    companion object {
        /** The guide scene of my profile page. */
        const val VCD_GUIDE_SCENE = 1
        /** The bar's report codes: "profile" counts from 1000 (see AccountDialog); confirm is +1, close +2. */
        const val VCD_ACCOUNT_BAR = 1000
        const val VCD_RELATION_BAR = 1010
    }
}
