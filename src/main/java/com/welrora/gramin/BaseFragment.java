package com.welrora.gramin;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's fragments. The subclasses use only what Fragment provides.
 */
public abstract class BaseFragment extends Fragment {
}
