/*
 * Restyles the length indicator circle in the fragment's password validator component each time a
 * password validation state is emitted.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import com.veldarex.bmvbase.base.PasswordViewModel
import app.com.brd.utils.extensions.setPasswordToggleBackground
import kotlinx.coroutines.flow.FlowCollector

class CircleLengthCollector(private val fragment: SACreatePasswordFragment) : FlowCollector<PasswordViewModel.ValidationState> {

    override suspend fun emit(value: PasswordViewModel.ValidationState) {
        val view = fragment.binding.componentPasswordValidator.circleLength
        // The background chosen for each validation state comes from setPasswordToggleBackground.
        view.setPasswordToggleBackground(value)
    }
}
