package com.ss.android.ugc.aweme.teens

/** The teen mode's requests, as [TeensManager.teensApi] makes them; no file calls one yet. */
interface TeensApi
