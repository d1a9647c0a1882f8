/*
 * Returns the same fragment it was constructed with each time it is invoked, acting as a Fragment
 * producer.
 */
package com.veldarex.moreoptions.presentation.bmv.bmvscan

import androidx.fragment.app.Fragment

class BMVScanDialogFragmentSpecialViewModelDefault1(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
