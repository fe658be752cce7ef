package com.ss.android.ugc.aweme.tools.cutsamemv.data

import java.io.Serializable

/** A video template of the template feed, as the server lists them. */
class Template : Serializable
