/*
 * Resolves ReviewPaymentViewModel through Koin each time it is invoked. The instance is kept in
 * the ViewModelStore of whatever owner ownerProducer returns, so an activity store shares it with
 * the activity, while the fragment itself scopes it to the fragment.
 */
package com.veldarex.payanyone.presentation.review_payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ReviewPaymentViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val fragment = this.fragment
        val qualifier = this.qualifier
        // ownerProducer runs on every call, so the store is looked up only when the view model is
        // needed.
        val viewModelStore = ownerProducer().viewModelStore
        // Unlike ActivityViewModelExtrasProvider, this falls back to the fragment's own default
        // extras, not the activity's.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // A null key keeps the default store key, the Koin scope comes from the fragment, and
        // parameters is passed on as a producer, not evaluated here.
        return resolveViewModel(ReviewPaymentViewModel::class, viewModelStore, null, creationExtras, qualifier, fragment.getKoinScope(), parameters)
    }
}
