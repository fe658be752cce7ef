package com.ss.android.ugc.aweme.login.ui;

import com.bytedance.ies.dmt.ui.widget.DmtButton;

/**
 * It declares no members, so all behavior comes from DmtButton.
 */
public class CheckButton extends DmtButton {

}
