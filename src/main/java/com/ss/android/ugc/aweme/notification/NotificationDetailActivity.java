package com.ss.android.ugc.aweme.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity;
import com.ss.android.ugc.aweme.common.BasePresenter;
import com.ss.android.ugc.aweme.common.ui.ActionSheetDialog;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeListItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeResponse;
import com.ss.android.ugc.aweme.notification.adapter.NotificationAdapter;
import com.ss.android.ugc.aweme.notification.general.GeneralNotificationPresenter;
import com.ss.android.ugc.aweme.notification.model.NoticeListModel;
import com.ss.android.ugc.aweme.notification.view.InteractiveTabSwitchLayout;
import com.ss.android.ugc.aweme.notification.view.NoticeListView;

import java.util.Arrays;
import java.util.List;

/**
 * The notices of one group (createIntent(context, group)), newest first, under the tabs that pick a
 * type (all, likes, @, comments). "unRead_message_count" notices at the top are marked new;
 * "enter_from" tells where it was opened from. A group of system notices shows them from the bottom up,
 * under its accounts' notification settings and above their tabs.
 */
public class NotificationDetailActivity extends AmeSSActivity {
    public static ChangeQuickRedirect patchRedirect;
    static final String EXTRA_GROUP = "notice_group";

    BasePresenter<NoticeListModel, NoticeListView> presenter;
    private final List<NoticeListItem> noticeItems = Arrays.asList(
            new NoticeListItem(0, R.string.notification_tab_all),
            new NoticeListItem(3, R.string.notification_tab_like),
            new NoticeListItem(6, R.string.notification_tab_at),
            new NoticeListItem(44, R.string.notification_tab_comment));
    private NotificationDetailFragment fragment;
    private GeneralNotificationPresenter generalPresenter;
    /** The shown notices (the fragment's rows): the notice a delete is asked for leaves them, then the list redraws. */
    NotificationAdapter dataManager;
    BaseNotice selectedItem;
    NotificationAdapter adapter;
    /** The title's arrow, turned while its popup shows, and the clear button (both hidden: nothing shows them yet). */
    View arrowView;
    View clearButton;

    public static Intent createIntent(Context context, int group) {
        return new Intent(context, NotificationDetailActivity.class).putExtra(EXTRA_GROUP, group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_detail_activity);
        findViewById(R.id.notification_back).setOnClickListener(new GoBackClickListener(this));
        InteractiveTabSwitchLayout tabs = findViewById(R.id.notification_tabs);
        tabs.setTabs(noticeItems);
        tabs.setOnItemClickListener(new NotificationTabClickListener(this));
        fragment = (NotificationDetailFragment) getSupportFragmentManager().findFragmentById(R.id.notification_container);
        if (fragment == null) {
            Intent intent = getIntent();
            fragment = NotificationDetailFragment.newInstance(intent.getIntExtra(EXTRA_GROUP, 0),
                    intent.getIntExtra("unRead_message_count", 0));
            getSupportFragmentManager().beginTransaction().add(R.id.notification_container, fragment).commitNow();
        }
        presenter = fragment.getPresenter();
        adapter = fragment.getAdapter();
        dataManager = adapter;
        adapter.setOnNoticeLongClick(notice -> {
            askDelete(notice);
            return kotlin.Unit.INSTANCE;
        });
        arrowView = findViewById(R.id.notification_title_arrow);
        clearButton = findViewById(R.id.notification_clear);
    }

    public List<NoticeListItem> getNoticeItems() {
        return noticeItems;
    }

    /** A tab was picked: its type's notices are loaded. */
    void handleItemClick(NoticeListItem item) {
        fragment.setType(item.type);
    }

    /** The loaded page names its system notices' accounts: the screen shows them, their settings and tabs. */
    void showGeneralNotices(NoticeResponse response) {
        if (generalPresenter == null) {
            findViewById(R.id.notification_tabs).setVisibility(View.GONE);
            generalPresenter = new GeneralNotificationPresenter(findViewById(R.id.notification_title),
                    findViewById(R.id.notification_settings_icon), findViewById(R.id.notification_settings), this,
                    fragment.getAdapter(), fragment.list, findViewById(R.id.notification_general_tabs),
                    findViewById(R.id.notification_general_divider));
        }
        generalPresenter.updateNotices(response.getNoticeItems());
        generalPresenter.getTabSwitcher().render(response, String.valueOf(getIntent().getIntExtra(EXTRA_GROUP, 0)));
    }

    /** A long-pressed notice: the sheet's delete takes it out of the list. */
    void askDelete(BaseNotice notice) {
        selectedItem = notice;
        NoticeDeleteCallback callback = new NoticeDeleteCallback(this);
        new ActionSheetDialog(this).setItems(new String[]{getString(R.string.official_notice_delete)}, (dialog, which) -> {
            dialog.dismiss();
            callback.onDeleteConfirmed();
        }).show().setOnCancelListener(dialog -> callback.onDeleteCancelled());
    }

    void goBack() {
        finish();
    }
}
