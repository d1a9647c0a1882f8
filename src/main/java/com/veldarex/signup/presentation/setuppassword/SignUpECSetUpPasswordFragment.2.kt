/*
 * Builds the password setup step of sign-up. It sets the title and subtitle, wires the Next
 * button, copies both password fields into the view model and animates the screen's views in.
 * Pressing Next reaches viewModel.onNextClick only when location permission is held and location
 * services are on; otherwise one of two dialogs appears. Each text change copies the whole field
 * text into viewModel.newPassword or viewModel.reenterPassword, so the view model always holds the
 * current contents. Observers are registered through the block handed to buildIn rather than
 * called directly from onViewReady.
 */
package com.veldarex.signup.presentation.setuppassword

import android.content.Intent
import android.graphics.ImageFormat
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewConfiguration
import com.veldarex.bmvbase.extension.isLocationEnabled
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.hasLocationPermission
import com.veldarex.shared.extensions.openAppSystemSettings
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.signup.R
import com.veldarex.signup.databinding.FragmentSignUpEcSetUpPasswordBinding

/**
 * The generic argument types binding to this screen's layout, which gives direct access to the
 * continue component, the validator rows and both password fields.
 */
class SignUpECSetUpPasswordFragment :
    BaseFragmentVBDIBP<FragmentSignUpEcSetUpPasswordBinding>() {

    /**
     * Does all setup in one pass: header text, click handling, field listeners, then the entry
     * animation that ends with observer registration.
     */
    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.setup_password),getString(R.string.create_a_password_to_log_into_the_app))

        with(binding) {
            root.setKeyboardHideOnClickListener(true)
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                setSingleClickListener {
                    // Permission is checked before location state. With permission but location
                    // off, the single-button dialog shows. Without permission, the two-button
                    // dialog shows whether or not location is on.
                    if (hasLocationPermission()) {
                        if (isLocationEnabled()) {
                            viewModel.onNextClick()
                        } else {
                            // The positive button starts an activity from an Intent whose action
                            // is the value left in actionResult[0]. The as String cast throws if
                            // that slot is still null.
                            DialogBox.ok(
                                getString(R.string.turn_on_location_msg),
                                onPositiveButtonClick = {
                                    // The intent action is decoded at runtime
                                    val actionResult = arrayOfNulls<Any>(1)
                                    decodeString9((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf(), actionResult)
                                    startActivity(Intent((actionResult[0] as String).intern()))
                                }
                            ).show(childFragmentManager)
                        }
                    } else {
                        // The dialog's first argument is decoded at runtime
                        val dialogResult = arrayOfNulls<Any>(1)
                        decodeString2(5 - ImageFormat.getBitsPerPixel(0), charArrayOf(), dialogResult)
                        // The second callback opens this app's system settings. The first and
                        // third both finish the host activity and navigate to the base activity.
                        DialogBox
                            .okCancel(
                                (dialogResult[0] as String).intern(),
                                getString(R.string.location_permission_required),
                                getString(R.string.cancel),
                                getString(R.string.settings),
                                getString(R.string.ubl_requires_access_to_your_phone_s_location_services),
                                {
                                    // finish is called before navigateToBaseActivity, so the
                                    // activity is already finishing when navigation is requested
                                    // through the shared view model.
                                    requireActivity().finish()
                                    sharedViewModel.navigateToBaseActivity()
                                },
                                {
                                    openAppSystemSettings()
                                },
                                {
                                    requireActivity().finish()
                                    sharedViewModel.navigateToBaseActivity()

                                },
                            )
                            .show(childFragmentManager)
                    }
                }
            }

            // Every change writes the full current text rather than the changed range. For
            // example, typing "b" after "a" sets newPassword to "ab", so the value always matches
            // the field. The before and after callbacks do nothing.
            passwordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.newPassword.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Copies the confirmation field into viewModel.reenterPassword the same way, on every
            // change.
            reEnterPasswordField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.reenterPassword.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }

        // Views are listed heading first, then each validator circle and its label, then both
        // password fields, and last the continue area with the disabled-button animation type.
        // addObservers is given to buildIn as its trailing block instead of being called here.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.componentPasswordValidator.circleLength, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.eightCharacter, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleUppercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.uppercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleLowercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.lowercase, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleNumeric, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.numeric, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.circleUsername, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentPasswordValidator.username, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.password, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.reEnterPassword, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
        ) {
            addObservers()
        }
    }

}
