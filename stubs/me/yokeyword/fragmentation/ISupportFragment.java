package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's fragment contract (library not served): the type that
 * SupportActivity.loadRootFragment and findFragment accept; SupportFragment implements it.
 */
public interface ISupportFragment {
}
