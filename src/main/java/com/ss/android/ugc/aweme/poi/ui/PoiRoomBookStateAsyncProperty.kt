/*
 * Exposes PoiRoomBookState's async property as a reusable property reference.
 */
package com.ss.android.ugc.aweme.poi.ui

import com.ss.android.ugc.aweme.poi.presenter.PoiRoomBookState

val PoiRoomBookStateAsyncProperty = PoiRoomBookState::async
