package com.ss.android.ugc.aweme.feed.feedwidget;

/** The played part of a video item, as the newer widget set shows it: the same bar. */
public class VideoProgressBarWidget extends VideoProgressBarWidgetV1 {
}
