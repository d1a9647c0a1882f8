/*
 * Builds the navigation actions out of the bundle payee list screen. Each companion factory wraps
 * the BundlesGenericModel in a private NavDirections. That object's actionId names the nav graph
 * action, and its arguments Bundle comes from the target screen's Args class. Callers pass the
 * factory's result to NavController.navigate.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add.AddMobileBundlePayeeFragmentArgs
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails.BundlePayeeDetailsFragmentArgs

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class BundlePayeeDisplayFragmentDirections private constructor() {
    companion object {
        /**
         * Leads to the payee details screen with the model given here.
         */
        fun actionAddBundlePayeeFragmentToPayeeDetailsFragment(bundlePayment: BundlesGenericModel): NavDirections =
            ActionAddBundlePayeeFragmentToPayeeDetailsFragment(bundlePayment)

        /**
         * Leads to the add-payee screen, carrying the same model type.
         */
        fun actionAddBundlePayeeFragmentToAddMobileBundlePayeeFragment(bundlePayment: BundlesGenericModel): NavDirections =
            ActionAddBundlePayeeFragmentToAddMobileBundlePayeeFragment(bundlePayment)
    }

    /**
     * arguments is a getter, so a new Bundle is built from bundlePayment on every read.
     */
    private data class ActionAddBundlePayeeFragmentToPayeeDetailsFragment(val bundlePayment: BundlesGenericModel) : NavDirections {
        /**
         * This id must name an action reachable from the current destination, or
         * NavController.navigate throws.
         */
        override val actionId: Int = R.id.action_addBundlePayeeFragment_to_payeeDetailsFragment

        // The payee details screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = BundlePayeeDetailsFragmentArgs(bundlePayment).toBundle()
    }

    private data class ActionAddBundlePayeeFragmentToAddMobileBundlePayeeFragment(val bundlePayment: BundlesGenericModel) : NavDirections {
        /**
         * This id must also name an action reachable from the current destination for navigate to
         * succeed.
         */
        override val actionId: Int = R.id.action_addBundlePayeeFragment_to_addMobileBundlePayeeFragment

        // The add-payee screen's Args hold the argument's key.
        override val arguments: Bundle
            get() = AddMobileBundlePayeeFragmentArgs(bundlePayment).toBundle()
    }
}
