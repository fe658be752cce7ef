/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.select

class ViewModelDelegates
