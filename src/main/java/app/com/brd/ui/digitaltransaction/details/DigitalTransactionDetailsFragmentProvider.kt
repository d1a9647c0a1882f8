/*
 * Returns the same fragment it was given on every invocation, as a function.
 */
package app.com.brd.ui.digitaltransaction.details

import androidx.fragment.app.Fragment

class DigitalTransactionDetailsFragmentProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment =
        fragment
}
