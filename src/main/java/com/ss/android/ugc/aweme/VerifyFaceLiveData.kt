package com.ss.android.ugc.aweme

/** The "data" of a face-live verification answer; the app reads none of its fields. */
class VerifyFaceLiveData
