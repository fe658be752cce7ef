package com.bytedance.ies.dmt.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class ToastBuilderTest {
  @Test
  public void tapOnADeletedVideoShowsTheToast() throws Exception {
    ApiServer server = new ApiServer(0);
    try {
      server.publish(0, JsonParser.parseString("{\"aweme_id\":\"77\",\"status\":{\"is_delete\":true}}").getAsJsonObject());
      System.setProperty("aweme.api.host", "localhost:" + server.port());
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      RecyclerView feed = activity.findViewById(R.id.main_feed_list);
      for (int i = 0; i < 1500 && feed.getChildCount() == 0; i++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      feed.getChildAt(0).performClick();
      assertEquals(activity.getString(R.string.aweme_deleted_tip), ShadowToast.getTextOfLatestToast());
    } finally {
      server.stop();
      System.clearProperty("aweme.api.host");
    }
  }

  @Test
  public void emptyTextShowsNothing() {
    assertNull(ToastBuilder.makeText(RuntimeEnvironment.getApplication(), "").show());
    assertNull(ShadowToast.getLatestToast());
  }
}
