package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The time lock's anti-addiction tip page. Written from its one caller (AntiAddictionTipFragmentFactory,
 * which makes a new one each time); the page's own views are not in the tree.
 */
class AntiAddictionTipFragment : Fragment()
