package com.bytedance.android.live.broadcast.api.model

/** A game that the host picks in the start-live preview. */
class Game
