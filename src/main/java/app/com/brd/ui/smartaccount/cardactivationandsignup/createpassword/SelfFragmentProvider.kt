package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import androidx.fragment.app.Fragment

// Returns the fragment it was created with.
class SelfFragmentProvider(private val viewModelFragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment {
        return viewModelFragment
    }
}
