/*
 * Forwards a MusicModel to the MusicCoverViewDelegate stored in the view's tag. It posts a
 * MusicModelUpdateTask to the delegate's view, so the update runs later rather than during
 * binding.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicModelBinder : (SmartImageView, PropertyTuple1<MusicModel>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<MusicModel>) {
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62170).isSupported) return
        val v = list.value
        // The delegate must already be tagged under R.id.domino_view_holder. A missing or
        // differently typed tag makes this cast throw.
        val musicCoverViewDelegate = view.getTag(R.id.domino_view_holder) as MusicCoverViewDelegate
        // A redirect registered on MusicCoverViewDelegate can take over the update here. In that
        // case no task is posted.
        if (PatchProxy.proxy(
                arrayOf(v),
                musicCoverViewDelegate,
                MusicCoverViewDelegate.changeQuickRedirect,
                false,
                62108
            ).isSupported
        ) return
        musicCoverViewDelegate.view.post(
            MusicCoverViewDelegate.MusicModelUpdateTask(
                musicCoverViewDelegate,
                v
            )
        )
    }
}
