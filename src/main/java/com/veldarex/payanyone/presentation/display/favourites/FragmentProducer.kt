/*
 * Returns the fragment it was built with, for APIs that take a producer function.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
