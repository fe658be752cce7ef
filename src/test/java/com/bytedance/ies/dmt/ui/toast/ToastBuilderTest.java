package com.bytedance.ies.dmt.ui.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastBuilderTest {
  @Test
  public void toastShowsItsText() {
    Context context = RuntimeEnvironment.getApplication();
    ToastBuilder.makeText(context, "Saved").show();
    assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    ToastBuilder.makeNegativeToast(context, android.R.string.cancel).show();
    assertEquals(context.getString(android.R.string.cancel), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyTextShowsNothing() {
    assertNull(ToastBuilder.makeText(RuntimeEnvironment.getApplication(), "").show());
    assertNull(ShadowToast.getLatestToast());
  }
}
