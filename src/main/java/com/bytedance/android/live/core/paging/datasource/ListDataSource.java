/*
 * Positional data source that serves a fixed in-memory list as a single page. loadInitial delivers
 * a copy of the whole list at the requested start position, then reports through the two LiveData
 * passed in that loading is done and whether the list is empty. loadRange always returns nothing,
 * so paging never grows past the initial page. onInvalidated detaches the source and clears its
 * disposables.
 */
package com.bytedance.android.live.core.paging.datasource;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource.InvalidatedCallback;
import androidx.paging.PositionalDataSource;
import androidx.paging.PositionalDataSource.LoadInitialCallback;
import androidx.paging.PositionalDataSource.LoadInitialParams;
import androidx.paging.PositionalDataSource.LoadRangeCallback;
import androidx.paging.PositionalDataSource.LoadRangeParams;

import com.bytedance.common.utility.Lists;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ListDataSource<T> extends PositionalDataSource<T> implements InvalidatedCallback {
    public static ChangeQuickRedirect patchRedirect;
    protected MutableLiveData<Boolean> emptyLiveData;
    /**
     * Cleared rather than disposed on invalidation, so the container itself stays usable.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Held by reference and copied at each loadInitial, so changes made to the list before that
     * call show up in the delivered page.
     */
    private List<T> mDataList;
    protected MutableLiveData<Boolean> mLoadingLiveData;

    /** The list given is the one the initial load delivers; the owner's two LiveData get the loading and empty flags. */
    public ListDataSource(List<T> dataList, MutableLiveData<Boolean> loadingLiveData, MutableLiveData<Boolean> emptyLiveData) {
        this.mDataList = dataList;
        this.mLoadingLiveData = loadingLiveData;
        this.emptyLiveData = emptyLiveData;
    }

    public void loadInitial(LoadInitialParams loadInitialParams, LoadInitialCallback<T> loadInitialCallback) {
        if (!PatchProxy.proxy(new Object[]{loadInitialParams, loadInitialCallback}, this, patchRedirect, false, 7021).isSupported) {
            if (Lists.isEmpty(this.mDataList)) {
                // An empty list still gets a result, so the PagedList finishes its initial load
                // with zero items.
                loadInitialCallback.onResult(new ArrayList<>(), loadInitialParams.requestedStartPosition);
            } else {
                // Copying means later changes to mDataList don't alter the page already handed to
                // the PagedList.
                loadInitialCallback.onResult(new ArrayList<>(this.mDataList), loadInitialParams.requestedStartPosition);
            }
            // Both flags are posted after onResult on every initial load. Emptiness is read from
            // mDataList again with the same Lists.isEmpty test used above.
            this.mLoadingLiveData.postValue(Boolean.FALSE);
            this.emptyLiveData.postValue(Boolean.valueOf(Lists.isEmpty(this.mDataList)));
        }
    }

    public void loadRange(LoadRangeParams loadRangeParams, LoadRangeCallback<T> loadRangeCallback) {
        if (!PatchProxy.proxy(new Object[]{loadRangeParams, loadRangeCallback}, this, patchRedirect, false, 7019).isSupported) {
            // Always an empty page: the whole list was delivered initially, so requests for
            // further positions get no items.
            loadRangeCallback.onResult(new ArrayList<>());
        }
    }

    public void onInvalidated() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7016).isSupported) {
            // Removes this listener, then disposes any subscriptions held in mDisposables.
            removeInvalidatedCallback(this);
            this.mDisposables.clear();
        }
    }
}
