/*
 * Adds no members; it only fixes BaseListModel, typed by item and response, as the base that
 * AwemeListLoader extends.
 */
package com.ss.android.ugc.aweme.tabs.data

import com.ss.android.ugc.aweme.common.model.BaseListModel

abstract class BaseListLoader<T, RESPONSE> : BaseListModel<T, RESPONSE>() {}
