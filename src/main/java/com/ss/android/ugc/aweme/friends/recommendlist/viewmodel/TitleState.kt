package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.bytedance.jedi.arch.JediState

/** The state of the recommended list's title rows (RecommendListTitleViewModel); it holds nothing yet. */
class TitleState : JediState
