package com.ss.android.ugc.aweme.poi.model.data

import java.io.Serializable

/** One entry of a place's video rank list ("poi_aweme_rank_list"). */
class ListProperty : Serializable
