package com.ss.android.ugc.aweme.im.sdk.relations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.group.adapter.FollowMemberHeadListAdapter;
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The search head of the select lists: the chosen contacts' avatars in a row ({@code
 * im_search_head_list}), then the search box ({@code editText}) and the cancel button that shows
 * while the keyboard is up ({@code clearBtnLyt}).
 */
public class SearchHeadListView extends LinearLayout {
    private final EditText editText;
    private final RecyclerView headList;
    @Nullable
    private FollowMemberHeadListAdapter headAdapter;

    public SearchHeadListView(Context context) {
        this(context, null);
    }

    public SearchHeadListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.im_search_head_list_view, this, true);
        editText = findViewById(R.id.editText);
        headList = findViewById(R.id.im_search_head_list);
        headList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** How the window of the screen it is on makes room for the keyboard (a WindowManager soft input mode). */
    public void setSoftInputMode(int mode) {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(mode);
        }
    }

    /**
     * Shows again the avatars of the picked users in the row, newest first: the host screen's
     * pick-contacts list's head members that are still picked.
     */
    public void refreshHeadList() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        RelationMemberListViewModel viewModel = ViewModelProviders.of(activity)
                .get(RelationMemberListViewModel.class.getName(), RelationMemberListViewModel.class);
        List<IMContact> picked = viewModel.getSelectedMembers();
        List<IMUser> users = new ArrayList<>();
        for (IMUser user : viewModel.headMembers) {
            if (picked.contains(user)) {
                users.add(user);
            }
        }
        if (headAdapter == null) {
            headAdapter = new FollowMemberHeadListAdapter(activity);
            headList.setAdapter(headAdapter);
        }
        headAdapter.submitList(users);
    }

    /** Scrolls the avatars' row back to its first (newest) one. */
    public void scrollHeadListToStart() {
        headList.scrollToPosition(0);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Leaves the search box: takes the focus off it and hides the keyboard, keeping the typed
     * words (the cancel button, and a scroll of the list below).
     */
    public void leaveSearchBox() {
        editText.clearFocus();
        KeyboardUtils.hideKeyboard(editText);
    }
}
