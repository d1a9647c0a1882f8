/*
 * Builds ReviewCurrencyExchangeViewModel through Koin when invoked. It uses the store of the owner
 * from ownerProducer, creation extras and the fragment's Koin scope. The qualifier and parameters
 * are passed through unchanged, so Koin picks the definition and its arguments.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.com.brd.ui.payment.currencyexchange.reviewpayee

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ReviewCurrencyExchangeFragmentSpecialViewModelDefault2(
    private val fragment : Fragment,
    private val qualifier : Qualifier?,
    private val ownerProducer : () -> ViewModelStoreOwner, private val extrasProducer : (() -> CreationExtras?)? ,
    private val parameters : (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // ownerProducer is called on every invoke, so the store comes from whatever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Extras from the producer win. A missing producer, or one that returns null, falls back
        // to the fragment's defaults.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // The view model comes from a ViewModelStore, so later calls on the same store get the
        // instance already there, not a new one.
        return resolveViewModel(
            ReviewCurrencyExchangeViewModel::class,
            viewModelStore, null, extras, qualifier, koinScope, parameters
        )
    }
}
