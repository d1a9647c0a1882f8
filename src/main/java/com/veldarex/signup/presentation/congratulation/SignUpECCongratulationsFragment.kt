/*
 * Shows the final sign-up success screen. On view creation it logs out through a Fortanixor client
 * built on AppURLs.baseUrlFIDO, hides the top header and wires two buttons. Done closes the
 * hosting activity and asks the activity-scoped SignUpSharedViewModel to move to the main
 * activity. Learn More navigates within the sign-up graph.
 */
package com.veldarex.signup.presentation.congratulation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.utils.FortanixorLog
import com.veldarex.network.utils.AppURLs
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.outside.signup.SignUpSharedViewModel
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpEcCongratulationsBinding

class SignUpECCongratulationsFragment : Fragment(R.layout.fragment_sign_up_ec_congratulations) {

    private lateinit var binding: FragmentSignUpEcCongratulationsBinding
    /**
     * Scoped to the activity, so the same instance is shared with the activity's other fragments
     * and outlives this one.
     */
    private val sharedViewModel: SignUpSharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSignUpEcCongratulationsBinding.bind(view)
        // Runs on every view creation, so coming back to this screen logs out again.
        logout()
        hideTopHeader()
        binding.apply {
            rootLayout.setKeyboardHideOnClickListener(true)

            componentContinue.btnContinue.apply {
                text = getString(R.string.done)
                setSingleClickListener {
                    // finish() only schedules the activity's teardown, so the view model call
                    // right after it still reaches a live instance.
                    requireActivity().finish()
                    sharedViewModel.navigateToMainActivity()
                }
            }
            tvLearnMore.setSingleClickListener {
                findNavController().navigate(SignUpECCongratulationsFragmentDirections.actionSignUpECCongratulationsFragmentToSignUpECLearnMore())
            }
        }
    }

    private fun logout() {
        // An empty logger, so anything the SDK reports during logout is dropped.
        val fortanixOrLogger = object : FortanixorLog.Logger {
            override fun onLog(log: FortanixorLog) {
            }
        }
        Fortanixor(
            requireActivity() as AppCompatActivity,
            AppURLs.baseUrlFIDO,
            logger = fortanixOrLogger
        ).logout()
    }
}
