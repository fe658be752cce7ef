package com.ss.android.ugc.aweme.detail.model;

/**
 * A paged list model whose items a detail page shows; the paging (refresh, latest, more) is
 * {@link com.ss.android.ugc.aweme.common.model.BaseListModel}'s.
 *
 * @param <T> the item type
 * @param <K> the page (response) type
 */
public abstract class BaseListModel<T, K> extends com.ss.android.ugc.aweme.common.model.BaseListModel<T, K> {
}
