/*
 * Adds ad handling to the feed item view. bindParams first copies the shared fields through the
 * base class, then takes the ad controller from the same params. Promotion status is widened to
 * also count promotional music. isOwnMusicInLawCountry is a standalone check on any Aweme passed
 * in.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.ss.android.ugc.aweme.commercialize.feed.AdViewController
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

abstract class AwemeAdItemBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AwemeItemBaseView(context, attrs, defStyleAttr) {

    var mAdViewController: AdViewController? = null

    var mMusicTitleClick: View.OnClickListener = MusicTitleClickListener(this, context)

    final override fun bindParams(params: VideoItemParams?) {
        super.bindParams(params)
        // This runs even when params is null, so a null bind clears any earlier controller while
        // the base fields keep their old values.
        mAdViewController = params?.mAdViewController
    }

    // True when, in a law-critical country, the music is owned by the video's author
    fun isOwnMusicInLawCountry(aweme: Aweme?): Boolean {
        // Any failed guard returns false early, so music and author are non-null below. An empty
        // owner id is rejected rather than matched.
        val music =
            if (aweme != null && aweme.isLawCriticalCountry && aweme.music != null && aweme.author != null && !TextUtils.isEmpty(
                    aweme.music.ownerId
                )
            ) aweme.music else return false
        return TextUtils.equals(music.ownerId, aweme.author.uid)
    }

    /**
     * Final, so subclasses cannot narrow the rule; a null mAweme falls back to the base result
     * alone.
     */
    final override fun isPromotionAweme() =
        super.isPromotionAweme() || mAweme?.isWithPromotionalMusic == true

}
