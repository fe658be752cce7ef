package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.groupTile
import com.bytedance.domino.proxy.ViewHolder
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.music.ui.CheckableImageView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** A status view made by the layout DSL (not found in an xml layout). */
@DominoViewDslMarker
fun LayoutDsl<*>.DmtStatusView(render: StatusViewProxy<DmtStatusView>.() -> Unit): Tile<DmtStatusView> =
    groupTile(0, isDmtStatusView, createDmtStatusView, DmtStatusViewRenderer(this, render))

/** The remote image view of the xml layout with this id; its holder loads the urls set on it. */
@DominoViewDslMarker
@Suppress("UNCHECKED_CAST")
fun XmlTileProxy.RemoteImageView(id: Int, render: RemoteImageViewLoader<RemoteImageView>.() -> Unit): Tile<RemoteImageView> =
    getOrCreateDataTile(id, RemoteImageViewDelegate(), RemoteImageViewRenderer(this, render))

/** Loads the url model into the view; null (no cover) clears it. */
@Suppress("UNCHECKED_CAST")
fun <T : RemoteImageView> RemoteImageViewProxy<T>.setUrl(url: UrlModel?) =
    setProperty("setUrl", url, urlSetter as (RemoteImageView, PropertyTuple1<UrlModel?>) -> Unit)

fun <T : TextTitleBar> TextTitleBarProxy.Companion.create(key: String) = TextTitleBarProxy<T>(key)

fun <T : SmartImageView> SmartImageViewLoader.Companion.create(key: String) = SmartImageViewLoader<T>(key)

/** The collect button of the xml layout with this id. */
@DominoViewDslMarker
@Suppress("UNCHECKED_CAST")
fun XmlTileProxy.CheckableImageView(
    id: Int,
    render: RemoteCheckableImageProxy<CheckableImageView>.() -> Unit
): Tile<CheckableImageView> =
    getOrCreateDataTile(id, CheckableImageProxy() as ViewHolder<View>, CheckableImageBindings.RenderBinding(this, render as (Any?) -> Unit))

fun <T : CheckableImageView> RemoteCheckableImageProxy<T>.setOnStateChangeListener(listener: CheckableImageView.OnStateChangeListener) =
    setProperty("setOnStateChangeListener", listener, CheckableImageBindings.stateChangeBinding)

/** The music cover of the xml layout with this id; its holder shows the music set on it. */
@DominoViewDslMarker
@Suppress("UNCHECKED_CAST")
fun XmlTileProxy.MusicCoverView(id: Int, render: SmartImageViewLoader<SmartImageView>.() -> Unit): Tile<SmartImageView> =
    getOrCreateDataTile(id, MusicCoverViewDelegate(), MusicCoverRenderLambda(this, render))

fun <T : SmartImageView> SmartImageViewLoader<T>.setMusic(music: MusicModel) =
    setProperty("setMusic", music, MusicCoverViewBindings.musicModelBinding)
