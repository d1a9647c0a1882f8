package com.veldarex.shared.sharedviewmodels.outside.signup

sealed class SignUpEvents {
    data object NavigateToBaseActivity : SignUpEvents()
    data object NavigateToMainActivity : SignUpEvents()
    data object NavigateToPrivacyPolicy : SignUpEvents()
}
