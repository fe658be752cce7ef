/*
 * Plain stand-in for the live SDK's room screen (a host program that the registry does not serve;
 * no stream plays): it hosts the app's room pieces, the title bar with the room's short-term
 * indicators (ShortTermIndicatorBinder) over the room's shared RoomContext, and the room end: it asks
 * the live server for the room's ending (LiveEndApi) and, where the room has ended, says so.
 */
package com.bytedance.android.livesdk;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bytedance.android.livesdk.chatroom.RoomContext;
import com.bytedance.android.livesdk.chatroom.end.api.LiveEndApi;
import com.bytedance.android.livesdk.chatroom.indicator.shortterm.ShortTermIndicatorBinder;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivePlayActivity extends ComponentActivity {
    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_ANCHOR_ID = "sec_anchor_id";
    public static final String EXTRA_ENTER_FROM = "enter_from";

    public final RoomContext roomContext = new RoomContext();
    /** Says that the room has ended; empty while the live server has no ending for it. */
    public TextView ending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout titleBar = new RelativeLayout(this);
        titleBar.setId(R.id.title_bar_container);
        TextView title = new TextView(this);
        title.setText("room " + getIntent().getLongExtra(EXTRA_ROOM_ID, 0));
        titleBar.addView(title);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout indicators = new LinearLayout(this);
        FrameLayout shortTerm = new FrameLayout(this);
        shortTerm.setId(R.id.sti_container);
        FrameLayout tasks = new FrameLayout(this);
        tasks.setId(R.id.task_indicator_container);
        FrameLayout activities = new FrameLayout(this);
        activities.setId(R.id.activity_indicator_container);
        indicators.addView(shortTerm, new LinearLayout.LayoutParams(0, 120, 1));
        indicators.addView(tasks, new LinearLayout.LayoutParams(0, 120, 1));
        indicators.addView(activities, new LinearLayout.LayoutParams(0, 120, 1));
        root.addView(indicators);
        ending = new TextView(this);
        root.addView(ending);
        setContentView(root);
        ShortTermIndicatorBinder.bind(roomContext, indicators, this);
        long roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
        RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false)
                .create("https://" + LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).getILiveAllService().getLiveHostDomain())
                .create(LiveEndApi.class)
                .getLiveEndInfo(roomId, getIntent().getStringExtra(EXTRA_ANCHOR_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    if (answer.data != null) {
                        ending.setText("The live has ended");
                    }
                }, error -> { });
    }
}
