/*
 * Wraps a given fragment as a function that returns that same instance on each call.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import androidx.fragment.app.Fragment

class DetailsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
