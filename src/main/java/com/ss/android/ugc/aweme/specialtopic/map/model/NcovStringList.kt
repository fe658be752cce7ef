package com.ss.android.ugc.aweme.specialtopic.map.model

/** The texts of a map card ([PnueMapInfo.ncovStringList]); the first commit reads none of its fields. */
class NcovStringList
