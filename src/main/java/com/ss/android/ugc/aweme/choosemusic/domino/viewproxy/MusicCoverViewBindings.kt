/*
 * Gathers the functions that wire a music cover SmartImageView into the domino view layer: a
 * predicate that recognises the view, a factory that creates it, binders for each supported
 * property, and the key-to-loader proxy factory. Each binder takes the view plus a PropertyTuple1
 * and pushes that tuple's single value into a matching view setter. MusicModelBinder instead
 * defers a model update through a tagged delegate.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.a.c.a
import com.bytedance.lighten.a.c.k
import com.bytedance.lighten.a.e
import com.bytedance.lighten.a.u
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicCoverViewBindings {
    /**
     * Matches only views whose runtime class is exactly SmartImageView, so subclasses are not
     * recognised.
     */
    private val isCoverViewPredicate: (View) -> Boolean = SmartImageViewPredicate
    private val viewFactory: (Context, attachToRoot: Boolean) -> SmartImageView = ViewFactory

    val animationListenerBinding: (SmartImageView, PropertyTuple1<a>) -> Unit =
        AnimationListenerBinder
    val attachedBinding: (SmartImageView, PropertyTuple1<Boolean>) -> Unit = AttachedBinder
    val userVisibleHintBinding: (SmartImageView, PropertyTuple1<Boolean>) -> Unit =
        UserVisibleHintBinder
    // Bindings
    val imageDisplayListenerBinding: (SmartImageView, PropertyTuple1<k>) -> Unit =
        ImageDisplayListenerBinder
    val placeholderDrawableBinding: (SmartImageView, PropertyTuple1<Drawable>) -> Unit =
        PlaceholderDrawableBinder
    /**
     * Uses the same setPlaceholderImage as the Drawable binding. The Int value selects the other
     * overload.
     */
    val placeholderResIdBinding: (SmartImageView, PropertyTuple1<Int>) -> Unit =
        PlaceholderResIdBinder
    val scaleTypeBinding: (SmartImageView, PropertyTuple1<u>) -> Unit =
        ScaleTypeBinder

    val circleOptionsBinding: (SmartImageView, PropertyTuple1<e>) -> Unit =
        CircleOptionsBinder
    val musicModelBinding: (SmartImageView, PropertyTuple1<MusicModel>) -> Unit =
        MusicModelBinder

    val proxyFactory: (String) -> SmartImageViewLoader<SmartImageView> = ImageProxyFactory
}
