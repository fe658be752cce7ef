/*
 * Holds the binder lambdas that fill one row of a music playlist built with the domino view DSL.
 * Each binder is a function object built from the row's MusicModel, and where needed a view model
 * and the row position, then applied to the node, binder or proxy of one view. Text binders set
 * the name, singer and duration, the cover loader gets the music, and one binder shows or hides
 * the artist badge. Click binders send playback through MusicPlayListViewModel actions and
 * collecting through MusicItemViewModel, then log through MusicEventLogger. Every invoke and click
 * handler first offers the call to PatchProxy with its class's own changeQuickRedirect and returns
 * early when the result is supported.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.domino.b.DominoResources
import com.bytedance.domino.dsl.DominoContextProvider
import com.bytedance.domino.dsl.resolveContext
import com.bytedance.domino.effects.stashWithKey
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.support.v7.recyclerview.ImageViewBinder
import com.bytedance.domino.support.v7.recyclerview.TextViewBinder
import com.bytedance.domino.viewprops.LinearLayoutNode
import com.bytedance.ies.ugc.appcontext.AppContextHolder
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.AccountService
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.choosemusic.MusicFavoriteLogin
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.RemoteCheckableImageProxy
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.SmartImageViewLoader
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.setMusic
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.setOnStateChangeListener
import com.ss.android.ugc.aweme.choosemusic.tracking.ChooseMusicUtils
import com.ss.android.ugc.aweme.choosemusic.tracking.MusicEventLogger
import com.ss.android.ugc.aweme.music.util.MusicCollectionUtils
import com.ss.android.ugc.aweme.music.ui.CheckableImageView
import com.ss.android.ugc.aweme.music.ui.MusicProfileClickListener
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.utils.TimeFormatUtils
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Only a namespace: the binders are nested classes, and the companion holds the shared property
 * references.
 */
class PlaylistPropertyRefs {

