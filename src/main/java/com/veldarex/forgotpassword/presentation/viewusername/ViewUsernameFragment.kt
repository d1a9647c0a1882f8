/*
 * Displays the username held by this screen's view model, offers a copy-to-clipboard action, and
 * offers a continue button that asks the activity-scoped shared view model to navigate to its
 * base. onViewReady sets the title, fills and wires the views, then animates five views in.
 * buildOutAnimation animates those same views out and runs a callback once done. Back press chains
 * navigation onto that callback.
 */
package com.veldarex.forgotpassword.presentation.viewusername

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentViewUsernameBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.copyToClipboard
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel

class ViewUsernameFragment : BaseFragmentVBDIBP<FragmentViewUsernameBinding, ViewUserViewModel>(
    FragmentViewUsernameBinding::inflate
) {

    /**
     * Scoped to the hosting activity, so every fragment there that asks for this type with
     * activityViewModels gets this same instance.
     */
    private val sharedViewModel: ForgotPasswordSharedViewModel by activityViewModels()

    override val viewModel: ViewUserViewModel by viewModels()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.username), getString(R.string.username_sub))

        with(binding) {
            // A null userName becomes an empty string before title-casing, so the view stays blank
            // instead of showing "null".
            username.text = viewModel.userName.orEmpty().toTitleCase()

            componentContinue.btnContinue.run {
                text = getString(R.string.proceed_to_login)
                setSingleClickListener {
                    sharedViewModel.navigateToBase()
                }
            }

            copyUsername.setSingleClickListener {
                // Copies the displayed text, which is the title-cased form rather than the raw
                // view model value.
                requireContext().copyToClipboard(username.text.toString())
            }

            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(card, ComponentAnimation.CARD),
                AnimModel(shadowCard, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        }
    }

    /**
     * Uses the same views and animation kinds as the entrance in onViewReady, so the exit mirrors
     * it.
     */
    override fun buildOutAnimation(animated: Boolean, onFinished: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(card, ComponentAnimation.CARD),
                AnimModel(shadowCard, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                animate = animated,
                onFinished = onFinished
            )
        }
    }

    override fun onBackPress() {
        // navigateBack runs only in the onFinished callback, so the views animate out before the
        // screen is left.
        buildOutAnimation {
            navigateBack()
        }
    }

}
