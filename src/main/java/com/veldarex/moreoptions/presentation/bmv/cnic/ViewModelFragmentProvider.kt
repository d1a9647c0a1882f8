package com.veldarex.moreoptions.presentation.bmv.cnic

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model owner
class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
