package com.ss.android.ugc.aweme.comment.api

/** Marks the action of a sticker collect request (collect or take out). */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class CollectAction
