/*
 * Places a cut-video display view inside a drag container and links it both ways with the crop
 * view model. Touch positions reported by the drag view are passed to updateTouchPosition, and
 * each displayWindow rectangle from the model's state is applied back to the drag view. The drag
 * view and the view model are both created lazily, so onInit is where they are first built:
 * super.onInit() runs first, then the video view is set up, then the subscription is made. When
 * the external service, its cutVideoService or the returned view is null, displayVideoView stays
 * null and only the subscription is set up.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.profile.cover.ui.VideoCoverDragView
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropViewModel
import com.ss.android.ugc.aweme.services.cutvideo.DisplayVideoView

class CropVideoDisplayWidget : JediBaseWidget() {
    companion object {

        /**
         * Every method in this class checks PatchProxy.isSupport with this field and its own
         * numeric id. When that check is true, the call goes to PatchProxy.accessDispatch and the
         * method's own body does not run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId() = 2131694016

    /**
     * Found by id in contentView on first access and then kept by lazy, so later reads return the
     * same view.
     */
    val dragView: VideoCoverDragView by lazy {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156039)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156039) as VideoCoverDragView
        } else {
            contentView.findViewById<VideoCoverDragView>(2131167617)
        }
    }

    /**
     * Resolution order: a Fragment host tries itself, then each parentFragment in turn, then its
     * activity; a FragmentActivity host is asked directly. Any other host type throws
     * IllegalStateException. The provider key is the class name, so every lookup against the same
     * owner returns one shared instance.
     */
    val viewModel: ProfileCoverCropViewModel by lazy {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156034)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156034) as ProfileCoverCropViewModel
        } else host.run {
            if (this is Fragment) {
                run {
                    val viewModelClass = ProfileCoverCropViewModel::class.java
                    val vmClassName = viewModelClass.name
                    var viewModel: ProfileCoverCropViewModel? = null
                    // Walk up the parent fragments until one can provide the view model
                    var targetFragment: Fragment? = this
                    while (targetFragment != null) {
                        try {
                            // A lookup that throws ao is caught, and the walk moves on to
                            // parentFragment. The break stops at the first fragment that yields a
                            // model.
                            viewModel = ViewModelProviders
                                    .of(targetFragment, d.a())
                                    .get(vmClassName, viewModelClass)
                            break
                        } catch (e: ao) {
                            targetFragment = targetFragment.parentFragment
                            continue
                        }

                    }
                    // Reached only when no fragment up the chain produced a model. requireActivity
                    // throws if the fragment is not attached, so this getter needs an attached
                    // host.
                    if (viewModel == null) {
                        viewModel = ViewModelProviders
                                .of(requireActivity(), d.a())
                                .get(vmClassName, viewModelClass)
                    }
                    viewModel
                }
            } else if (this is FragmentActivity) {
                run {
                    val viewModelClass = ProfileCoverCropViewModel::class.java
                    ViewModelProviders
                            .of(this, d.a())
                            .get(viewModelClass.name, viewModelClass)
                }
            } else {
                throw IllegalStateException()
            }
        }
    }

    /**
     * Holds the view obtained in onInit. It stays null if any step of the service chain returns
     * null.
     */
    var displayVideoView: DisplayVideoView? = null

    override fun onInit() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156043)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156043)
            return
        }
        super.onInit()
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 156040)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 156040)
        } else {
            // A null rootView skips the whole video setup, but the displayWindow subscription
            // below still happens.
            rootView?.let { rootView ->
                val videoView = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false)
                        ?.cutVideoService
                        ?.getDisplayVideoView(rootView.context)
                // apply runs only for a non-null view and returns that view, so displayVideoView
                // becomes the same object as videoView. removeAllViews runs before setContentView,
                // so the drag view ends up holding just this one content view.
                displayVideoView = videoView?.apply {
                    dragView
                            .removeAllViews()
                    dragView
                            .setContentView(this as View)

                    // Each position reported by the drag view is forwarded unchanged to the view
                    // model.
                    dragView
                            .setTouchListener { pos ->
                                if (PatchProxy.isSupport(arrayOf(pos), this, changeQuickRedirect, false, 156035)) {
                                    PatchProxy.accessDispatch(arrayOf(pos), this, changeQuickRedirect, false, 156035)
                                    return@setTouchListener
                                }
                                viewModel
                                        .updateTouchPosition(pos)
                            }
                }
            }
        }

        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156044)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156044)
            return
        }
        // Fires for each displayWindow value. A null window is skipped by ?.run, so the drag view
        // keeps the last non-null rectangle it received.
        viewModel.selectSubscribe({ it.displayWindow }, {
            if (PatchProxy.isSupport(arrayOf(this, it), this, changeQuickRedirect, false, 156038)) {
                PatchProxy.accessDispatch(arrayOf(this, it), this, changeQuickRedirect, false, 156038)
                return@selectSubscribe
            }
            it?.run {
                dragView
                        .setDisplayWindowRect(this)
            }
        })
    }
}
