package com.ss.android.ugc.aweme.video

/** A video player that a shared item's info hands on (forward/share/ForwardShareInfo); it calls no member. */
interface Player
