package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * Stand-in for Fragmentation's SupportFragment (library not served): a plain support-library
 * Fragment that SupportActivity can load as a root fragment.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
}
