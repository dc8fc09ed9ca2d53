package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for Fragmentation's SupportActivity (library not served): an AppCompatActivity whose
 * root fragment is added to a container through the support FragmentManager and kept on its back
 * stack. Back presses go to onBackPressedSupport, which pops the back stack while it holds more
 * than the root entry and otherwise finishes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the fragment to the container and records it on the back stack, tagged with its class
     * name so that findFragment finds it again, also after the activity is recreated.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * The fragment of this class that the fragment manager holds, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(fragment)) {
            return (T) fragment;
        }
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Pops the top fragment while the back stack holds more than the root entry; otherwise
     * finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * The transition style for this activity's fragments; subclasses return their own.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }
}
