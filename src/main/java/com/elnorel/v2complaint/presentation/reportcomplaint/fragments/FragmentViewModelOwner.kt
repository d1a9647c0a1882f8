/*
 * Wraps a fragment in a no-argument function that returns that same fragment.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import androidx.fragment.app.Fragment

private class FragmentViewModelOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
