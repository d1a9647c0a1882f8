/*
 * Resolves BundlePayeeDetailsVM through Koin each time it is invoked, reusing one held in the
 * owner's ViewModelStore or creating it from the fragment's Koin scope, qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.payeedetails

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class BundlePayeeDetailsFragmentViewModelResolver(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) :
    Function0<BundlePayeeDetailsVM> {
    override operator fun invoke(): BundlePayeeDetailsVM {
        // The owner is fetched on each call, and it decides how long the view model lives and who
        // shares it.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's own default extras, not the activity's.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The null key leaves the choice of key to resolveViewModel.
        return resolveViewModel(
            BundlePayeeDetailsVM::class,
            viewModelStore,
            null,
            creationExtras,
            this.qualifier,
            (fragment as ComponentCallbacks).getKoinScope(),
            this.parameters,
        )
    }
}
