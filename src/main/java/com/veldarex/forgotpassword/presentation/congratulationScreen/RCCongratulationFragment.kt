/*
 * Shows the last screen of the credential recovery flow and ends the FIDO session as soon as its
 * view is created. It then hides the top header and wires two actions: Done closes the hosting
 * activity and asks the activity-scoped shared view model to go to the main activity, and the
 * learn-more link moves to the next screen through the generated directions.
 */
package com.veldarex.forgotpassword.presentation.congratulationScreen

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.utils.FortanixorLog
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentRCCongratulationBinding
import com.veldarex.network.utils.AppURLs
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel

class RCCongratulationFragment : Fragment(R.layout.fragment_r_c_congratulation) {

    lateinit var binding: FragmentRCCongratulationBinding
    private val sharedViewModel by activityViewModels<ForgotPasswordSharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before the click handlers below use it; reading this lateinit
        // field before onViewCreated throws.
        binding = FragmentRCCongratulationBinding.bind(view)

        // Nothing guards this call, so logout runs again whenever the view is recreated.
        logout()
        hideTopHeader()
        binding.apply {
            componentContinue.btnContinue.apply {
                text = getString(R.string.done)
                setSingleClickListener {
                    // The activity is finished first, then the shared view model, which is scoped
                    // to that activity, is told to navigate.
                    requireActivity().finish()
                    sharedViewModel.navigateToMainActivity()
                }
            }
            tvLearnMore.setSingleClickListener {
                findNavController().navigate(
                    RCCongratulationFragmentDirections.actionRecoverCredentialsCongratulationFragmentToRcLearnMoreFragment()
                )
            }
        }
    }

    private fun logout() {
        // Log output from the SDK is discarded
        val logger = object : FortanixorLog.Logger {
            override fun onLog(log: FortanixorLog) {
            }
        }
        // Builds a new SDK client on each call; requireActivity throws if the fragment is
        // detached, and the cast fails if the host is not an AppCompatActivity.
        Fortanixor(
            requireActivity() as AppCompatActivity,
            AppURLs.baseUrlFIDO,
            logger
        )
            .logout()
    }
}
