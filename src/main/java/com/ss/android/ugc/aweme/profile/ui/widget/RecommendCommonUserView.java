package com.ss.android.ugc.aweme.profile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.listener.OnViewAttachedToWindowListener;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of recommended users: a title, the users' cards side by side ({@link RecommendUserAdapter})
 * and, when asked, a "look more" line under them. What is done on a card goes to the
 * {@link RecommendUserAdapter.OnItemOperationListener}; a card taken away leaves the row.
 */
public class RecommendCommonUserView extends LinearLayout {
    /** Told when "look more" is tapped, with the last card's user and place. */
    public interface OnLookMoreUserListener {
        void onLookMore(User user, int position);
    }

    private final RecommendUserAdapter adapter = new RecommendUserAdapter();
    private final View lookMoreView;
    /** Each user's place in the list as the server gave it, by uid. */
    private final Map<String, Integer> posInApiListMap = new HashMap<>();
    private RecommendUserAdapter.OnItemOperationListener onItemOperationListener;
    private OnLookMoreUserListener onLookMoreUserListener;
    private int pageType;
    private String requestId;

    public RecommendCommonUserView(Context context) {
        this(context, null);
    }

    public RecommendCommonUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.recommend_common_user_view, this);
        RecyclerView list = findViewById(R.id.recommend_common_user_list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        lookMoreView = findViewById(R.id.b89);
        lookMoreView.setOnClickListener(v -> {
            List<User> users = adapter.getData();
            if (onLookMoreUserListener != null && !users.isEmpty()) {
                onLookMoreUserListener.onLookMore(users.get(users.size() - 1), users.size() - 1);
            }
        });
        adapter.setListener(new RecommendUserAdapter.RecommendUserListener() {
            @Override
            public void onFollowClick(User user, int position) {
                if (onItemOperationListener != null) {
                    onItemOperationListener.onFollow(user, position);
                }
            }

            @Override
            public void onProfileClick(User user, int position) {
                if (onItemOperationListener != null) {
                    onItemOperationListener.onEnterProfile(user, position);
                }
            }

            @Override
            public void onItemRemoved(User user, int position) {
                adapter.removeUser(user);
                if (onItemOperationListener != null) {
                    onItemOperationListener.onDelete(user, position);
                    if (adapter.getItemCount() == 0) {
                        onItemOperationListener.onAllRemoved(user, position);
                    }
                }
            }

            @Override
            public void onItemChanged(User user, int position) {
            }
        });
    }

    /** The users to show, of the request [requestId]. */
    public void setUsers(List<User> users, String requestId) {
        this.requestId = requestId;
        posInApiListMap.clear();
        for (int i = 0; i < users.size(); i++) {
            posInApiListMap.put(users.get(i).getUid(), i);
        }
        adapter.setData(users);
    }

    public Map<String, Integer> getPosInApiListMap() {
        return posInApiListMap;
    }

    /** Where the row is shown (1: the empty follow feed). */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setShowLookMore(boolean showLookMore) {
        lookMoreView.setVisibility(showLookMore ? VISIBLE : GONE);
    }

    public void setOnItemOperationListener(RecommendUserAdapter.OnItemOperationListener listener) {
        this.onItemOperationListener = listener;
    }

    public void setOnLookMoreUserListener(OnLookMoreUserListener listener) {
        this.onLookMoreUserListener = listener;
    }

    /** Told each time a card comes into view. */
    public void setOnViewAttachedToWindowListener(OnViewAttachedToWindowListener listener) {
        adapter.setViewHolderBindListener(listener == null ? null : listener::onViewAttachedToWindow);
    }
}
