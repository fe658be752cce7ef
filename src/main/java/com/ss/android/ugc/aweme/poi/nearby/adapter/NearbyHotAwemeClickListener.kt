package com.ss.android.ugc.aweme.poi.nearby.adapter

/** A card's click: the same listener as [ItemClickListener]. */
typealias NearbyHotAwemeClickListener = ItemClickListener
