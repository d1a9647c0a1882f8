/*
 * Mirrors a password ValidationState flow onto the uppercase indicator circle of the password
 * validator, restyling it on each emission.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import app.com.brd.databinding.FragmentSaCreatePasswordBinding
import com.veldarex.bmvbase.base.PasswordViewModel
import app.com.brd.utils.extensions.setPasswordToggleBackground

import kotlinx.coroutines.flow.FlowCollector

class UppercaseCircleCollector(private val fragment: SACreatePasswordFragment) : FlowCollector<PasswordViewModel.ValidationState> {

    override suspend fun emit(value: PasswordViewModel.ValidationState) {
        fragment.binding.apply {
            // Each emission overwrites the previous styling, so the circle reflects only the
            // latest state.
            componentPasswordValidator.circleUppercase.setPasswordToggleBackground(value)
        }
    }
}
