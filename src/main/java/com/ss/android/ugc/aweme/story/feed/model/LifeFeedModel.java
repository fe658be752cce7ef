/*
 * Adds to the list view model a loaded flag, false at construction, and a CompositeDisposable for
 * grouping RxJava subscriptions.
 */
package com.ss.android.ugc.aweme.story.feed.model;

import com.ss.android.ugc.aweme.story.base.viewmodel.BaseListViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class LifeFeedModel extends BaseListViewModel<LifeFeedItem> {
  public boolean loaded = false;
  
  public CompositeDisposable disposables = new CompositeDisposable();
}
