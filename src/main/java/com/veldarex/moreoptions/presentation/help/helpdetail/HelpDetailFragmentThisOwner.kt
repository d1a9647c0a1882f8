/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.veldarex.moreoptions.presentation.help.helpdetail

import androidx.fragment.app.Fragment

class HelpDetailFragmentThisOwner(internal val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
