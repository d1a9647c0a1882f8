package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import androidx.fragment.app.Fragment

internal class VerifyDetailsFragment : Fragment()
