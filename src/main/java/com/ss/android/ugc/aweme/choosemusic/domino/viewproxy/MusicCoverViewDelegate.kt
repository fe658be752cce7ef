package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.domino.proxy.ViewHolder
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** The holder domino keeps in a music cover's view-holder tag; MusicModelBinder posts the music's updates through it. */
class MusicCoverViewDelegate : ViewHolder<View>() {

    /** Shows [music]'s cover in the delegate's view; a music without cover clears it. */
    class MusicModelUpdateTask(private val delegate: MusicCoverViewDelegate, private val music: MusicModel) : Runnable {
        override fun run() {
            val view = delegate.view as SmartImageView
            val urls = music.coverThumb?.urlList
            if (urls.isNullOrEmpty()) view.controller = null else view.display(ImageLoader.loadModel(urls))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
