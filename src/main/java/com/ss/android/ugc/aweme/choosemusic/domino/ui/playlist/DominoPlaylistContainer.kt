package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

/** The playlist screen's frame: the link from its layout binders back to the provider and its fragment. */
internal class DominoPlaylistContainer(val provider: DominoPlaylistProvider)
