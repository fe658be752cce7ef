package com.ss.android.ugc.aweme.common.adapter;

/** A paged list's adapter: its footer asks for the next page while the list may have more. */
public abstract class BaseEmptyHasMoreAdapter<T> extends BaseAdapter<T> {
}
