package com.ss.android.ugc.aweme.compliance.api;

/**
 * The compliance state of this device: whether teen mode is on, and the content filter level sent
 * with feed requests (0 unfiltered). Both are on-device settings, changed through the setters.
 */
public final class ComplianceManager {
    private static final ComplianceManager INSTANCE = new ComplianceManager();
    private volatile boolean teenModeOn;
    private volatile int contentFilterFlag;

    private ComplianceManager() {
    }

    public static ComplianceManager get() { return INSTANCE; }

    public static ComplianceManager getInstance() { return INSTANCE; }

    public static ComplianceManager getService() { return INSTANCE; }

    public static ComplianceManager getComplianceService() { return INSTANCE; }

    public static ComplianceManager getTeenModeService() { return INSTANCE; }

    public static ComplianceManager getComplianceSetting() { return INSTANCE; }

    public boolean isTeenModeON() { return teenModeOn; }

    public void setTeenModeON(boolean on) { teenModeOn = on; }

    public int getContentFilterFlag() { return contentFilterFlag; }

    public void setContentFilterFlag(int flag) { contentFilterFlag = flag; }
}
