package com.ss.android.ugc.aweme.feed.model

/** One box of an ad's indication-link track data (the "boxes" list of its answer). */
class BoxData
