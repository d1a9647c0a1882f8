/*
 * Produces the ActivateCardViewModel through Koin on each invoke. It takes the store from
 * ownerProducer's owner, the extras, and the fragment's Koin scope, then passes qualifier and
 * parameters through unchanged.
 */
package app.com.brd.ui.account.cardmanagement.activatecard

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class ViewModelCreator(
    @JvmField public val fragment: Fragment,
    @JvmField public val qualifier: Qualifier?,
    @JvmField public val ownerProducer: Function0<ViewModelStoreOwner>,
    @JvmField public val extrasProducer: Function0<CreationExtras>?,
    @JvmField public val parameters: Function0<ParametersHolder>?,
) : Function0<ViewModel> {
    public override operator fun invoke(): ViewModel {
        val viewModelStore: ViewModelStore = this.ownerProducer().viewModelStore
        // When extrasProducer is null, the fragment's default creation extras are used.
        // ownerProducer is called first on every invoke, so the store is looked up afresh each
        // time.
        val extras: CreationExtras = this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras
        val scope: Scope = this.fragment.getKoinScope()

        return resolveViewModel(ActivateCardViewModel::class, viewModelStore, null, extras, this.qualifier, scope, this.parameters)
    }
}
