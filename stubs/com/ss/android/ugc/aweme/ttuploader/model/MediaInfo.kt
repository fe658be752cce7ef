/*
 * Stand-in for the uploader SDK's (ttuploader) answer about an uploaded video: its size.
 */
package com.ss.android.ugc.aweme.ttuploader.model

class MediaInfo(val width: Int, val height: Int)
