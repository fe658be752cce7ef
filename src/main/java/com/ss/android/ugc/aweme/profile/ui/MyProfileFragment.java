package com.ss.android.ugc.aweme.profile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.widget.WidgetManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.draft.model.DraftItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.MeTabFragment;
import com.ss.android.ugc.aweme.profile.api.BlockManager;
import com.ss.android.ugc.aweme.profile.jedi.aweme.JediAwemeListViewModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.survey.SurveyAnswer;
import com.ss.android.ugc.aweme.profile.survey.SurveyBaseView;
import com.ss.android.ugc.aweme.profile.survey.SurveyCallback;
import com.ss.android.ugc.aweme.profile.survey.SurveyManager;
import com.ss.android.ugc.aweme.profile.survey.SurveyStubView;
import com.ss.android.ugc.aweme.profile.ui.header.AbsMyCommonHeaderLayout;
import com.ss.android.ugc.aweme.profile.viewmodel.ProfileViewModel;
import com.ss.android.ugc.aweme.profile.widgets.MyProfileGuideWidget;
import com.ss.android.ugc.aweme.survey.SurveyData;

import java.util.List;

import kotlin.Unit;

/**
 * My profile page on the USER tab: the signed-in user's header, loaded afresh from the server
 * each time the page shows, the guide and notice bar (MyProfileGuideWidget, fed the loaded user
 * through ProfileViewModel), the survey card when the server has a survey for the account, the
 * account's posts with the newest kept draft on top (JediAwemeListViewModel), and below them the
 * Me tab's entries (MeTabFragment, shown inside the page; each half scrolls, and an entry's page takes the whole tab until back).
 */
public class MyProfileFragment extends Fragment implements Handler.Callback, SurveyManager.SurveyResultCallback, SurveyCallback {
    public static ChangeQuickRedirect sRedirect;

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private AbsMyCommonHeaderLayout header;
    private TextView status;
    private SurveyBaseView survey;
    private LinearLayout posts;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_my_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        header = view.findViewById(R.id.profile_my_header);
        status = view.findViewById(R.id.profile_status);
        status.setOnClickListener(v -> load());
        posts = view.findViewById(R.id.profile_posts);
        WidgetManager.from(this, view).load(R.id.profile_guide_container, new MyProfileGuideWidget());
        View upper = view.findViewById(R.id.profile_my_scroll);
        getChildFragmentManager().setFragmentResultListener(MeTabFragment.PAGE_SHOWN, getViewLifecycleOwner(),
                (key, result) -> {
                    upper.setVisibility(result.getBoolean(key) ? View.GONE : View.VISIBLE);
                    // Shown again after an entry's page: loaded afresh (the first result, as the view is made, precedes onResume).
                    if (!result.getBoolean(key) && isResumed()) {
                        load();
                    }
                });
        // The tab host re-attaches this page with no saved state: the entries added before, with their page, stay.
        if (getChildFragmentManager().findFragmentById(R.id.profile_me_entries) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.profile_me_entries, new MeTabFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        status.setVisibility(View.GONE);
        if (!AccountProxyService.getUserService().isLogin()) {
            header.bind(null);
            new ViewModelProvider(this).get(ProfileViewModel.class).setUser(null);
            posts.setVisibility(View.GONE);
            return;
        }
        User me = AccountProxyService.getUserService().getCurUser();
        header.bind(me);
        posts.setVisibility(View.VISIBLE);
        JediAwemeListViewModel postsModel = new ViewModelProvider(this).get(JediAwemeListViewModel.class);
        if (!me.getUid().equals(posts.getTag())) {
            boolean subscribe = posts.getTag() == null;
            posts.setTag(me.getUid());
            postsModel.start(me.getUid(), me.getSecUid(), true);
            if (subscribe) {
                postsModel.subscribeList(this::showPosts);
            }
        }
        postsModel.refresh();
        BlockManager.getInstance().enqueueCurrentUser(handler);
        SurveyManager.getInstance().listener = this;
        SurveyManager.getInstance().requestSurvey();
    }

    /** One row a post (its description), a draft's marked as one. */
    private Unit showPosts(List<?> rows) {
        posts.removeAllViews();
        for (Object row : rows) {
            TextView text = new TextView(requireContext());
            text.setPadding(32, 16, 32, 16);
            text.setText(row instanceof DraftItem ? getString(R.string.profile_post_draft, ((DraftItem) row).getDesc())
                    : ((Aweme) row).getDesc());
            posts.addView(text);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        if (SurveyManager.getInstance().listener == this) {
            SurveyManager.getInstance().listener = null;
        }
        survey = null;
        super.onDestroyView();
    }

    @Override
    public void onSuccess(SurveyData surveyData) {
        if (getView() == null || !SurveyBaseView.hasRequiredFields(surveyData)) {
            return;
        }
        if (survey == null) {
            survey = new SurveyStubView((ViewStub) getView().findViewById(R.id.profile_survey_stub));
            survey.callback = this;
        }
        survey.show(surveyData);
    }

    /** Without a survey the page shows none; the failure is not the user's concern. */
    @Override
    public void onError(Exception e) {
    }

    /** Records the answer; a skip takes the card away, an answer shows the thanks first. */
    @Override
    public void onAnswer(SurveyData surveyData, int actionType, String answer) {
        SurveyManager.getInstance().submitAnswer(new SurveyAnswer(actionType, surveyData.dialogId, surveyData.originId));
        if (actionType == 3) {
            survey.hide();
        } else {
            survey.fadeIn();
        }
    }

    @Override
    public void onDismiss() {
        survey.hide();
    }

    @Override
    public void onShown(SurveyData surveyData) {
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (getView() == null) {
            return true;
        }
        if (msg.obj instanceof Exception) {
            status.setText(getString(R.string.profile_load_error, ((Exception) msg.obj).getMessage()));
            status.setVisibility(View.VISIBLE);
        } else if (msg.obj instanceof User && AccountProxyService.getUserService().isLogin()) {
            AccountProxyService.getUserService().setCurUser((User) msg.obj);
            header.bind((User) msg.obj);
            new ViewModelProvider(this).get(ProfileViewModel.class).setUser((User) msg.obj);
        }
        return true;
    }
}
