/*
 * Boundary callback for a PagedList that reports two list states to LiveData supplied by its
 * creator. The end-loading flag is set to false once the last loaded item is reached, and the
 * empty flag is set to true when the initial load yields no items.
 */
package com.bytedance.android.live.core.paging.builder;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList.BoundaryCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultBoundaryCallback<V> extends BoundaryCallback<V> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These initial instances are replaced by the constructor arguments, so observers must watch
     * the LiveData passed in.
     */
    private MutableLiveData<Boolean> emptyListState = new MutableLiveData<>();
    private MutableLiveData<Boolean> endLoadingState = new MutableLiveData<>();

    public DefaultBoundaryCallback(MutableLiveData<Boolean> endLoadingState, MutableLiveData<Boolean> emptyListState) {
        this.endLoadingState = endLoadingState;
        this.emptyListState = emptyListState;
    }

    @Override
    public void onItemAtEndLoaded(V v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6979).isSupported) {
            super.onItemAtEndLoaded(v);
            // postValue allows this to be called off the main thread. Observers get the value
            // later on the main thread, and only the latest of several quick posts.
            this.endLoadingState.postValue(Boolean.FALSE);
        }
    }

    @Override
    public void onZeroItemsLoaded() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6980).isSupported) {
            super.onZeroItemsLoaded();
            // Only true is ever posted to emptyListState here, never false.
            this.emptyListState.postValue(Boolean.TRUE);
        }
    }
}
