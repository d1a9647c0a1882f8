package app.com.brd.ui.digitaltransaction.display

import androidx.fragment.app.Fragment

class FragmentSupplier(private val thisViewModel: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModel
}
