package com.ss.android.ugc.aweme.kpro

/** The "data" of a kpro activity answer (KproActivityResponse). */
class IsEmptyProperty
