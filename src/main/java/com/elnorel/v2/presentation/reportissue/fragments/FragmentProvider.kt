package com.elnorel.v2.presentation.reportissue.fragments

import androidx.fragment.app.Fragment

/**
 * Return the Fragment associated with a FragmentViewModelLazy.
 */
private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call; it never creates one.
     */
    override fun invoke(): Fragment = fragment
}
