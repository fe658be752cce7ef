package com.ss.android.ugc.aweme.discover.mixfeed

/** One item of a mixed search feed; ChallengeAwemeListModel keeps a list of them. */
class MixFeedItem
