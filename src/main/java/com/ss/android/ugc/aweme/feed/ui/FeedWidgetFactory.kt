/*
 * Builds the feed's UI widgets, choosing for most kinds between two implementations from one
 * boolean read through ABTestManager with identical arguments on every call. The digg widget also
 * takes a caller lambda, wrapped in a private adapter that matches the chosen variant's
 * VideoDiggTime interface. Each call constructs a new widget, and the factory keeps no state, so
 * calls may come in any order.
 */
package com.ss.android.ugc.aweme.feed.ui

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.arch.widgets.base.Widget
import com.ss.android.ugc.aweme.feed.feedwidget.FeedAvatarWidget
import com.ss.android.ugc.aweme.feed.feedwidget.FeedAvatarWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.FeedLiveIndicatorWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoCommentWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoCommentWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.VideoDiggWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoDiggWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.VideoMusicCoverWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoPostTimeWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoPostTimeWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.VideoProgressBarWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoProgressBarWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.VideoShareWidget
import com.ss.android.ugc.aweme.feed.feedwidget.VideoShareWidgetV1
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.WidgetAsyncAB

/**
 * Creates the feed widgets, picking the newer variant when the "widget_open"
 * experiment is enabled and the V1 variant otherwise.
 */
object FeedWidgetFactory {

    /**
     * Forwards each getVideoDiggTime call to the lambda without caching, so the time is computed
     * whenever the widget asks, not when the widget is created.
     */
    private class DiggTimeSupplier(private val infoProvider: () -> Long) :
        VideoDiggWidget.VideoDiggTime {
        override fun getVideoDiggTime(): Long {
            return infoProvider()
        }
    }

    /**
     * Separate adapter because VideoDiggWidgetV1 declares its own VideoDiggTime interface, which
     * the first adapter does not implement.
     */
    private class DiggTimeSupplierV1(private val infoProvider: () -> Long) :
        VideoDiggWidgetV1.VideoDiggTime {
        override fun getVideoDiggTime(): Long {
            return infoProvider()
        }
    }

    /**
     * The flag is read at call time rather than once, so each created widget reflects the value
     * returned at that moment.
     */
    fun createPostTimeWidget(): Widget = if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true)) VideoPostTimeWidget() else VideoPostTimeWidgetV1()

    /**
     * All arguments go unchanged and in the same order to either constructor; only awemeId may be
     * null.
     */
    fun createDiggWidget(
        eventType: String,
        awemeId: String?,
        poiobjectId: String,
        poiRegionType: String,
        creationId: String,
        infoProvider: () -> Long
    ): Widget =
        if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true))
            VideoDiggWidget(
                eventType,
                awemeId,
                poiobjectId,
                poiRegionType,
                creationId,
                DiggTimeSupplier(infoProvider)
            )
        else
            VideoDiggWidgetV1(
                eventType,
                awemeId,
                poiobjectId,
                poiRegionType,
                creationId,
                DiggTimeSupplierV1(infoProvider)
            )


    fun createShareWidget(): Widget =  if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true)) VideoShareWidget() else VideoShareWidgetV1()

    fun createAvatarWidget(): Widget = if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true)) FeedAvatarWidget() else FeedAvatarWidgetV1()

    /**
     * No flag check here: the same type is returned whatever the experiment value.
     */
    fun createLiveIndicatorWidget(): Widget = FeedLiveIndicatorWidget()

    fun createProgressBarWidget(): Widget = if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true)) VideoProgressBarWidget() else VideoProgressBarWidgetV1()

    /**
     * Like the live indicator, this widget has a single implementation.
     */
    fun createMusicCoverWidget(): Widget = VideoMusicCoverWidget()

    /**
     * Each factory method queries the flag on its own, so widgets built by separate calls share a
     * variant only if the returned value stays the same between those calls.
     */
    fun createCommentWidget(): Widget = if (ABTestManager.getInstance().getBooleanValue(WidgetAsyncAB::class.java, true, "widget_open", 31744, true)) VideoCommentWidget() else VideoCommentWidgetV1()

}
