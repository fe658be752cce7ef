package com.bytedance.ies.dmt.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmtStatusViewTest {
  @Test
  public void movesThroughLoadingEmptyAndError() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    DmtStatusView statusView = new DmtStatusView(activity);
    activity.setContentView(statusView);
    int[] retries = {0};
    View empty = new View(activity);
    statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(activity)
        .setDefaultLoadingView()
        .setEmptyView(empty)
        .setErrorView(android.R.drawable.ic_dialog_alert, android.R.string.dialog_alert_title,
            android.R.string.httpErrorBadUrl, android.R.string.ok, v -> retries[0]++));
    View loading = statusView.getChildAt(0);
    DmtDefaultView error = (DmtDefaultView) statusView.getChildAt(2);

    statusView.showLoading();
    assertShown(loading, empty, error);
    assertTrue(statusView.isLoading());

    statusView.showEmpty();
    assertShown(empty, loading, error);

    statusView.showError();
    assertShown(error, loading, empty);
    assertEquals(activity.getString(android.R.string.dialog_alert_title), error.titleView.getText().toString());
    error.buttonView.performClick();
    assertEquals(1, retries[0]);

    statusView.reset();
    assertShown(null, loading, empty, error);
    assertTrue(statusView.h());
  }

  private static void assertShown(View shown, View... hidden) {
    if (shown != null) {
      assertEquals(View.VISIBLE, shown.getVisibility());
    }
    for (View view : hidden) {
      assertEquals(View.GONE, view.getVisibility());
    }
  }
}
