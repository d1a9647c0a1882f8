/*
 * Tints a password toggle by validation state, using this module's mischka, coral and
 * mountain_meadow colours for Empty, Failure and Success respectively.
 */
@file:JvmName("ExtViewKt")

package com.veldarex.forgotpassword.extension

import android.view.View
import com.veldarex.forgotpassword.R
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.shared.extensions.setBackgroundTint

fun View.setPasswordToggleBackground(state: PasswordViewModel.ValidationState) {
    when (state) {
        PasswordViewModel.ValidationState.Empty -> setBackgroundTint(R.color.mischka)
        PasswordViewModel.ValidationState.Failure -> setBackgroundTint(R.color.coral)
        PasswordViewModel.ValidationState.Success -> setBackgroundTint(R.color.mountain_meadow)
    }
}
