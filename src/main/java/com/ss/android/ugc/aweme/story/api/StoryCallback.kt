/*
 * Marker interface that declares no members and requires nothing of implementers.
 */
package com.ss.android.ugc.aweme.story.api

interface StoryCallback
