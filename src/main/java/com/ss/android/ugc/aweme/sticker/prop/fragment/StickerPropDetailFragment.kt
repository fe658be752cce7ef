/*
 * Views are found in onViewCreated. A StickerPropPresenter is then bound to this fragment and
 * asked for the detail. The StickerPropView methods update the name, status line and favourite
 * button. The sticker kept after a load is the object a tap flips and hands to
 * FavoriteContinuation. The presenter is unbound in onDestroyView.
 */
package com.ss.android.ugc.aweme.sticker.prop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import bolts.Task
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.model.Sticker
import com.ss.android.ugc.aweme.sticker.model.StickerDetailResponse
import com.ss.android.ugc.aweme.sticker.prop.detail.FavoriteContinuation
import com.ss.android.ugc.aweme.sticker.prop.detail.StickerPropPresenter
import com.ss.android.ugc.effectmanager.common.task.EffectException

/**
 * A sticker's page: its detail from the server (argument [STICKER_ID]; without one, sticker "0") and
 * the button that adds it to the account's favourites or takes it out. The button changes at once;
 * a failed save puts it back.
 */
class StickerPropDetailFragment : Fragment(), StickerPropView {
    private lateinit var presenter: StickerPropPresenter
    private lateinit var name: TextView
    private lateinit var favorite: TextView
    private lateinit var status: TextView
    /**
     * Null until a load returns a sticker, and null again after a load returns none. While it is
     * null, taps on the favourite button do nothing.
     */
    private var sticker: Sticker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sticker_prop_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        name = view.findViewById(R.id.sticker_prop_name)
        favorite = view.findViewById(R.id.sticker_prop_favorite)
        status = view.findViewById(R.id.sticker_prop_status)
        favorite.setOnClickListener { toggleFavorite() }
        // Bound before sendRequest is called, and unbound again in onDestroyView.
        presenter = StickerPropPresenter(null)
        presenter.bindView(this)
        presenter.sendRequest(arguments?.getString(STICKER_ID) ?: "0")
    }

    override fun onDestroyView() {
        presenter.unBindView()
        super.onDestroyView()
    }

    /**
     * The same Sticker instance is flipped, redrawn and passed to FavoriteContinuation, so later
     * callbacks see the changed flag.
     */
    private fun toggleFavorite() {
        val sticker = sticker ?: return
        sticker.isFavorite = !sticker.isFavorite
        showFavorite(sticker)
        Task.forResult(effectPlatform).continueWith(FavoriteContinuation(presenter, sticker))
    }

    private fun showFavorite(sticker: Sticker) {
        favorite.visibility = View.VISIBLE
        favorite.setText(if (sticker.isFavorite) R.string.sticker_prop_unfavorite else R.string.sticker_prop_favorite)
    }

    override fun onDetailLoaded(stickerDetailResponse: StickerDetailResponse) {
        // Only the first sticker of the answer is used. A null or empty list clears the kept
        // sticker and leaves the name and button as they were.
        val sticker = stickerDetailResponse.stickers?.firstOrNull()
        this.sticker = sticker
        if (sticker == null) {
            status.setText(R.string.sticker_prop_not_found)
            return
        }
        // When the effect platform has a stored favourite state under "default", it replaces the
        // server's is_favorite. A null result keeps the server's value.
        effectPlatform.getFavorite("default", sticker.id)?.let { sticker.isFavorite = it }
        // Clears a not-found, load-failed or favourite-failed message shown earlier.
        status.text = null
        name.text = sticker.name
        showFavorite(sticker)
    }

    /**
     * Only the status line changes; any name and button already shown stay.
     */
    override fun onLoadFailed(exc: Exception) {
        status.setText(R.string.sticker_prop_load_failed)
    }

    override fun onFavoriteSuccess(sticker: Sticker) {
        showFavorite(sticker)
    }

    /**
     * The failure message stays until a later detail load clears the status line.
     */
    override fun onFavoriteFailed(sticker: Sticker, effectException: EffectException) {
        showFavorite(sticker)
        status.setText(R.string.sticker_prop_favorite_failed)
    }

    companion object {
        /**
         * Argument key that holds the id of the sticker to load.
         */
        const val STICKER_ID = "sticker_id"

        /** The effects platform that keeps the favourites (one for the app). */
        private val effectPlatform = EffectPlatform()
    }
}
