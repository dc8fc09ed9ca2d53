package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's DefaultHorizontalAnimator (library not served): the horizontal
 * FragmentAnimator an activity may return from onCreateFragmentAnimator.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
}
