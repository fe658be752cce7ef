package com.ss.android.ugc.aweme.feed.experiment

/** The settings of experiment "studio_recorder_feed_music_guidance" for the feed's music cover. */
class MusicCoverViewOptimiseConfig
