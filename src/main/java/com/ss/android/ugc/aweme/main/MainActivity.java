package com.ss.android.ugc.aweme.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.ies.abmock.ABTestManager;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.friends.ContactFriendsTask;
import com.ss.android.ugc.aweme.app.LogFragmentLifecycleCallbacks;
import com.ss.android.ugc.aweme.app.PushLoginIntentFactory;
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity;
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback;
import com.ss.android.ugc.aweme.discover.ui.DiscoverFragment;
import com.ss.android.ugc.aweme.profile.ui.MyProfileFragment;
import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent;
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager;
import com.ss.android.ugc.aweme.homepage.ui.HomePageActivityPageChangeListener;
import com.ss.android.ugc.aweme.homepage.ui.StatusBarHelper;
import com.ss.android.ugc.aweme.main.cleancache.CleanCacheErrorConsumer;
import com.ss.android.ugc.aweme.main.dialogmanager.DialogManager;
import com.ss.android.ugc.aweme.main.experiment.ReinforceStorageManagementReminderExperiment;
import com.ss.android.ugc.aweme.main.experiment.pneumonia.DynamicTabSwitchExperiment;
import com.ss.android.ugc.aweme.notice.api.NoticeServiceFactory;
import com.ss.android.ugc.aweme.notice.api.bean.NoticeCountEvent;
import com.ss.android.ugc.aweme.notification.hint.NoticeBadge;
import com.ss.android.ugc.aweme.shortcut.ShortcutHelper;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;

import bolts.Task;
import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;
import kotlin.Unit;

/**
 * The launcher activity. Its one page holds the bottom tab host, whose tabs are added through
 * {@link TabChangeManager}; the name of the tab that shows is kept in {@link #getCurTabName()}.
 */
public class MainActivity extends AmeSSActivity {
    public static final String TAB_HOME = "HOME";
    public static final String TAB_DISCOVER = "DISCOVER";
    public static final String TAB_NOTIFICATION = "NOTIFICATION";
    public static final String TAB_USER = "USER";
    /** The tab that the dynamic-tab switch adds beside the others. */
    public static final String TAB_DYNAMIC = "DYNAMIC";
    /** A notice (e.g. from a push) shown once the activity is up. */
    public static final String EXTRA_NOTICE = "notice_message";
    /** Set by the push-login step once it has run, so that the entry goes straight on. */
    static final String EXTRA_PUSH_LOGIN_DONE = "push_login_done";
    static final String PREFS = "main_activity";
    static final String KEY_LAUNCH_DATE = "last_launch_date";
    static final String KEY_LAST_TAB = "last_tab";
    static final int REQUEST_PUSH_LOGIN = 1001;

    private static final String[] TABS = {TAB_HOME, TAB_DISCOVER, TAB_NOTIFICATION, TAB_USER};
    private static final int[] TAB_TITLES = {R.string.main_tab_home, R.string.main_tab_discover,
            R.string.main_tab_notification, R.string.main_tab_user};
    /**
     * The page of each tab: the feed on Home, the discover page, my profile (with the entries to the app's
     * screens) on Me; the Inbox page (null here) is the one that the notice service makes.
     */
    private static final Class<?>[] TAB_PAGES = {ChannelFeedFragment.class, DiscoverFragment.class,
            null, MyProfileFragment.class};

