package app.com.brd.ui.smartaccount.accountinfo.inputemail

import androidx.fragment.app.Fragment

class InlinedViewModelDefault1(private val thisViewModel: Fragment) : Function0<Fragment> { override fun invoke(): Fragment = thisViewModel }
