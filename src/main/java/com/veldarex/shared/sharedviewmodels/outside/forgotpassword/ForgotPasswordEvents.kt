package com.veldarex.shared.sharedviewmodels.outside.forgotpassword

sealed class ForgotPasswordEvents {
    data object NavigateToBase : ForgotPasswordEvents()
    data object NavigateToMainActivity : ForgotPasswordEvents()
}
