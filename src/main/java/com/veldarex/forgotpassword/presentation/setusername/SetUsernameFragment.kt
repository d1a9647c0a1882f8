/*
 * Wires two cards to Navigation actions. The username passed on comes from SetUsernameViewModel,
 * which reads it from this fragment's own arguments, so it is exactly what the previous step
 * supplied.
 */
package com.veldarex.forgotpassword.presentation.setusername

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.forgotpassword.databinding.FragmentSetUsernameBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Lets the user choose what to recover: the username card opens the view-username screen with the
 * recovered username, the password card opens the reset-password screen.
 */
class SetUsernameFragment : BaseFragmentVBDIBP<FragmentSetUsernameBinding, SetUsernameViewModel>(
    FragmentSetUsernameBinding::inflate
) {

    /**
     * Uses the androidx viewModels delegate rather than Koin. Its default factory supplies the
     * SavedStateHandle that SetUsernameViewModel's constructor needs.
     */
    override val viewModel: SetUsernameViewModel by viewModels()

    override fun onViewReady() {
        with(binding) {
            cardResetUserName.setSingleClickListener {
                findNavController().navigate(
                    SetUsernameFragmentDirections.actionSetUsernameFragmentToViewUsernameFragment(viewModel.userName)
                )
            }

            cardResetPassword.setSingleClickListener {
                findNavController().navigate(
                    SetUsernameFragmentDirections.actionSetUsernameFragmentToResetPasswordCrdFragment()
                )
            }
        }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
