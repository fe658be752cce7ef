package com.ss.android.ugc.aweme.commercialize.anchor

/** An anchor of a video: an item of the anchor list answers. */
class Anchor
