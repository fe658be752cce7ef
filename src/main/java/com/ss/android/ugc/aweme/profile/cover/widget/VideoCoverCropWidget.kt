/*
 * Runs the video cover crop flow. On setup it gets a shared ProfileCoverCropViewModel and asks an
 * external service for a cut-video view. Whenever the state carries a non-empty local path, it
 * sets that view up to write into a crop file and shows it in the container. A second subscription
 * reacts to status codes: 2 restores the crop view, 3 starts compiling and 5 uploads the result.
 * The compile and upload callbacks write their outcome back as a status plus loading, cover URI
 * and size, so the view model's state is the channel every step uses to hand off to the next.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ao
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel
import com.ss.android.ugc.aweme.profile.util.HeadUtils
import com.ss.android.ugc.aweme.services.cutvideo.CutVideoView
import com.ss.android.ugc.aweme.services.cutvideo.DisplayVideoView
import com.ss.android.ugc.aweme.services.cutvideo.ICutVideoListener
import com.ss.android.ugc.aweme.ttuploader.model.MediaInfo
import com.ss.android.ugc.aweme.ttuploader.uploader.MediaUploader
import com.ss.android.ugc.aweme.ttuploader.uploader.UploadCallback

class VideoCoverCropWidget : JediBaseWidget() {
    override fun c(): Int = 2131694018

    // 从宿主 Fragment（逐级向上）或 Activity 获取共享的 ViewModel
    private val viewModel: ProfileCoverCropViewModel by lazy {
        val host = n()
        // The key is the class name, so every scope in the lookup below asks for the same entry.
        val key = ProfileCoverCropViewModel::class.java.name
        when (host) {
            is Fragment -> {
                var fragment: Fragment? = host
                var found: ProfileCoverCropViewModel? = null
                // Each lookup that throws ao moves one step up to the parent fragment. The loop
                // ends on the first success, or when the chain runs out and found stays null.
                while (fragment != null) {
                    try {
                        found = ViewModelProviders.of(fragment, com.bytedance.jedi.arch.d.a())
                            .get(key, ProfileCoverCropViewModel::class.java)
                        break
                    } catch (exception: ao) {
                        fragment = fragment.parentFragment
                    }
                }
                // If no fragment in the chain yielded the model, the host's activity scope is used
                // instead.
                found ?: ViewModelProviders.of(host.requireActivity(), com.bytedance.jedi.arch.d.a())
                    .get(key, ProfileCoverCropViewModel::class.java)
            }
            is FragmentActivity -> ViewModelProviders.of(host, com.bytedance.jedi.arch.d.a())
                .get(key, ProfileCoverCropViewModel::class.java)
            else -> throw IllegalStateException()
        }
    }

    private val container: ViewGroup by lazy { b().findViewById<ViewGroup>(2131177348) }

    /**
     * Null until d() runs and the service returns a view. Every use goes through ?., so a status
     * that arrives earlier does nothing.
     */
    private var cutVideoView: CutVideoView? = null
    /**
     * Attached only when a new local path arrives, so a view set afterwards waits for the next
     * path.
     */
    var displayVideoView: DisplayVideoView? = null

    /**
     * Holds the crop file path from the latest init; uploadCoverImage uploads whatever it holds.
     */
    private var coverPath: String? = null

    override fun d() {
        super.d()
        //初始化视频裁剪
        e_3?.let { container ->
            cutVideoView = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)?.cutVideoService?.getCutVideoView(
                container.context
            )?.apply {
                a(viewModel) { state: ProfileCoverCropState ->
                    if (!TextUtils.isEmpty(state.localPath)) {
                        // If the crop file yields no path, this state change is skipped and
                        // nothing is initialized or shown.
                        val cropPath = HeadUtils.getProfileVideoCoverCropFile().absolutePath ?: return@a
                        init(
                            state.localPath,
                            cropPath,
                            1000L,
                            15000L
                        )
                        coverPath = cropPath
                        displayVideoView?.let {
                            attachDisplayView(
                                it
                            )
                        }
                        // Clearing the container first means it holds a single crop view, even
                        // after several paths arrive.
                        this@VideoCoverCropWidget.container.removeAllViews()
                        this@VideoCoverCropWidget.container.addView(this as View)
                        setListener(object : ICutVideoListener {
                            override fun onStart() {

                            }

                            override fun onCompileProgress(progress: Float) {

                            }

                            override fun onCompileError(
                                type: Int,
                                code: Int,
                                progress: Float,
                                msg: String?
                            ) {
                                // Loading is hidden here on failure. On success it stays visible,
                                // because status 5 turns straight into an upload.
                                viewModel.setShowLoading(false)
                                // 裁剪失败
                                viewModel.setStatus(4)
                            }

                            override fun onCompileDone() {
                                // 裁剪成功
                                viewModel.setStatus(5)
                            }

                        })
                    }
                }
            }
        }
        //监听状态
        a(viewModel, ProfileCoverCropState::status) {
            when (it) {
                // 退出：恢复裁剪视图
                2 -> {
                    cutVideoView?.restore()
                    // Resetting to 0 marks the command as handled and leaves the state idle.
                    viewModel.setStatus(0)
                }
                // 应用：开始合成
                3 -> {
                    viewModel.setShowLoading(true)
                    // Compiling runs asynchronously: its result arrives later through
                    // onCompileError or onCompileDone.
                    cutVideoView?.compile()
                    viewModel.setStatus(0)
                }
                // 裁剪成功：上传
                5 -> {
                    viewModel.setShowLoading(true)
                    uploadCoverImage()
                }
            }
        }
    }

    companion object


    /**
     * 上传视频封面
     */
    private fun uploadCoverImage() {
        // Uploads the file at coverPath. The outcome comes back through the callback below.
        MediaUploader.upload(coverPath, 56, object : UploadCallback {
            override fun onUploadFailed(error: String?) {
                viewModel.setShowLoading(false)
                // 上传失败
                viewModel.setStatus(6)
            }

            override fun onUploadSuccess(poster: String?, coverInfo: MediaInfo?) {
                viewModel.setStatus(0)
                viewModel.setStuidoCoverUri(poster)
                // A missing value becomes 0; for example, a null coverInfo yields the pair 0 to 0.
                viewModel.setSize((coverInfo?.width ?: 0) to (coverInfo?.height ?: 0))
            }
        }, false)
    }
}
