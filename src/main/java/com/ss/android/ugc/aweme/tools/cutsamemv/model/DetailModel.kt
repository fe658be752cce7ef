package com.ss.android.ugc.aweme.tools.cutsamemv.model

/** The template that the feed's detail view shows. */
class DetailModel
