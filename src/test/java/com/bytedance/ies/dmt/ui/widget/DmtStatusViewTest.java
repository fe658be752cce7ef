/*
 * A Robolectric test of DmtStatusView on the authorized apps screen. The test answers the app's
 * HTTP requests itself, over a bare ServerSocket on the loopback address. Nothing is answered
 * until answerUntilTheAppList runs, so the screen is caught while loading. The test then answers
 * with empty lists and idles the main looper until the status view shows its empty state.
 */
package com.bytedance.ies.dmt.ui.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.setting.ui.AuthManagementActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class DmtStatusViewTest {
  @Test
  public void authorizedAppsShowLoadingThenEmpty() throws Exception {
    // A server that holds the list request until the test answers it, so the loading state can be seen.
    try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
      // accept waits at most 10 seconds, so a request that never comes makes the test fail with a
      // timeout instead of hanging.
      server.setSoTimeout(10000);
      // Port 0 above let the system pick a free port, and the app is pointed at that port before
      // MainActivity starts.
      System.setProperty("aweme.api.host", "localhost:" + server.getLocalPort());
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
      // Idling after the tab click lets the tab's views be made, so the entry below can be found.
      shadowOf(Looper.getMainLooper()).idle();
      main.findViewById(R.id.main_me_auth_apps).performClick();
      Intent intent = shadowOf(main).getNextStartedActivity();
      Activity auth = Robolectric.buildActivity(AuthManagementActivity.class, intent).setup().get();
      DmtStatusView status = auth.findViewById(R.id.status_view);
      // No answer has been written yet, so the screen must still be loading at this point.
      assertTrue(status.isLoading());

      answerUntilTheAppList(server);
      // This runs up to 1500 rounds of a 20 ms sleep and a main-looper idle, about 30 seconds, and
      // stops early once the empty state shows.
      for (int i = 0; i < 1500 && !status.isShowingEmpty(); i++) {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
      }
      assertTrue(status.isShowingEmpty());
    } finally {
      System.clearProperty("aweme.api.host");
    }
  }

  /** Answers each request (the home feed's too) with an empty list, up to the authorized apps' one. */
  private static void answerUntilTheAppList(ServerSocket server) throws Exception {
    // Requests are answered one connection at a time, in turn, until the one whose request line
    // contains /authorized/app/list.
    for (boolean appList = false; !appList; ) {
      try (Socket request = server.accept()) {
        BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8));
        // The first line read is the request line, which holds the path.
        appList = in.readLine().contains("/authorized/app/list");
        // The header lines are read and dropped up to the blank line that ends them. No request
        // body is read.
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) { }
        byte[] body = "{\"status_code\":0,\"list\":[]}".getBytes(StandardCharsets.UTF_8);
        OutputStream out = request.getOutputStream();
        // Content-Length is the body's UTF-8 byte count. Connection: close tells the client that
        // this socket carries one answer, which fits the socket closing at the end of the try.
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
      }
    }
  }
}