    private ViewPager mViewPager;
    private TabChangeManager mTabChangeManager;
    private DialogManager mDialogManager;
    private View mSplashLayout;
    private String mCurTabName;
    private int mCurPage;
    private ActivityResultCallback mPendingResultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this);
        setContentView(R.layout.main_activity);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new LogFragmentLifecycleCallbacks(), true);
        new FeedAllScreenSetupCallback(this).onAction();
        mDialogManager = new DialogManager(this);

        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(new MainPageFragment());
        mViewPager = findViewById(R.id.main_view_pager);
        mViewPager.setAdapter(new HomePageAdapter(getSupportFragmentManager(), pages));
        mViewPager.addOnPageChangeListener(new HomePageActivityPageChangeListener(this));
        observePageActionForAD();
        mSplashLayout = findViewById(R.id.main_splash_layout);
        setSplashSkipView(findViewById(R.id.main_splash_skip));

        mTabChangeManager = TabChangeManager.getInstance(this);
        // The manager outlives a rebuilt activity (a turned screen): the tab it showed is shown again once the tabs are in.
        String shownTab = mTabChangeManager.curTab.getValue();
        for (int i = 0; i < TABS.length; i++) {
            Class<?> page = TAB_PAGES[i] != null ? TAB_PAGES[i] : NoticeServiceFactory.INSTANCE.invoke().createFragment().getClass();
            mTabChangeManager.addTab(page, TABS[i], HomeTabFragment.args(getString(TAB_TITLES[i])));
        }
        if (shownTab != null) {
            mTabChangeManager.changeTab(shownTab);
        }
        mTabChangeManager.curTab.observe(this, new CurrentTabObserver(this));
        ScrollSwitchStateManager.obtain(this).cleanMode.observe(this, new CleanModeObserver1<Boolean>(new MainActivityBooleanFunction(this)));

        Task.callInBackground(new OnCreateCallable(this));
        Task.callInBackground(OnCreateSingletonCallable.instance);
        Task.call(new OnCreateCallbackCallable(this), Task.UI_THREAD_EXECUTOR);
        scanToNotice(getIntent()).onSuccess(task -> {
            if (task.getResult() != null) {
                mViewPager.post(new NoticeRunnable(this, task.getResult()));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
        if (savedInstanceState == null) {
            getIntent().removeExtra(EXTRA_PUSH_LOGIN_DONE);
            enterRecordFrom3rdPlatform(getIntent());
        }
        EventBusUtils.register(this);
        // Booting has finished: the start-up tasks of that time run.
        new ContactFriendsTask().run(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent.removeExtra(EXTRA_PUSH_LOGIN_DONE);
        setIntent(intent);
        enterRecordFrom3rdPlatform(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultCallback callback = mPendingResultCallback;
        if (requestCode != REQUEST_PUSH_LOGIN || callback == null) {
            return;
        }
        mPendingResultCallback = null;
        if (resultCode == RESULT_OK) {
            callback.onResultOK();
        } else {
            callback.onResultCancelled(data == null ? null : data.getExtras());
        }
    }

    @Override
    protected void onDestroy() {
        Task.callInBackground(new OnDestroyCallable(this));
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    public String getCurTabName() {
        return mCurTabName;
    }

    public int getCurPage() {
        return mCurPage;
    }

    /** The tab shown changed: the window takes the tab's background (dark behind the feed). */
    void onTabChanged(String tabName) {
        mCurTabName = tabName;
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(
                TAB_HOME.equals(tabName) ? R.color.main_feed_background : R.color.main_page_background));
        // The tabs queued with the first one are in by then: the Inbox tab shows the stored counts' badge from the start.
        mViewPager.post(this::showNoticeBadge);
    }

    @Subscribe
    public void onNoticeCountEvent(NoticeCountEvent event) {
        showNoticeBadge();
    }

    /** The Inbox tab's badge: the unread count, while NoticeCounts' rule (unread messages, 101) has one to show. */
    void showNoticeBadge() {
        View tab = mTabChangeManager.isTabHostInited() ? mTabChangeManager.tabHost.getTabWidget().getChildTabViewAt(2) : null;
        if (tab != null) {
            TextView badge = tab.findViewById(R.id.main_tab_badge);
            badge.setText(NoticeBadge.formatBadgeCount(NoticeCounts.getUnreadNoticeCount()));
            badge.setVisibility(NoticeCounts.hasAnyNoticeBadge() ? View.VISIBLE : View.GONE);
        }
    }

    /** Clean mode hides the bottom tabs so that only the page shows. */
    Object onCleanModeChanged(Boolean cleanMode) {
        if (mTabChangeManager.isTabHostInited()) {
            mTabChangeManager.tabHost.getTabWidget().setVisibility(Boolean.TRUE.equals(cleanMode) ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    Object initShortCutsAndCleanGuide() {
        initShortCuts();
        initShouldInsertCleanGuide();
        return null;
    }

    static Object runRecordLaunchDate() {
        recordLaunchDate();
        return null;
    }

    Object runTryShowSuperEntranceTabDirect() {
        tryShowSuperEntranceTabDirect();
        return null;
    }

    void showNoticeToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Reads, off the main thread, the notice that the starting intent carries. */
    private static Task<String> scanToNotice(Intent intent) {
        return Task.forResult(intent).continueWith(ScanToNoticeContinuation.instance, Task.BACKGROUND_EXECUTOR);
    }

    static Object readNoticeExtra(Task task) {
        Intent intent = (Intent) task.getResult();
        return intent == null ? null : intent.getStringExtra(EXTRA_NOTICE);
    }

    private void observePageActionForAD() {
        ScrollSwitchStateManager manager = ScrollSwitchStateManager.obtain(this);
        manager.pageAction.observe(this, new PageActionObserver(this));
        manager.selectedPage.observe(this, new SelectedPageObserver(this));
    }

    /** A page asked for a reset: the pager goes back to the main page. */
    void onPageAction(PageActionEvent event) {
        mViewPager.setCurrentItem(0);
    }

    void onSelectedPageChanged(Integer page) {
        mCurPage = page == null ? 0 : page;
    }

    /** Keeps the day of the latest launch. */
    private static void recordLaunchDate() {
        Task.forResult(System.currentTimeMillis()).continueWith(RecordLaunchDateContinuation.instance, Task.BACKGROUND_EXECUTOR);
    }

    static Object saveLaunchDate(Task task) {
        prefs(AppContextManager.getApplicationContext()).edit()
                .putLong(KEY_LAUNCH_DATE, (Long) task.getResult()).apply();
        return null;
    }

    private void setSplashSkipView(View skipView) {
        skipView.setOnClickListener(new SplashSkipClickListener(this));
    }

    void onSplashSkipClick(View view) {
        mSplashLayout.setVisibility(View.GONE);
    }

    /** Shows the splash view over the page until it is clicked or skipped. */
    public void onAwesomeSplashEvent(View splashView) {
        mSplashLayout.setVisibility(View.VISIBLE);
        splashView.setOnClickListener(new AwesomeSplashClickListener(this));
    }

    void onAwesomeSplashClick(View view) {
        mSplashLayout.setVisibility(View.GONE);
    }

    /** Keeps the last tab shown. */
    Object saveLastTab() {
        prefs(this).edit().putString(KEY_LAST_TAB, mCurTabName).apply();
        return null;
    }

    /** No dynamic shortcut is offered ({@link ShortcutHelper#shortcutIds} is empty): stale ones are cleared. */
    private void initShortCuts() {
        Task.call(new InitShortCutsCallable(this), Task.BACKGROUND_EXECUTOR);
    }

    Object clearStaleShortCuts() {
        ShortcutManager manager = getSystemService(ShortcutManager.class);
        if (manager != null && ShortcutHelper.shortcutIds.isEmpty()) {
            ShortcutHelper.INSTANCE.clearDynamicShortcuts(manager);
        }
        return null;
    }

    /** When the storage reminder is on and less than a tenth of the storage is free, the clean guide is shown. */
    private void initShouldInsertCleanGuide() {
        Task.call(new InitCleanGuideCallable(this), Task.BACKGROUND_EXECUTOR).onSuccess(task -> {
            if (Boolean.TRUE.equals(task.getResult())) {
                Completable.fromAction(new BridgeAction(this)).subscribe(Functions.EMPTY_ACTION, CleanCacheErrorConsumer.INSTANCE);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    Object shouldInsertCleanGuide() {
        File dir = getFilesDir();
        return ReinforceStorageManagementReminderExperiment.isEnabled() && dir.getUsableSpace() < dir.getTotalSpace() / 10;
    }

    void showCleanGuideDialog() {
        mDialogManager.enqueue(new AlertDialog.Builder(this)
                .setTitle(R.string.main_clean_guide_title)
                .setMessage(R.string.main_clean_guide_message)
                .setPositiveButton(R.string.main_clean_guide_ok, new DialogDismissClickListener(this))
                .create());
    }

    /**
     * An entry from another app that names a push account goes through the push login first; its
     * next step starts once that login reports OK.
     */
    void enterRecordFrom3rdPlatform(Intent intent) {
        Intent next = intent.getParcelableExtra("next_step");
        if (next == null) {
            return;
        }
        if (intent.getBooleanExtra(EXTRA_PUSH_LOGIN_DONE, false)) {
            startActivity(next);
            return;
        }
        mPendingResultCallback = new EnterRecordResultListener(this, intent);
        startActivityForResult(PushLoginIntentFactory.createIntent(this, next, intent.getStringExtra("multi_account_push_uid")),
                REQUEST_PUSH_LOGIN);
    }

    void enterRecordAfterPushLogin(Intent intent) {
        enterRecordFrom3rdPlatform(new Intent(intent).putExtra(EXTRA_PUSH_LOGIN_DONE, true));
    }

    private void tryShowSuperEntranceTabDirect() {
        Task.callInBackground(() -> null)
                .continueWith(SuperEntranceTabStaticContinuation.INSTANCE, Task.BACKGROUND_EXECUTOR)
                .continueWith(new SuperEntranceTabContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /** Whether the dynamic tab is switched on. */
    static Object isDynamicTabEnabled(Task task) {
        return ABTestManager.getInstance().getBooleanValue(DynamicTabSwitchExperiment.class, true,
                "virus_tab_global_switch", 31744, DynamicTabSwitchExperiment.CLOSE);
    }

    Object addDynamicTabIfEnabled(Task task) {
        if (Boolean.TRUE.equals(task.getResult())) {
            mTabChangeManager.addTab(HomeTabFragment.class, TAB_DYNAMIC,
                    HomeTabFragment.args(getString(R.string.main_tab_dynamic)));
        }
        return null;
    }

    static android.content.SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
