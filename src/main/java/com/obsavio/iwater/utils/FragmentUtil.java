/*
 * Helpers for moving between fragments with the support FragmentManager: adding, replacing,
 * showing and hiding fragments, finding them by class or tag, and passing back presses up the
 * fragment tree. A fragment's tag is always its class's simple name, so a second instance of the
 * same class is found rather than added again. getActiveFragment finds the deepest visible
 * TBaseFragment by descending through child managers. addFragment and replaceFragment use it to
 * skip a request when that fragment is already on top. getParentFragment picks which ancestor to
 * hide when fragments sit at different nesting depths.
 */
package com.obsavio.iwater.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obsavio.iwater.R;
import com.obsavio.iwater.base.screen.TBaseFragment;
import com.obsavio.iwater.utils.log.TLog;

import java.util.List;

public class FragmentUtil {

    /**
     * Returns the manager's list as is, in the order the fragments were added, so the last index
     * is the most recently added one.
     */
    public static List<Fragment> getActiveFragments(FragmentManager supportFragmentManager) {
        List<Fragment> fragments = supportFragmentManager.getFragments();
        return fragments;
    }

    public static TBaseFragment getPreFragment(Fragment fragment) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return null;
        }
        List<Fragment> fragmentList = getActiveFragments(fragmentManager);
        if (fragmentList == null) {
            return null;
        }
        // indexOf returns -1 for a fragment not in the list, so the loop starts at -2 and the
        // method returns null.
        int index = fragmentList.indexOf(fragment);
        // Walks backwards to the nearest TBaseFragment added before this one, skipping plain
        // fragments in between.
        for (int i = index - 1; i >= 0; i--) {
            Fragment preFragment = fragmentList.get(i);
            if (preFragment instanceof TBaseFragment) {
                return (TBaseFragment) preFragment;
            }
        }
        return null;
    }

    /**
     * Finds the top-most fragment of the given class among the manager's fragments.
     */
    @SuppressWarnings("unchecked")
    public static <T extends TBaseFragment> T findFragment(FragmentManager fragmentManager, Class<T> className) {
        return findStackFragment(className, null, fragmentManager);
    }

    /**
     * Finds the fragment with the given tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends TBaseFragment> T findFragment(FragmentManager fragmentManager, String className) {
        return findStackFragment(null, className, fragmentManager);
    }

    /**
     * Finds the top-most visible fragment, descending into child fragment managers.
     */
    public static TBaseFragment getActiveFragment(FragmentManager fragmentManager) {
        return getActiveFragment(fragmentManager, null);
    }

    private static <T extends TBaseFragment> T findStackFragment(Class<T> className, String tagFragment, FragmentManager fragmentManager) {
        Fragment targetFragment = null;
        if (tagFragment == null) {
            List<Fragment> activeFragments = getActiveFragments(fragmentManager);
            if (activeFragments == null) {
                return null;
            }
            // Scanning from the end returns the most recently added match; the check compares
            // exact class names, so a subclass of className does not match.
            for (int i = activeFragments.size() - 1; i >= 0; i--) {
                Fragment fragment = activeFragments.get(i);
                if (fragment instanceof TBaseFragment &&
                        fragment.getClass().getName().equals(className.getName())) {
                    targetFragment = fragment;
                    break;
                }
            }
        } else {
            targetFragment = fragmentManager.findFragmentByTag(tagFragment);
            if (targetFragment == null) {
                return null;
            }
        }
        // The cast is unchecked; a tag that maps to another fragment type only fails with
        // ClassCastException where the caller assigns the result.
        return (T) targetFragment;
    }

    private static TBaseFragment getActiveFragment(FragmentManager fragmentManager, TBaseFragment topFragment) {
        List<Fragment> fragmentList = getActiveFragments(fragmentManager);
        if (fragmentList == null) return topFragment;
        // Takes the last fragment that is resumed, not hidden and user-visible, then recurses into
        // its child manager. Example: root holds A (hidden) and B (visible), and B holds visible
        // child C; the call returns C. If no child qualifies, the fragment found one level up is
        // returned.
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof TBaseFragment
                    && fragment.isResumed()
                    && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return getActiveFragment(fragment.getChildFragmentManager(), (TBaseFragment) fragment);
            }
        }
        return topFragment;
    }

    public static void replaceFragment(FragmentManager fm, int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        TBaseFragment topFragment = getActiveFragment(fm);

        // Skips the replace when a fragment with this tag already exists and is the deepest
        // visible one. The transaction begun above is then never committed.
        if (fm.findFragmentByTag(tag) != null && topFragment != null && tag.equals(topFragment.getTag())) {
            return;
        }

        ft.replace(containerViewId, fragment, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commit();
    }

    public static void addFragment(FragmentManager fm, int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        String tag = fragment.getClass().getSimpleName();
        TBaseFragment topFragment = getActiveFragment(fm);
        Fragment curFragment = fm.findFragmentByTag(tag);

        // Returns early when the requested class is already on top. Otherwise, when addToBackStack
        // is false, the current top is hidden before the new fragment is shown.
        if (topFragment != null && curFragment != null && tag.equals(topFragment.getTag())) {
            TLog.d("same fragment");
            return;
        } else if (topFragment != null && !addToBackStack) {
            TLog.d("hide fragment %s", topFragment.getTag());
            // For a nested top fragment, the ancestor that shares a parent with the new fragment
            // is hidden instead. Example: top C is a child of B, and the new fragment has no
            // parent yet; getParentFragment(C, new) moves up to (B, null) and returns B. If both
            // are at the root, it returns null and C itself is hidden.
            Fragment parentFragment = getParentFragment(topFragment, fragment);
            if (parentFragment != null) {
                ft.hide(parentFragment);
            } else {
                ft.hide(topFragment);
            }
        }

        // An existing instance is only shown again, with no back stack entry. A new one is always
        // added to the back stack, whatever addToBackStack says; the flag only controls the hiding
        // above.
        if (curFragment != null) {
            TLog.d("show fragment %s", curFragment.getTag());
            ft.show(curFragment).commit();
            return;
        } else {
            TLog.d("add fragment %s", tag);
            ft.add(containerViewId, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
            return;
        }
    }

    public static void replaceFragment(FragmentManager fm, int containerViewId,
                                       Fragment curFragment, Fragment preFragment,
                                       boolean addToBackStack) {

        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of that transaction possibly being lost on restore.
        if (fm == null) return;

        FragmentTransaction ft = fm.beginTransaction();
        String currentFragmentTag = curFragment.getClass().getSimpleName();
        Fragment existCurrentFragment = fm.findFragmentByTag(currentFragmentTag);

        // Both fragments are looked up by class-name tag, so only instances already in the manager
        // are hidden or shown.
        if (preFragment != null) {
            String preFragmentTag = preFragment.getClass().getSimpleName();
            Fragment existPreFragment = fm.findFragmentByTag(preFragmentTag);
            if (existPreFragment != null) {
                ft.hide(existPreFragment);
            }
        }

        if (existCurrentFragment != null) {
            ft.show(existCurrentFragment).commitAllowingStateLoss();
            return;
        }

        ft.replace(containerViewId, curFragment, currentFragmentTag);
        if (addToBackStack) ft.addToBackStack(currentFragmentTag);
        ft.commitAllowingStateLoss();
    }

    public static void addDialogFragment(FragmentManager fm, DialogFragment dialog, String tag) {
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        // Removes any fragment still holding the tag. DialogFragment.show then commits its own
        // transaction under the same tag.
        if (prev != null) {
            ft.remove(prev).commit();
        }
        dialog.show(fm, tag);
    }

    public static void dimissDialogFragment(FragmentManager fm, String tag) {
        // The cast throws ClassCastException if the tag belongs to a fragment that is not a
        // DialogFragment.
        DialogFragment prev = (DialogFragment) fm.findFragmentByTag(tag);
        if (prev != null) {
            prev.dismiss();
        }
    }

    /**
     * Walks up the fragment layers, calling onBackPressedSupport() on each.
     *
     * @param topFragment TopActiveFragment
     * @return true: Consume event
     */
    public static boolean dispatchBackPressedEvent(TBaseFragment topFragment) {
        if (topFragment != null) {
            if (topFragment.onBackPressedSupport()) {
                return true;
            }
            // Moves outward one nesting level at a time until some fragment consumes the press or
            // the root is passed (null parent, result false). A parent that is not a TBaseFragment
            // makes this cast throw.
            TBaseFragment parentFragment = (TBaseFragment) topFragment.getParentFragment();
            return dispatchBackPressedEvent(parentFragment);
        }
        return false;
    }

    /**
     * Climbs both fragments upward one level at a time, in step, until their parents are the same
     * object, and returns that shared parent. That parent is null when both are at the activity's
     * root manager. When one side runs out of parents first, the other side's ancestor at that
     * level is returned.
     */
    public static Fragment getParentFragment(Fragment topFragment, Fragment fragment) {
        if (topFragment == null) {
            return fragment;
        } else if (fragment == null) {
            return topFragment;
        } else {
            if (topFragment.getParentFragment() == fragment.getParentFragment())
                return topFragment.getParentFragment();
            else return getParentFragment(topFragment.getParentFragment(), fragment.getParentFragment());
        }
    }

    public static void clearStack(FragmentManager fm) {
        // popBackStack is asynchronous, so the entry count does not shrink during the loop; one
        // pop is queued for each entry present at the start.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
    }

    public static void clearFragment(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            ft.remove(fragment).commit();
        }
        // Pops the top back stack entry even when no fragment had the tag.
        fm.popBackStack();
    }
}
