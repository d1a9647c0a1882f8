/*
 * Builds the two ways out of the bundle package detail screen, to the payee list or to the filter
 * screen. Each factory wraps the current BundlesGenericModel in a private NavDirections whose
 * Bundle comes from the target screen's Args class.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee.BundlePayeeDisplayFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages.FilterPackagesFragmentArgs

/**
 * There are no instances, only the companion factories.
 */
class BundlePackagesDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Leads on to the payee list, carrying the model with the chosen package.
         */
        fun actionBundlePackagesDetailToDisplayPayeeFragment(paymentMode: BundlesGenericModel): NavDirections =
            ActionBundlePackagesDetailToDisplayPayeeFragment(paymentMode)

        /**
         * Opens the filter screen, which reads its amountFilter from this model.
         */
        fun actionBundlePackagesDetailToFilterPackages(paymentMode: BundlesGenericModel): NavDirections =
            ActionBundlePackagesDetailToFilterPackages(paymentMode)
    }

    /**
     * The Bundle is built anew from paymentMode each time arguments is read.
     */
    private data class ActionBundlePackagesDetailToDisplayPayeeFragment(val paymentMode: BundlesGenericModel) : NavDirections {
        /**
         * Must match an action leaving the current destination in the nav graph, or navigate
         * throws.
         */
        override val actionId: Int = R.id.action_bundlePackagesDetail_to_displayPayeeFragment

        // The payee list's Args hold the argument's key.
        override val arguments: Bundle
            get() = BundlePayeeDisplayFragmentArgs(paymentMode).toBundle()
    }

    private data class ActionBundlePackagesDetailToFilterPackages(val paymentMode: BundlesGenericModel) : NavDirections {
        /**
         * Must also match an action leaving the current destination in the nav graph.
         */
        override val actionId: Int = R.id.action_bundlePackagesDetail_to_filterPackages

        // The filter screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = FilterPackagesFragmentArgs(paymentMode).toBundle()
    }
}
