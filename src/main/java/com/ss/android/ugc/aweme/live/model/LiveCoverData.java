/*
 * A ViewModel holding two LiveData slots, one for the cover task and one for the convention task,
 * so observers keep them across configuration changes; both slots start with no value.
 */
package com.ss.android.ugc.aweme.live.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import bolts.Task;

public class LiveCoverData extends AndroidViewModel {
  public MutableLiveData<Task<Object>> conventionTask;
  
  public MutableLiveData<Task<Object>> coverTask;
  
  public LiveCoverData(Application application) {
    super(application);
    this.coverTask = new MutableLiveData<>();
    this.conventionTask = new MutableLiveData<>();
  }
}
