/*
 * Stand-in for the UI kit com.bytedance.ies.uikit (not served by the registry): the base
 * fragment of the app's pages.
 */
package com.bytedance.ies.uikit.base;

import androidx.fragment.app.Fragment;

public class AbsFragment extends Fragment {
}
