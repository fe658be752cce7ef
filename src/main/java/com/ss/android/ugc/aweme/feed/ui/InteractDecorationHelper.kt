package com.ss.android.ugc.aweme.feed.ui

import android.animation.TypeEvaluator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.pendant.OptimizedLottieAnimationView
import com.ss.android.ugc.aweme.specact.resource.ResourceSource

/**
 * An item's interactive decoration over its page: the activity's big animation (in
 * [interactContainerLayout], closed by its button), then the small looping decoration
 * ([smallAnimationView]) that a point animation flies to. The art is a lottie composition that the
 * model's resource source opens; the host gives the views.
 */
class InteractDecorationHelper(val context: Context, val model: Model) {
    /** The item and the source of its decoration's art. */
    class Model(val aweme: Aweme?, val resourceSource: ResourceSource?)

    /** Moves a point along the quadratic curve from the start to the end through [control]. */
    class PointEvaluator(private val control: Point) : TypeEvaluator<Point> {
        override fun evaluate(fraction: Float, start: Point, end: Point): Point {
            val rest = 1 - fraction
            fun at(a: Int, c: Int, b: Int) = (rest * rest * a + 2 * rest * fraction * c + fraction * fraction * b).toInt()
            return Point(at(start.x, control.x, end.x), at(start.y, control.y, end.y))
        }
    }

    var containerLayout: ViewGroup? = null
    var interactContainerLayout: ViewGroup? = null
    var animationView: OptimizedLottieAnimationView? = null
    var pointAnimationView: OptimizedLottieAnimationView? = null
    var smallAnimationView: OptimizedLottieAnimationView? = null
    var subtitleView: TextView? = null

    fun getGroupId(): String? = model.aweme?.groupId ?: model.aweme?.aid

    /** Images of the art come with the composition ([name] is its source's). */
    fun createImageDelegate(name: String?): ImageAssetDelegate = ImageAssetDelegate { it.bitmap }

    /** Reads the art from the resource source (its fallback when it isn't ready) and hands it to [onLoaded]. */
    fun loadComposition(onLoaded: (LottieComposition) -> Unit) {
        val source = model.resourceSource ?: return
        val stream = if (source.isReady()) source.open() else source.openFallback()
        LottieCompositionFactory.fromJsonInputStream(stream, source.name).addListener { onLoaded(it) }
    }

    /** After the big animation, the decoration flies into its small place and loops there. */
    fun showInteractDecorationFrame() {
        loadComposition(CompositionShowAction(this))
    }

    /** Shows the small decoration again (logging its show when [mob]). */
    fun updateDecoration(mob: Boolean) {
        loadComposition(CompositionPlayAction(this, mob))
    }

    /** Takes the small decoration off the page; [byUser] when its close was tapped. */
    fun closeDecoration(byUser: Boolean) {
        smallAnimationView?.run {
            cancelAnimation()
            visibility = View.GONE
        }
        if (byUser) {
            EventLogger.logEvent("interact_small_decoration_close", EventBuilder.newBuilder().appendParam("group_id", getGroupId()).builder)
        }
    }
}
