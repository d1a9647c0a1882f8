/*
 * Supplies the host activity's default view model factory on each call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ConfirmDetailsFragmentActivityFactoryProducer(
    private val activityViewModels: Fragment,
) : Function0<Factory> {
    /**
     * requireActivity throws IllegalStateException while the fragment is detached, so invoke only
     * after attachment.
     */
    override operator fun invoke(): Factory = activityViewModels.requireActivity().defaultViewModelProviderFactory
}
