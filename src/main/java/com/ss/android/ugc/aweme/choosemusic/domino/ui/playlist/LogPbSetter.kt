/*
 * Runs as an effect for one playlist row. It copies the row's MusicModel logPb onto the shared
 * MusicMobHolder bean, then logs a music event for that row's id and position.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.bytedance.domino.effects.EffectDsl
import com.bytedance.domino.ext.jedi.JediConfigurableConnection
import com.bytedance.domino.proxy.XmlTileProxy
import com.ss.android.ugc.aweme.choosemusic.tracking.MusicEventLogger
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.reflect.KProperty

class LogPbSetter(private val xmlTile: XmlTileProxy,
                  private val item: JediConfigurableConnection<*, *, *, *>,
                  private val itemMetadata: KProperty<*>, private val position: Int) :
        (EffectDsl) -> Unit {

    override fun invoke(scope: EffectDsl) {
        // Throws if the context holds no MusicMobHolder or if the bound value is not a MusicModel.
        xmlTile.dominoContext[MusicMobHolder]!!.bean.logPb = (xmlTile.getValue(item = item, thisRef = null,
                property = itemMetadata) as MusicModel).logPb
        // The event is logged after the copy so that the logged bean already carries this item's
        // logPb.
        MusicEventLogger.logMusicEvent(xmlTile.dominoContext[MusicMobHolder]!!.bean, (xmlTile.getValue(item = item,
                thisRef = null, property = itemMetadata) as MusicModel).musicId, position, true)
    }
}
