package com.ss.android.ugc.aweme.tools.cutsamemv.data

import java.io.Serializable

/** A category tab of the template feed, as the server lists them ("categorys"). */
class Category : Serializable
