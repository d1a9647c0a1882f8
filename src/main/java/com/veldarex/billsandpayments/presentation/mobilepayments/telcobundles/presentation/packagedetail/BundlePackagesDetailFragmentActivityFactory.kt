package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the [ViewModelProvider.Factory] of the hosting activity
 * ([requireActivity].[ComponentActivity.defaultViewModelProviderFactory]) for the activity-scoped
 * view models of [BundlePackagesDetailFragment].
 */
internal class BundlePackagesDetailFragmentActivityFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
