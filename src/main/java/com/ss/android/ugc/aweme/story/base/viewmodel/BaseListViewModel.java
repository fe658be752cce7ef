/*
 * ViewModel base with one public MutableLiveData of Object; T appears in no member.
 */
package com.ss.android.ugc.aweme.story.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseListViewModel<T> extends ViewModel {
  public MutableLiveData<Object> liveData = new MutableLiveData();
}
