package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

// The blocks of a playlist row under the names MusicItemBinder builds them by: each is one of
// PlaylistPropertyRefs' binders or a sibling class of this package.
typealias NameRender = PlaylistPropertyRefs.NameTextBinder
typealias ArtistVisibilityRender = PlaylistPropertyRefs.ArtistVisibilityBinder
typealias SingerRender = PlaylistPropertyRefs.SingerTextBinder
typealias DurationRender = PlaylistPropertyRefs.DurationTextBinder
typealias CoverRender = PlaylistPropertyRefs.CoverBinder
typealias PlayClickRender = PlaylistPropertyRefs.PlayToggleBinder
typealias ItemClickRender = PlaylistPropertyRefs.ItemClickBinder
typealias CheckableRender = PlaylistPropertyRefs.CollectButtonBinder
typealias PlayingIndicatorRender = MusicIconBinder
typealias TargetValueProvider = ViewWidthMeasurer
typealias PlayingStateCreator = CurrentMusicPredicate
typealias AnimatorFactory = PlayingAnimatorFactory
typealias PlayStateEffect = WidthTweenFactory
typealias EffectHolderRender = TranslationXBinder
typealias PlayingChangeHandler = PlayingAnimationToggler
