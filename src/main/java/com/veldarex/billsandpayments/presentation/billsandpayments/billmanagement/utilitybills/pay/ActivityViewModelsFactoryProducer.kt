/*
 * Supplies the host activity's default view model factory, so view models requested through it are
 * built by the activity's factory rather than the fragment's.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

    /**
     * Definimos [ActivityViewModelsFactoryProducer] en las clases de creación del [PayUtilityBillFragment].
     */
    class ActivityViewModelsFactoryProducer(val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // This is looked up again on each call.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
