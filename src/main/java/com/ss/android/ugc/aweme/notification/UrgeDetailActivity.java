/*
 * Lists the model's users and pages through them with a request type of 0 and then 1. The activity
 * listens to the UrgeModel, sends each request with the current requestType, and redraws the whole
 * list from model.getItems() on every success. Paging is driven by scrolling to the bottom and by
 * an empty first result. requestType moves from 0 to 1 only when the model reports no more pages,
 * and only refreshSettings sets it back to 0. The status text serves as the loading, empty and
 * error message, and a tap on it reloads.
 */
package com.ss.android.ugc.aweme.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity;
import com.ss.android.ugc.aweme.common.INotifyListener;
import com.ss.android.ugc.aweme.common.model.BaseListModel;
import com.ss.android.ugc.aweme.message.model.UrgeUserStruct;
import com.ss.android.ugc.aweme.notification.model.UrgeModel;

import java.util.Collections;
import java.util.List;

import bolts.Task;

/**
 * The users who nudged the account to post: first the ones it knows (request type 0), then, at the end
 * of those, the others (type 1), a page at a time. The switch on top allows or blocks the nudges (the
 * "block_urge" push setting); a refused change turns it back. A failed load shows its error; a tap on
 * it loads again.
 */
public class UrgeDetailActivity extends AmeSSActivity implements INotifyListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds the loaded items and the loading state; this activity is its notify listener from
     * onCreate to onDestroy.
     */
    private final UrgeModel model = new UrgeModel();
    private final UserAdapter adapter = new UserAdapter();
    /**
     * 0 while paging the first list and 1 once that list has run out; it picks which list each
     * request asks for.
     */
    private int requestType;
    private TextView status;
    private CompoundButton allowSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_urge_activity);
        findViewById(R.id.urge_back).setOnClickListener(v -> finish());
        status = findViewById(R.id.urge_status);
        status.setOnClickListener(new UrgeStatusClickListener(this));
        allowSwitch = findViewById(R.id.urge_allow);
        allowSwitch.setOnCheckedChangeListener(this::onAllowChanged);
        RecyclerView list = findViewById(R.id.urge_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Asks for more only at the bottom of the list, with no load in flight and after a
                // first result, so scrolling before the first answer or during a load sends
                // nothing.
                if (!view.canScrollVertically(1) && !model.isLoading() && model.getItems() != null) {
                    loadMore();
                }
            }
        });
        model.addNotifyListener(this);
        refreshSettings();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that answers still arriving do not touch the finished activity's views.
        model.removeNotifyListener(this);
        super.onDestroy();
    }

    /** Loads the list again from its start. */
    void refreshSettings() {
        status.setText(R.string.notification_loading);
        status.setVisibility(View.VISIBLE);
        // Resetting here restarts from the first list, even after paging had moved on to the
        // second.
        requestType = 0;
        model.sendRequest(BaseListModel.REFRESH, requestType);
    }

    /** The next page of the list; at the end of the known users, the others. */
    private void loadMore() {
        // Example: with type 0 and hasMore false, the type becomes 1 and the second list's first
        // page is asked for as LOAD_MORE; with type 1 and no more pages, nothing is sent, so
        // further scrolling does nothing.
        if (model.isHasMore()) {
            model.sendRequest(BaseListModel.LOAD_MORE, requestType);
        } else if (requestType == 0) {
            requestType = 1;
            model.sendRequest(BaseListModel.LOAD_MORE, requestType);
        }
    }

    @Override
    public void onSuccess() {
        List<UrgeUserStruct> items = model.getItems();
        // A null items list (no answer yet) is drawn as empty rather than handed to the adapter.
        adapter.setUsers(items == null ? Collections.emptyList() : items);
        // An empty first list that did load goes straight on to loadMore, which moves to the
        // second list when the first has no more pages; the status keeps its loading text
        // meanwhile.
        if (adapter.getItemCount() == 0 && requestType == 0 && items != null) {
            loadMore();
        } else if (adapter.getItemCount() == 0) {
            status.setText(R.string.notification_urge_empty);
        }
        // The status shows only while the list is empty, whether it holds the loading text or the
        // empty text.
        status.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(Exception e) {
        status.setText(getString(R.string.notification_error, e.getMessage()));
        status.setVisibility(View.VISIBLE);
    }

    private void onAllowChanged(CompoundButton button, boolean allowed) {
        // The update runs on a background thread, and the continuation runs on the UI thread so
        // that it can touch the switch and the status.
        Task.callInBackground(new UpdateBlockUrgeCallable(this, allowed)).continueWith(task -> {
            if (task.isFaulted()) {
                // The listener is detached while the switch is set back; otherwise the revert
                // would send a second update with the old value.
                button.setOnCheckedChangeListener(null);
                button.setChecked(!allowed);
                button.setOnCheckedChangeListener(this::onAllowChanged);
                status.setText(getString(R.string.notification_error, task.getError().getMessage()));
                status.setVisibility(View.VISIBLE);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private static final class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<UrgeUserStruct> users = Collections.emptyList();

        void setUsers(List<UrgeUserStruct> users) {
            // The list is replaced rather than merged, so callers pass the model's full list each
            // time.
            this.users = users;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_urge_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UrgeUserStruct urge = users.get(position);
            ((TextView) holder.itemView).setText(urge.getUser() == null ? null : urge.getUser().getNickname());
        }
    }
}
