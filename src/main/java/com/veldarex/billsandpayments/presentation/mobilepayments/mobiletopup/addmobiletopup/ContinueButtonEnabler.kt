/*
 * Enables or disables the fragment's continue button from the boolean it receives.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import com.veldarex.shared.extensions.enable

internal class ContinueButtonEnabler(private val fragment: BNPAddMobileTopUpFragment) {

	suspend fun invoke(enabled: Boolean) {
		fragment.binding.componentContinue.btnContinue.enable(enabled)
	}
}
