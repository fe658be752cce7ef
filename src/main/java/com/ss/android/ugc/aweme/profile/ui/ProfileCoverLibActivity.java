/*
 * Shows the stored picture covers as a three-column grid, or hands the whole page to a tab
 * fragment when the experiment value is ON. Each stored JSON string is parsed, strings that cannot
 * be parsed are dropped, and the rest are sorted by PositionComparator before they reach the
 * adapter. selectCover sends the chosen uri through UserPresenter, and its results come back on
 * the main-thread handler to handleMessage. There a User replaces the signed-in user and closes
 * the page, and an Exception is shown in the status line.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.ABManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.storage.RefreshProperty;
import com.ss.android.ugc.aweme.profile.adapter.ProfileCoverAdapter;
import com.ss.android.ugc.aweme.profile.cover.ProfileCoverLibTabFragment;
import com.ss.android.ugc.aweme.profile.cover.ProfileVideoCoverSwitchExperiment;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UrlModelWrap;
import com.ss.android.ugc.aweme.profile.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * The cover library: the default covers the app keeps (the "default_profile_cover_url" set, in the
 * order of their positions). Choosing one makes it the signed-in user's cover on the server; the
 * user the server answers with becomes the signed-in user and the page closes. With video covers
 * switched on ("aweme_user_cover_video"), the library is the tab page of picture and video covers.
 */
public class ProfileCoverLibActivity extends AppCompatActivity implements Handler.Callback {
    public static ChangeQuickRedirect sRedirect;

    /**
     * Bound to the main looper with this activity as its callback, so the presenter's results
     * reach handleMessage on the UI thread, where views can be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Built from the handler above, so the field order matters: if the two fields were swapped,
     * the presenter would receive a null handler.
     */
    private final UserPresenter presenter = new UserPresenter(handler);
    /**
     * Set only on the grid path, because the tab path returns before the lookup, so it stays null
     * there.
     */
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ABManager.getInstance().getIntValue(ProfileVideoCoverSwitchExperiment.class, true, "aweme_user_cover_video", 31744,
                ProfileVideoCoverSwitchExperiment.OFF) == ProfileVideoCoverSwitchExperiment.ON) {
            setContentView(R.layout.profile_cover_lib_tab_host);
            // On recreation the fragment manager restores the tab fragment by itself, and
            // replacing it again would build a second, fresh one; commitNow attaches the fragment
            // before onCreate returns.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.profile_cover_lib_tab_host, new ProfileCoverLibTabFragment()).commitNow();
            }
            // None of the grid setup below runs when video covers are on.
            return;
        }
        setContentView(R.layout.profile_cover_lib_activity);
        status = findViewById(R.id.profile_cover_status);
        findViewById(R.id.profile_cover_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.profile_cover_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        ProfileCoverAdapter adapter = new ProfileCoverAdapter(new CoverSelectAdapterListener(this));
        list.setAdapter(adapter);
        List<UrlModel> covers = defaultCovers();
        adapter.setData(covers);
        // An empty set, or one whose strings all fail to parse, yields an empty list, so the grid
        // stays blank and the empty text explains why.
        if (covers.isEmpty()) {
            status.setText(R.string.profile_cover_empty);
            status.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<UrlModel> defaultCovers() {
        List<UrlModelWrap> kept = new ArrayList<>();
        // A string set has no order, and an empty set is the default when the key is missing, so
        // the order comes only from the sort below.
        for (String json : RefreshProperty.getInstance().getStringSet("default_profile_cover_url", new HashSet<>())) {
            UrlModelWrap wrap = UrlModelWrap.fromJson(json);
            // A string that fromJson cannot parse comes back null and is skipped instead of
            // failing the whole list.
            if (wrap != null) {
                kept.add(wrap);
            }
        }
        Collections.sort(kept, PositionComparator.INSTANCE);
        List<UrlModel> covers = new ArrayList<>();
        for (UrlModelWrap wrap : kept) {
            covers.add(wrap.getUrlModel());
        }
        return covers;
    }

    void selectCover(UrlModel urlModel) {
        // Hides an earlier error before the new request, so a stale failure does not stay on
        // screen while the request runs.
        status.setVisibility(View.GONE);
        presenter.updateCover(urlModel.getUri(), 3);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof User) {
            AccountProxyService.getUserService().setCurUser((User) msg.obj);
            finish();
        } else if (msg.obj instanceof Exception) {
            // An ApiServerException carries the server's own message; any other exception falls
            // back to getMessage, which may be null.
            Exception e = (Exception) msg.obj;
            status.setText(getString(R.string.profile_cover_set_failure,
                    e instanceof ApiServerException ? ((ApiServerException) e).getErrorMsg() : e.getMessage()));
            status.setVisibility(View.VISIBLE);
        }
        // Every message is consumed, including ones whose object is neither a User nor an
        // Exception.
        return true;
    }
}
