/*
 * Wraps the fragment's navigateBack as a no-argument function for use as a back-press callback;
 * invoke and goBack behave identically.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import com.veldarex.shared.extensions.navigateBack

// Back-press handler: navigates the given fragment back.
private class BackPressNavigation(private val fragment: AddMobileBundlePayeeFragment) : () -> Unit {
    override fun invoke() = goBack()
    fun goBack() {
        fragment.navigateBack()
    }
}
