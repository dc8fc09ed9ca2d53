package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's FragmentAnimator (library not served): the transition style an
 * activity names in onCreateFragmentAnimator. The stand-in's only transaction, the root load,
 * runs without animation, so the type carries no animation of its own.
 */
public class FragmentAnimator {
}
