package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName

/** The category a trending struct belongs to. */
data class Category(@SerializedName("name") val name: String?)
