/*
 * Tints a view's background according to a password validation state: mischka for Empty,
 * mountain_meadow for Success and coral for Failure.
 */
package com.veldarex.bmvbase.extension

import android.view.View
import com.veldarex.bmvbase.base.PasswordViewModel
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Empty
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Failure
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState.Success
import com.veldarex.shared.R
import com.veldarex.shared.extensions.setBackgroundTint

/**
 * One branch per state, each choosing a color resource from the shared R; a state not listed here
 * would leave the tint unchanged.
 */
fun View.setPasswordToggleBackground(state: PasswordViewModel.ValidationState) {
    when (state) {
        Empty -> {
            setBackgroundTint(R.color.mischka)
        }
        Success -> {
            setBackgroundTint(R.color.mountain_meadow)
        }
        Failure -> {
            setBackgroundTint(R.color.coral)
        }
    }
}
