/*
 * Resolves DigitalTransactionViewModel through Koin when invoked, using the view model store of
 * the owner the producer returns and the fragment's Koin scope.
 */
package app.com.brd.ui.digitaltransaction.display

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class DigitalTransactionViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras?>?, private val parameters: Function0<ParametersHolder>?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
    	// The owner is fetched on every call, so the store used is whichever owner the producer
    	// yields at that moment.
    	val currentOwner = ownerProducer()
    	return resolveViewModel(
    		DigitalTransactionViewModel::class,
    		currentOwner.viewModelStore,
    		null,
    		extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    		qualifier,
    		fragment.getKoinScope(),
    		parameters)
    }
}
