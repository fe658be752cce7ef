package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.domino.proxy.ViewHolder
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

/** The holder domino keeps in a remote image's view-holder tag: loads a url model into the view. */
class RemoteImageViewDelegate : ViewHolder<View>(), (UrlModel?) -> Unit {
    override fun invoke(url: UrlModel?) = (view as RemoteImageView).bindUrlModel(url)
}
