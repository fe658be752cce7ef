package com.ss.android.ugc.aweme.filter.repository.internal

/** The filter list that the filter repository keeps under its one key: the filters' ids, in their order. */
internal class HeaderModel(val filterIds: List<String> = emptyList())
