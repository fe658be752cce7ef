/*
 * Takes a loaded composition, logs a show event, and flies the point animation view from the
 * centre of the container to a spot above the small decoration. The view follows a curved path
 * over 800 ms. PointAnimatorUpdateListener moves it on each frame, and AnimationEndListener hides
 * it at the end and starts the small looping decoration. smallAnimationView and containerLayout
 * must already exist, since both are dereferenced with !!.
 */
package com.ss.android.ugc.aweme.feed.ui

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger

internal class CompositionShowAction(val helper: InteractDecorationHelper) :
    Function1<LottieComposition, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(composition: LottieComposition) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf(composition),
                this,
                patch,
                false,
                105216
            ).isSupported
        ) {
            return
        }
        EventLogger.logEvent(
            "interact_small_decoration_show", EventBuilder.newBuilder()
                .appendParam(
                    "group_id",
                    helper.getGroupId()
                )
                .builder
        )
        val location = IntArray(2)
        // getLocationInWindow fills location with x and then y, so location[1] is the small view's
        // top in window coordinates.
        helper.smallAnimationView!!.getLocationInWindow(location)
        val startPoint = Point(
            helper.containerLayout!!.width / 2,
            helper.containerLayout!!.height / 2
        )
        // The end point sits 12 dp from the left and 60 dp above the small view. For example, at
        // density 2 with the view top at y=1000, the end point is (24, 880).
        val endPoint = Point(
            UIUtils.dip2Px(helper.context, 12f).toInt(),
            location[1] - UIUtils.dip2Px(helper.context, 60f).toInt()
        )
        // Control point for the curved path between the start and end points.
        val evaluator = InteractDecorationHelper.PointEvaluator(
            Point(
                (startPoint.x + endPoint.x) / 2 - 100,
                startPoint.y - 200
            )
        )
        val valueAnimator =
            ValueAnimator.ofObject(evaluator, startPoint, endPoint)
        valueAnimator.apply {
            duration = 800
            addUpdateListener(PointAnimatorUpdateListener(this@CompositionShowAction, this))
            addListener(AnimationEndListener(this@CompositionShowAction))
            start()
        }
        helper.pointAnimationView?.apply {
            visibility = View.VISIBLE
            setImageAssetDelegate(helper.createImageDelegate(helper.model.resourceSource?.name))
            setComposition(composition)
        }
    }
}
