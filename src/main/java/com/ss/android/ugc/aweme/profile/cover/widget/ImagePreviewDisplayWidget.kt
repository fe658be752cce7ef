/*
 * Shows the cover preview image held by the preview view model, and closes the host activity when
 * that image is tapped. onInit first registers this widget as the image's click listener, then
 * subscribes to previewImage so that each new value is bound into the image view through
 * RemoteImageLoader. The view model is found lazily by searching the host fragment, then its
 * parent fragments, then the activity. The image view is also found lazily, by R.id.image in
 * contentView.
 */
package com.ss.android.ugc.aweme.profile.cover.widget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.jedi.arch.ao
import com.bytedance.jedi.arch.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverPreviewViewModel

class ImagePreviewDisplayWidget : JediBaseWidget(), View.OnClickListener {

    /**
     * Same owner search as the crop widget: the host fragment, then each parentFragment, then the
     * activity; a FragmentActivity host is asked directly. Lookups are keyed by class name, so one
     * instance is shared per owner.
     */
    private val viewModel: ProfileCoverPreviewViewModel by lazy {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156045)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156045) as ProfileCoverPreviewViewModel
        } else host.run {
            if (this is Fragment) {
                run {
                    val viewModelClass = ProfileCoverPreviewViewModel::class.java
                    val vmClassName = viewModelClass.name
                    var viewModel: ProfileCoverPreviewViewModel? = null
                    // Walk up the parent fragments until one can provide the view model
                    var targetFragment: Fragment? = this
                    while (targetFragment != null) {
                        try {
                            // When the lookup throws ao, it is caught and the search climbs to the
                            // parent. The first success ends the loop.
                            viewModel = ViewModelProviders
                                    .of(targetFragment, d.a())
                                    .get(vmClassName, viewModelClass)
                            break
                        } catch (e: ao) {
                            targetFragment = targetFragment.parentFragment
                            continue
                        }

                    }
                    // Fallback when every fragment failed. requireActivity throws if the fragment
                    // is detached.
                    if (viewModel == null) {
                        viewModel = ViewModelProviders
                                .of(requireActivity(), d.a())
                                .get(vmClassName, viewModelClass)
                    }
                    viewModel
                }
            } else if (this is FragmentActivity) {
                run {
                    val viewModelClass = ProfileCoverPreviewViewModel::class.java
                    ViewModelProviders
                            .of(this, d.a())
                            .get(viewModelClass.name, viewModelClass)
                }
            } else {
                // Hosts that are neither a Fragment nor a FragmentActivity are rejected here.
                throw IllegalStateException()
            }
        }
    }

    companion object {

        /**
         * Every method here checks this field with its own id through PatchProxy.isSupport. When
         * the check is true, the call goes to accessDispatch instead of running the body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId() = 2131694017

    /**
     * Uses R.id.image, the same id onClick matches on, so the tap handling there applies to this
     * view.
     */
    val imageView: RemoteImageView by lazy {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156049)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156049) as RemoteImageView
        } else {
            contentView.findViewById<RemoteImageView>(R.id.image)
        }
    }

    override fun onInit() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156053)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156053)
            return
        }
        super.onInit()
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 156050)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 156050)
        } else {
            // Sends taps on the image to onClick below.
            imageView.setOnClickListener(this)
        }
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 156054)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 156054)
            return
        }
        // Called for each previewImage value, which is passed straight to bindImage with no check
        // or change here.
        viewModel.selectSubscribe({ it.previewImage }, { previewImage ->
            if (PatchProxy.isSupport(arrayOf(this, previewImage), this, changeQuickRedirect, false, 156048)) {
                PatchProxy.accessDispatch(arrayOf(this, previewImage), this, changeQuickRedirect, false, 156048)
                return@selectSubscribe
            }
            RemoteImageLoader.bindImage(imageView, previewImage)
        })
    }

    override fun onClick(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 156052)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 156052)
            return
        }
        // ClickAgent.onClick is called for every click before the id is checked, including clicks
        // that do nothing afterwards.
        ClickAgent.onClick(view)
        // A null view returns at once, and any id other than R.id.image falls through with no
        // action.
        when (view?.id ?: return) {
            R.id.image -> {
                // The accessibility announcement is made before finish, while the view is still
                // attached. finish closes the whole host activity, not just this widget.
                view.announceForAccessibility(hostActivity.resources.getString(2131559542))
                hostActivity.finish()
            }
        }
    }
}
