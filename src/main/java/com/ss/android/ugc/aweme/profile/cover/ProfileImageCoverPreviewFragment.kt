/*
 * Shows a preview of a profile image cover. It copies the cover from the fragment arguments into
 * the shared view model, loads an image display widget into the preview container, and subscribes
 * to the view model's download-start and image-cover properties. Each override first asks
 * PatchProxy whether a patch handles the call, returns early if so, and otherwise runs the parent
 * version first.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.cover.widget.ImagePreviewDisplayWidget

class ProfileImageCoverPreviewFragment : ProfileCoverPreviewFragment() {

    companion object {
        var changeQuickRedirect6: ChangeQuickRedirect? = null
    }

    override fun readArguments() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect6, false, 155738).isSupported) return

        super.readArguments()

        // The cast assumes the "key_image_cover" argument is a UrlModel. A missing key leaves the
        // view model's cover unchanged.
        arguments?.getSerializable("key_image_cover")?.let {
            viewModel.setImageCover(it as UrlModel)
        }

    }

    override fun setupWidgets() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect6, false, 155735).isSupported) return

        super.setupWidgets()

        widgetManager?.load(R.id.preview_container, ImagePreviewDisplayWidget())
    }

    public override fun onPreInit() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect6, false, 155740).isSupported) return

        super.onPreInit()
        selectSubscribe(viewModel, StartDownloadPropertyReference, ImageCoverPropertyReference, subscriber = ImageCoverSubscriber(this))

    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect6, false, 155741).isSupported) return
        super.onDestroyView()
    }
}
