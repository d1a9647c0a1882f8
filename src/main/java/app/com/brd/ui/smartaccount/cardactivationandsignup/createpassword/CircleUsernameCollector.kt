/*
 * Restyles the username indicator circle in the fragment's password validator component each time
 * a password validation state is emitted.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import com.veldarex.bmvbase.base.PasswordViewModel
import app.com.brd.utils.extensions.setPasswordToggleBackground
import kotlinx.coroutines.flow.FlowCollector

class CircleUsernameCollector(private val fragment: SACreatePasswordFragment) : FlowCollector<PasswordViewModel.ValidationState> {

    override suspend fun emit(value: PasswordViewModel.ValidationState) {
        val view = fragment.binding.componentPasswordValidator.circleUsername
        // The background chosen for each state comes from setPasswordToggleBackground.
        view.setPasswordToggleBackground(value)
    }
}