    /**
     * Wires a row's play toggle. curPlayingMusic is the playing id captured when this binder is
     * built, so a click compares against that snapshot, not a live value.
     */
    class PlayToggleBinder(
        private val animator: ValueAnimator,
        private val item: MusicModel,
        private val curPlayingMusic: String?,
        private val lvm: MusicPlayListViewModel,
        private val position: Int
    ) : (LinearLayoutNode<LinearLayout, LinearParams>) -> Unit {
        override fun invoke(node: LinearLayoutNode<LinearLayout, LinearParams>) {
            // When the patch proxy reports the call supported, none of the click wiring below is
            // installed.
            if (PatchProxy.proxy(arrayOf<Any?>(node), this, changeQuickRedirect, false, 61997).isSupported) {
                return
            }
            node.setClickListener {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61996).isSupported) {
                    return@setClickListener
                }
                // Clicks are dropped while this animator still runs, so a new toggle can't start
                // before the running animation ends.
                if (animator.isRunning) {
                    return@setClickListener
                }
                // Example: with curPlayingMusic "a", a row whose id is "a" stops playback, while
                // row "b" dispatches a preview of b and logs it at this row's position. A null
                // snapshot matches only an item whose musicId is also null.
                if (item.musicId == curPlayingMusic) {
                    lvm.stopPlayback()
                } else {
                    lvm.dispatch(MusicPlayListViewModel.PreviewMusicAction(item))
                    MusicEventLogger.logPreview(position)
                }
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class CoverBinder(
        private val item: MusicModel
    ) : (SmartImageViewLoader<SmartImageView>) -> Unit {
        override fun invoke(loader: SmartImageViewLoader<SmartImageView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(loader), this, changeQuickRedirect, false, 61995).isSupported) {
                return
            }
            // How the cover is fetched is left entirely to setMusic on the loader.
            loader.setMusic(item)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class DurationTextBinder(
        private val item: MusicModel
    ) : (TextViewBinder<AppCompatTextView>) -> Unit {
        override fun invoke(binder: TextViewBinder<AppCompatTextView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(binder), this, changeQuickRedirect, false, 61994).isSupported) {
                return
            }
            // Local files carry a preformatted duration string. Other music formats its numeric
            // duration field through TimeFormatUtils.
            binder.text = (
                if (item.musicType == MusicModel.MusicType.LOCAL) item.localMusicDuration
                else TimeFormatUtils.formatDuration(item.duration)
            )
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class SingerTextBinder(
        private val item: MusicModel
    ) : (TextViewBinder<AppCompatTextView>) -> Unit {
        override fun invoke(binder: TextViewBinder<AppCompatTextView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(binder), this, changeQuickRedirect, false, 61993).isSupported) {
                return
            }
            // A null singer falls back to a string resource instead of leaving the text empty.
            binder.text = (
                item.singer ?: DominoResources.getString(2131572774)
            )
            // A touch on the singer opens the music's owner (music with an owner only).
            val view = requireNotNull(binder.view)
            // When the music is null or has no ownerId, the listener is set to null, which also
            // clears one left on this view by an earlier bind.
            view.setOnTouchListener(item.music?.takeIf { !it.ownerId.isNullOrEmpty() }?.let { MusicProfileClickListener(it, view.context) })
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class ArtistVisibilityBinder(
        private val item: MusicModel
    ) : (ImageViewBinder<AppCompatImageView>) -> Unit {
        override fun invoke(binder: ImageViewBinder<AppCompatImageView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(binder), this, changeQuickRedirect, false, 61992).isSupported) {
                return
            }
            // The badge shows only when the name is non-empty and the item is original or an
            // artist. For example, isArtist true with an empty name stays GONE.
            binder.setVisibility(
                if (!TextUtils.isEmpty(item.name) && (item.isOriginal || item.isArtist)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    class NameTextBinder(
        private val item: MusicModel
    ) : (TextViewBinder<AppCompatTextView>) -> Unit {
        override fun invoke(binder: TextViewBinder<AppCompatTextView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(binder), this, changeQuickRedirect, false, 61991).isSupported) {
                return
            }
            // A null name becomes empty text. The bold look comes from the paint's fake-bold flag,
            // not from a bold typeface.
            binder.text = (item.name ?: "")
            requireNotNull(binder.view).paint.isFakeBoldText = true
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Shows and toggles one row's favourite state. The icon, the click check and the log all use
     * the single stashed boolean read once per invoke.
     */
    class CollectButtonBinder(
        private val item: MusicModel,
        private val vm: MusicItemViewModel,
        private val position: Int
    ) : (RemoteCheckableImageProxy<CheckableImageView>) -> Unit {
        override fun invoke(proxy: RemoteCheckableImageProxy<CheckableImageView>) {
            if (PatchProxy.proxy(arrayOf<Any?>(proxy), this, changeQuickRedirect, false, 61990).isSupported) {
                return
            }
            // stashWithKey gets the item's collectionType as key and a block that yields true only
            // for COLLECTED. The block first offers itself to PatchProxy and, when supported,
            // returns the patch's result cast to Boolean.
            val stashed: Boolean = proxy.stashWithKey(item.collectionType) {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61989)
                if (result.isSupported) {
                    return@stashWithKey result.result as Boolean
                }
                item.collectionType == MusicModel.CollectionType.COLLECTED
            }
            // Which of the two drawables is shown depends only on stashed: true picks the first.
            proxy.setImageResource(
                if (stashed) 2130839987
                else 2130839988
            )
            proxy.setOnStateChangeListener(object : CheckableImageView.OnStateChangeListener {
                override fun onStateChange(state: Int) {
                }
            })
            proxy.setClickListener {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61988).isSupported) {
                    return@setClickListener
                }
                // A logged-out user gets the favourite login prompt, and nothing is toggled, sent
                // to the view model or logged.
                if (!(AccountService.createIAccountServicebyMonsterPlugin(false) as IAccountService).userService().isLogin) {
                    val awemeString = DominoResources.getString(2131562839)
                    MusicFavoriteLogin.login(
                        AppContextHolder.getContext(),
                        ChooseMusicUtils.getFavoriteSource(3),
                        "click_favorite_music",
                        awemeString)
                    return@setClickListener
                }
                // Only adding a favourite checks collectability in the resolved context. Removing
                // one (stashed true) is always let through once logged in.
                if (!stashed &&
                    !MusicCollectionUtils.isCollectable(item, (proxy as DominoContextProvider).resolveContext(), true)) {
                    return@setClickListener
                }
                // The view flips its checked state at once, and the view model is asked for the
                // opposite of the bound state: stashed false requests collect(true).
                requireNotNull(proxy.view).toggle()
                vm.collect(!stashed)
                // The log receives the state from before the click. The domino context must hold a
                // MusicMobHolder, or the !! throws.
                MusicEventLogger.logCollect(
                    stashed,
                    item.musicId,
                    proxy.dominoContext.get(MusicMobHolder)!!.bean,
                    position,
                    item.logPb
                )
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Plays the row's music when the whole row is clicked, and logs the play with the row
     * position.
     */
    class ItemClickBinder(
        private val item: MusicModel,
        private val lvm: MusicPlayListViewModel,
        private val position: Int
    ) : (LinearLayoutNode<LinearLayout, LinearParams>) -> Unit {
        override fun invoke(node: LinearLayoutNode<LinearLayout, LinearParams>) {
            if (PatchProxy.proxy(arrayOf<Any?>(node), this, changeQuickRedirect, false, 61986).isSupported) {
                return
            }
            node.setClickListener {
                // The patch check runs first, and collectability is checked only when the patch
                // doesn't handle the click. A non-collectable item ignores the click, with no play
                // action and no log.
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61985).isSupported || !MusicCollectionUtils.isCollectable(item, (node as DominoContextProvider).resolveContext(), true)) {
                    return@setClickListener
                }
                // Playback goes through a PlayMusicAction on the list view model. The following
                // log reads its bean from the context's MusicMobHolder, which must be present or
                // the !! throws.
                lvm.dispatch(MusicPlayListViewModel.PlayMusicAction(item))
                MusicEventLogger.logPlay(
                    node.dominoContext.get(MusicMobHolder)!!.bean,
                    item.musicId,
                    position,
                    item.logPb
                )
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * The slot that every PatchProxy.proxy call in the outer class receives; each nested
         * binder has its own.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * What a row reads by delegation: [0] the item's music, [1] the list's playing music id,
         * [2] the row's own playing flag (a local state of MusicItemBinder).
         */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(MusicItemMusicProperty, CurPlayingMusicProperty,
                Reflection.mutableProperty0(MutablePropertyReference0Impl(MusicItemBinder::class.java, "playing", "<v#0>", 0)))
    }
}
