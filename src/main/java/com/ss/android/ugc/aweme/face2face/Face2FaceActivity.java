/*
 * Lists the users who are face to face with the account, each as a follow row, and opens a user's
 * card when a row is tapped. In onCreate, the list request runs on an IO thread and its answer
 * arrives on the main thread. The answer is stored in Face2FaceUserListViewModel, whose observer
 * rebuilds the adapter's items and shows or hides the empty view. The request is disposed in
 * onDestroy.
 */
package com.ss.android.ugc.aweme.face2face;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceApi;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFriendsAdapter;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFriendsItemDecoration;
import com.ss.android.ugc.aweme.face2face.viewmodel.Face2FaceUserListViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Add friends face to face (FriendsService2.startFace2FacePermissionActivity): the users face to face
 * with the account, each a row to follow; a row opens the user's card (Face2FaceFriendDialogFragment).
 */
public class Face2FaceActivity extends FragmentActivity {
    /**
     * Set in onCreate and disposed in onDestroy, so an answer cannot reach a destroyed activity.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_2_face_activity);
        final View empty = findViewById(R.id.face_2_face_empty);
        RecyclerView list = findViewById(R.id.face_2_face_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new Face2FaceFriendsItemDecoration((int) UIUtils.dip2Px(this, 8)));
        final Face2FaceFriendsAdapter adapter = new Face2FaceFriendsAdapter(Face2FaceFriendsAdapter.VIEW_TYPE_HEADER_ITEM);
        adapter.setItemClickListener((view, inviteUser, position) -> showUser(inviteUser));
        list.setAdapter(adapter);

        // The view model is scoped to this activity, so other code that asks this activity for
        // Face2FaceUserListViewModel gets the same list, and edits it makes to userListLiveData
        // show here.
        final Face2FaceUserListViewModel viewModel = ViewModelProviders.of(this).get(Face2FaceUserListViewModel.class);
        // The items are rebuilt on each change as header, then users, then footer; for example,
        // two users give four items. The empty view depends only on the users, since the header
        // and footer are always there.
        viewModel.userListLiveData.observe(this, users -> {
            List<Face2FaceInviteUser> items = adapter.getItems();
            items.clear();
            items.add(adapter.getHeaderItem());
            items.addAll(users);
            items.add(adapter.getFooterItem());
            adapter.notifyDataSetChanged();
            empty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // A null user_list becomes an empty list, so the observer still runs and shows the empty
        // view. A failure is shown through ApiErrorHandler with the retry message, and the list
        // stays as it was.
        request = Face2FaceApi.create().userList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> viewModel.setUserList(answer.getUserList() != null ? answer.getUserList() : new ArrayList<>()),
                        error -> ApiErrorHandler.handleException(this, error, R.string.request_failed_retry));
    }

    /**
     * The tapped entry goes to the card dialog as a Serializable under "face_to_face_user". The
     * same string is used as the fragment tag.
     */
    private void showUser(Face2FaceInviteUser inviteUser) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("face_to_face_user", inviteUser);
        Face2FaceFriendDialogFragment dialog = new Face2FaceFriendDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "face_to_face_user");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the subscription, so neither callback runs after the activity is gone.
        request.dispose();
    }
}
