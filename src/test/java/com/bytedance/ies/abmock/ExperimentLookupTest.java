/*
 * A plain JUnit test of VcdPopupSettings.get, read against SettingsManager's value for
 * vcd_v2_popup. It expects null with no value, the parsed fields for valid JSON, and null again
 * for JSON that won't parse.
 */
package com.bytedance.ies.abmock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.vcd.VcdPopupSettings;

import org.junit.After;
import org.junit.Test;

/** A settings class of the app reads its value as the app reads it. */
public class ExperimentLookupTest {
  @After
  public void clear() {
    // SettingsManager is reached through getInstance, so a value set here would stay for later
    // tests in the same process unless it is cleared after each test.
    SettingsManager.getInstance().setValue("vcd_v2_popup", null);
  }

  @Test
  public void settingObjectIsReadFromItsJson() {
    assertNull(VcdPopupSettings.get());
    SettingsManager.getInstance().setValue("vcd_v2_popup", "{\"popup_type\":2,\"app_version\":7}");
    assertEquals(2, VcdPopupSettings.get().getPopupType());
    // The Java getter's name differs from its JSON key: app_version is read through
    // getMinSupportedAppVersion.
    assertEquals(7, VcdPopupSettings.get().getMinSupportedAppVersion());
    SettingsManager.getInstance().setValue("vcd_v2_popup", "{broken");
    assertNull(VcdPopupSettings.get());
  }
}
