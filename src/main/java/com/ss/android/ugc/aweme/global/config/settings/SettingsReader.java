package com.ss.android.ugc.aweme.global.config.settings;

import com.bytedance.ies.ConfigValueException;
import com.bytedance.ies.abmock.SettingsManager;

/** The server settings, read by name; a setting the server did not send throws ConfigValueException. */
public final class SettingsReader {
    private static final SettingsReader INSTANCE = new SettingsReader();

    private SettingsReader() {
    }

    public static SettingsReader get() {
        return INSTANCE;
    }

    /** "show_from_duoshan_label": 1 shows the "from the partner app" label. */
    public Integer getShowFromDuoshanLabel() throws ConfigValueException {
        Integer value = SettingsManager.a().a(SettingsReader.class, "show_from_duoshan_label", Integer.class);
        if (value == null) {
            throw new ConfigValueException("show_from_duoshan_label");
        }
        return value;
    }

    /** "contact_upload_ui_limits": how often the contacts prompt may show and be closed before it stops showing. */
    public ContactUploadUiLimits getContactUploadUiLimits() throws ConfigValueException {
        ContactUploadUiLimits value = SettingsManager.a().a(SettingsReader.class, "contact_upload_ui_limits", ContactUploadUiLimits.class);
        if (value == null) {
            throw new ConfigValueException("contact_upload_ui_limits");
        }
        return value;
    }

    /** "vcd_v1_config_info": the partner app's name and the texts shown when it is missing or too old. */
    public VcdV1ConfigInfo getVcdV1ConfigInfo() throws ConfigValueException {
        VcdV1ConfigInfo value = SettingsManager.a().a(SettingsReader.class, "vcd_v1_config_info", VcdV1ConfigInfo.class);
        if (value == null) {
            throw new ConfigValueException("vcd_v1_config_info");
        }
        return value;
    }
}
