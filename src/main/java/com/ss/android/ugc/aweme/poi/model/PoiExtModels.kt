package com.ss.android.ugc.aweme.poi.model

import java.io.Serializable

// The place models that item, shelf and question payloads name but no code reads a field of.

/** The "anchor_guide" object of a place's item extension. */
class AnchorGuideStruct : Serializable

/** The "anchor_suffix" object of a place's item extension. */
class AnchorSuffixStruct : Serializable

/** A product of a place ("product_merges"). */
class PoiProduct : Serializable

/** The entry to more of a place's products ("spu_list_entry"). */
class PoiMoreInfo : Serializable

/** A question asked about a place. */
class PoiQuestion : Serializable
