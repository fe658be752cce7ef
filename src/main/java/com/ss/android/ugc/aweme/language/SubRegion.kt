package com.ss.android.ugc.aweme.language

/**
 * One entry of CountryData's "sub_region" list; no caller reads its fields.
 */
class SubRegion
