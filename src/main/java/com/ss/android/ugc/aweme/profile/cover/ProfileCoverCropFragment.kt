package com.ss.android.ugc.aweme.profile.cover

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.widget.WidgetManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.account.view.LoadingDialog
import com.ss.android.ugc.aweme.base.arch.JediBaseFragment
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel
import com.ss.android.ugc.aweme.profile.cover.widget.CropOperatorWidget
import com.ss.android.ugc.aweme.profile.presenter.UserPresenter
import com.ss.android.ugc.aweme.utils.DialogUtils

/**
 * The cover crop page: the cover (a picture or a video, key_cover_type) picked from the phone
 * (key_local_path) shown by the subclass's widgets, with the operators (cancel, save) below. Once
 * the cover is uploaded the user's cover is changed to it; the server's answer reaches [handleMsg].
 */
abstract class ProfileCoverCropFragment : JediBaseFragment(), WeakHandler.IHandler {
    var widgetManager: WidgetManager? = null

    val presenter: UserPresenter by lazy { UserPresenter(WeakHandler(this)) }

    /** The signed-in user, whose cover changes. */
    val userId: String?
        get() = AccountProxyService.userService().curUser?.uid

    private val viewModelLazy = lazy(ViewModelCreator(this, { ProfileCoverCropViewModel::class.java.name },
            ProfileCoverCropViewModel::class, { state, arguments ->
        (state as ProfileCoverCropState).copy(coverType = arguments?.getInt(KEY_COVER_TYPE) ?: 0,
                localPath = arguments?.getString(KEY_LOCAL_PATH))
    }))

    val viewModel: ProfileCoverCropViewModel
        get() = viewModelLazy.value as ProfileCoverCropViewModel

    /** Shown while the cover is cut and uploaded (showLoading), made on its first show. */
    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is made here, so the widgets find it when they look it up.
        viewModel.selectSubscribe(ProfileCoverCropState::currentState, subscriber = ActivityFinisher(this))
        viewModel.selectSubscribe(ProfileCoverCropState::coverType, ProfileCoverCropState::uploadResult,
                ProfileCoverCropState::videoCoverOffset, subscriber = CoverActionHandler(this))
        viewModel.selectSubscribe(ProfileCoverCropState::showLoading) { _, showLoading ->
            if (showLoading) {
                loadingDialog = loadingDialog ?: activity?.let { LoadingDialog(it) }
                DialogUtils.show(loadingDialog)
            } else {
                DialogUtils.dismiss(loadingDialog)
            }
        }
        setupWidgets()
    }

    open fun setupWidgets() {
        widgetManager = WidgetManager.from(this, view)
        widgetManager?.load(R.id.crop_operator_container, CropOperatorWidget(), false)
        addCropWidgets()
    }

    /** The widgets that show the cover being cropped, added by the page of each cover type. */
    open fun addCropWidgets() {
    }

    /** The size (width to height, px) the cover is shown at on the page. */
    open fun getCoverSize(): Pair<Int, Int> = Pair(view?.width ?: 0, view?.height ?: 0)

    /** The cover's height to its width, as the profile's header shows it: 216dp over the screen's width. */
    val scale: Float
        get() = UIUtils.dip2Px(context, COVER_HEIGHT_DP) / UIUtils.getScreenWidth(context)

    /** The size (width to height, px) the video is shown at: the cover's. */
    fun computeVideoSize(): Pair<Int, Int> = getCoverSize()

    /** The video cover's crop [offset] on the page, as an offset in the video itself. */
    open fun selectCropOffset(offset: Int): Int {
        val coverSize = getCoverSize()
        return withState(viewModel, CropOffsetCalculator(this, offset, coverSize.second, coverSize.first))
    }

    override fun handleMsg(msg: Message?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // DialogUtils leaves a finishing page's dialog up, so the page's own is dismissed here.
        loadingDialog?.dismiss()
    }

    companion object {
        const val KEY_COVER_TYPE = "key_cover_type"
        const val KEY_LOCAL_PATH = "key_local_path"
        private const val COVER_HEIGHT_DP = 216f
    }
}
