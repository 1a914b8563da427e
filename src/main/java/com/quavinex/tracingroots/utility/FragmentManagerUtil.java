/*
 * Wraps support-library fragment transactions for showing a fragment inside a container view. The
 * static replaceFragment and addFragment flush queued transactions, then replace or add under a
 * tag, optionally pushing a back-stack entry named by that tag. The three-argument constructor
 * performs a replace just by being constructed, while changeFragmentWithExtra attaches a Bundle
 * before replacing; both push an unnamed back-stack entry.
 */
package com.quavinex.tracingroots.utility;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentManagerUtil {
    public static final String TAG = "FragmentManagerUtil";

    /**
     * Builds an instance without touching any FragmentManager, so changeFragmentWithExtra can be
     * called without first doing a transaction.
     */
    public FragmentManagerUtil(){

    }

    public static void replaceFragment(FragmentManager fragmentManager,
                                       int container, Fragment fragment, boolean isFragmentInBackStack,
                                       String fragmentTag) {

        // Runs already committed transactions first so this one starts from the container's
        // current fragments rather than from a stale state.
        fragmentManager.executePendingTransactions();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(container, fragment, fragmentTag);
        // When false, Back cannot undo this replace, but the tag still identifies the fragment for
        // later lookup.
        if (isFragmentInBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        // commit only schedules the transaction; it runs later on the main thread.
        fragmentTransaction.commit();
    }

    public static void addFragment(FragmentManager fragmentManager,
                                   int container, Fragment fragment, boolean isFragmentInBackStack,
                                   String fragmentTag) {

        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Unlike replace, existing fragments stay in the container, so the new fragment's view is
        // layered over them.
        fragmentTransaction.add(container, fragment, fragmentTag);
        if (isFragmentInBackStack) {
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        fragmentTransaction.commit();
    }

    // Replaces the layout's content with the fragment right away and keeps it on the back stack.
    public FragmentManagerUtil(FragmentManager fragmentManager, int layoutId,
                               Fragment fragment) {
        fragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void changeFragmentWithExtra(FragmentManager fragmentManager,
                                        int layoutId, Fragment fragment, Bundle bundle) {
        // Arguments must be set before the fragment is added; this method, unlike the others, does
        // not flush pending transactions first.
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(layoutId, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

}
