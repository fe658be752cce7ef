package com.ss.android.ugc.aweme.cloudgame_api

/** Told of a cloud game's state; a launch (CloudGameParam) carries one. */
interface GameStateListener
