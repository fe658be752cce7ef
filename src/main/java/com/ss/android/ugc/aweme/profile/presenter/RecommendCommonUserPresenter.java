package com.ss.android.ugc.aweme.profile.presenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.friends.model.RecommendList;
import com.ss.android.ugc.aweme.friends.recommendlist.repository.RecommendListApi;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.ui.widget.RecommendUserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The users recommended beside another user's profile, as cards in a list (GET
 * /aweme/v2/user/recommend/ with that user as the target); the list shows only while it has cards.
 */
public class RecommendCommonUserPresenter {
    private final RecyclerView list;
    private final RecommendUserAdapter adapter = new RecommendUserAdapter();

    public RecommendCommonUserPresenter(RecyclerView list) {
        this.list = list;
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    public RecommendUserAdapter getAdapter() {
        return adapter;
    }

    /** Loads the users recommended beside [uid]; [onLoaded] gets the page, on the main thread; a failure shows none. */
    public Disposable load(String uid, String secUid, Consumer<RecommendList> onLoaded) {
        return RecommendListApi.getApi().recommendList(10, 0, uid, 0, null, null, null, null, null, secUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    adapter.setData(page.getUserList());
                    onLoaded.accept(page);
                }, e -> {
                });
    }

    public void removeUser(User user) {
        adapter.removeUser(user);
        show(false);
    }

    /** Shows the list while it has cards; [fromStart]: at its first card. */
    public void show(boolean fromStart) {
        list.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        if (fromStart && adapter.getItemCount() > 0) {
            list.scrollToPosition(0);
        }
    }
}
