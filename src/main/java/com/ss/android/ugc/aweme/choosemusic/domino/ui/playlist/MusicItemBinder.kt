/*
 * Binds one music list item to its view through the tile owner that obtainTile returns. It
 * resolves two connections, one to the item's music and one to the play list's current playing id,
 * and reads them through propertyRefs. Static texts, images and cover are rendered from the music
 * model. A state and an animator, both keyed by musicId, drive an effect and a watch that react to
 * whether this item is the one playing. Click and check renders receive the view models and the
 * item position.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.animation.ValueAnimator
import android.view.View
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.HorizontalLayout
import com.bytedance.domino.dsl.defaultTileConfig
import com.bytedance.domino.dsl.obtainTile
import com.bytedance.domino.effects.effect
import com.bytedance.domino.effects.onResume
import com.bytedance.domino.effects.remember
import com.bytedance.domino.effects.rememberWithKey
import com.bytedance.domino.effects.state
import com.bytedance.domino.effects.watch
import com.bytedance.domino.ext.jedi.resolveConnection
import com.bytedance.domino.support.v7.appcompat.imageView
import com.bytedance.domino.support.v7.appcompat.textView
import com.bytedance.domino.tile.EmptyTile
import com.bytedance.domino.tile.Tile
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.CheckableImageView
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.MusicCoverView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.LinkedHashSet

/**
 * Implements the (View, Tile) function type, so an instance can be passed as a binding callback;
 * position is the item's index.
 */
class MusicItemBinder(
    private val layoutDsl: LayoutDsl<*>,
    private val vm:MusicItemViewModel,
    private val lvm:MusicPlayListViewModel,
    private val position:Int) : (View, Tile<View>)->Unit {
    override fun invoke(view: View, tile: Tile<View>) {
        // Every later call goes through owner, so it must be obtained first.
        val owner = obtainTile(layoutDsl, tile, "Xml", view, defaultTileConfig())
        val propertyRefs = PlaylistPropertyRefs.propertyRefs
        // Each connection is read only with its matching reference: musicConnection with
        // propertyRefs[0], curPlayingConnection with propertyRefs[1].
        val musicConnection = owner.resolveConnection(vm, MusicItemMusicProperty)
        val musicProperty = propertyRefs[0]
        val curPlayingConnection = owner.resolveConnection(lvm, CurPlayingMusicProperty)
        val curPlayingProperty = propertyRefs[1]
        // Registered to run when the owner resumes, with the music connection and this position.
        owner.onResume(LogPbSetter(owner, musicConnection, musicProperty, position))

        // Static parts of the item: texts, images and cover
        val model: MusicModel = owner.getValue(musicConnection, null, musicProperty) as MusicModel
        owner.textView(2131172009, NameRender(model))
        owner.imageView(2131169948, ArtistVisibilityRender(model))
        owner.textView(2131176746, SingerRender(model))
        owner.textView(2131176461, DurationRender(model))
        owner.MusicCoverView(2131169723, CoverRender(model))

        // Play state, its animator and the play controls
        val playPosition = position
        // Each section reads the model again through the same connection and reference instead of
        // reusing model.
        val playMusic: MusicModel = owner.getValue(musicConnection, null, musicProperty) as MusicModel
        // A null id never equals a non-null musicId, so the watch below then gets false.
        val curPlayingMusicId: String? = owner.getValue(curPlayingConnection, null, curPlayingProperty) as String?
        val playListViewModel = lvm
        val floatValue: Float = owner.remember(TargetValueProvider(owner))
        val musicId = playMusic.musicId
        // Keyed by musicId, so a tile rebound to different music gets a fresh state.
        val playingState = owner.state(musicId, PlayingStateCreator(playMusic, curPlayingMusicId))
        val playingProperty = PlaylistPropertyRefs.propertyRefs[2]
        // Also keyed by musicId: reused across rebinds of the same music, rebuilt when it changes.
        val animator: ValueAnimator = owner.rememberWithKey(playMusic.musicId, AnimatorFactory(playingState, playingProperty))
        val musicId1 = playMusic.musicId
        val isPlaying: Boolean = playingState.getValue(null, playingProperty)
        // Keys are musicId and isPlaying, so the effect runs again when either changes, e.g.
        // isPlaying going from false to true.
        val playEffect = owner.effect(
            arrayOf<Any?>(musicId1, isPlaying),
            PlayStateEffect(playingState, playingProperty, animator, floatValue)
        )
        owner.HorizontalLayout(2131171054, PlayClickRender(animator, playMusic, curPlayingMusicId, playListViewModel, playPosition))
        owner.imageView(2131170052, PlayingIndicatorRender(playMusic, curPlayingMusicId))
        val effectTile = owner.HorizontalLayout(2131173581, EffectHolderRender(playEffect))
        // Attach the animator to the tile unless it is the empty placeholder
        if ((effectTile as Any) !== EmptyTile) {
            // The set is created on first use; being a set, adding the same animator again leaves
            // one entry.
            var animators = effectTile.animators
            if (animators == null) {
                animators = LinkedHashSet()
                effectTile.animators = animators
            }
            animators.add(animator)
        }
        // Watched value is true only when this item's musicId equals curPlayingMusicId.
        owner.watch(
            playMusic.musicId == curPlayingMusicId,
            PlayingChangeHandler(animator, playingState, playingProperty, playMusic, curPlayingMusicId)
        )

        // Item click
        val itemPosition = position
        val itemMusic: MusicModel = owner.getValue(musicConnection, null, musicProperty) as MusicModel
        val itemListViewModel = lvm
        owner.HorizontalLayout(2131171131, ItemClickRender(itemMusic, itemListViewModel, itemPosition))

        // Checkable image
        val checkPosition = position
        val checkMusic: MusicModel = owner.getValue(musicConnection, null, musicProperty) as MusicModel
        val itemViewModel = vm
        // The only render given the item view model vm rather than lvm.
        owner.CheckableImageView(2131169923, CheckableRender(checkMusic, itemViewModel, checkPosition))
    }
}
