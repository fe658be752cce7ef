package com.bytedance.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.ui.compliance.InvokeClickListener;
import com.ss.android.ugc.aweme.profile.widgets.YtToastFlagReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The outside libraries as the app (started through its manifest's Application) uses them. */
@RunWith(RobolectricTestRunner.class)
public class OutsideLibsAppTest {
  @Test
  public void settingWrittenIsReadBackOnce() throws Exception {
    assertEquals(-1, (int) YtToastFlagReader.INSTANCE.call());
    Keva.getRepo("keva_repo_profile_component").storeInt("show_yt_removed_toast", 1);
    assertEquals(1, (int) YtToastFlagReader.INSTANCE.call());
    assertEquals(0, (int) YtToastFlagReader.INSTANCE.call());
  }

  @Test
  public void clickReachesClickAgentAndTheListener() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View view = new View(activity);
    view.setId(android.R.id.button1);
    View[] clicked = {null};
    view.setOnClickListener(new InvokeClickListener(v -> {
      clicked[0] = v;
      return kotlin.Unit.INSTANCE;
    }));
    view.performClick();
    assertEquals(view, clicked[0]);
    List<String> clicks = ClickAgent.getRecentClicks();
    assertTrue(clicks.get(clicks.size() - 1).endsWith("android.view.View button1"));
  }

  @Test
  public void routeOpensTheActivityThatTakesItsUrl() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ComponentName webview = new ComponentName(activity, "com.ss.android.ugc.aweme.WebViewTarget");
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("aweme");
    filter.addDataAuthority("webview", null);
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(webview);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(webview, filter);

    assertTrue(SmartRouter.buildRoute(activity, "//webview?from=test").withParam("url", "https://a.example/")
        .withParam("hide_nav_bar", true).open());
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(webview, started.getComponent());
    assertEquals("https://a.example/", started.getStringExtra("url"));
    assertTrue(started.getBooleanExtra("hide_nav_bar", false));
    assertEquals("test", started.getStringExtra("from"));

    assertFalse(SmartRouter.buildRoute(activity, "aweme://nowhere").open());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
