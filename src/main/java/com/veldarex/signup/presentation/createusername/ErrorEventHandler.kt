/*
 * Only error-message events produce visible output here; every other event type falls through
 * without effect.
 */
package com.veldarex.signup.presentation.createusername

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/** Shows an OK dialog in the fragment for every error message event. */
internal class ErrorEventHandler(private val fragment: SignUpECCreateUserNameFragment) {

    /**
     * As an invoke operator, the handler instance can be called like a function for each event.
     */
    suspend operator fun invoke(errorData: BaseViewModel.BaseEvent) {
        when (errorData) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                // The empty onDismiss means closing the dialog triggers nothing further; showing
                // via childFragmentManager attaches it to this fragment.
                DialogBox.ok(errorData.msg,
                    onDismiss = {}).apply { show(fragment.childFragmentManager) }
            }
            else -> {}
        }
    }
}
