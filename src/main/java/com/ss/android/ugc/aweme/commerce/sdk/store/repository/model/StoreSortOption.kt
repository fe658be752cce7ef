package com.ss.android.ugc.aweme.commerce.sdk.store.repository.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One way to order the store's results, as the server offers it. */
data class StoreSortOption(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null
) : Serializable
