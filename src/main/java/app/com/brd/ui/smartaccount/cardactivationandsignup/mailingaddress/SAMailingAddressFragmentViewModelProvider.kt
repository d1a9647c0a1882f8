/*
 * When invoked, builds the mailing-address view model through Koin. It takes the store from the
 * supplied owner, picks the creation extras and uses the fragment's Koin scope. The file-level
 * opt-in permits the Koin internal API calls.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SAMailingAddressFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val host = fragment
        // The owner producer runs on every invoke, so the store belongs to whatever owner it
        // returns then.
        val store = ownerProducer().viewModelStore
        // Caller-supplied extras take precedence; otherwise the fragment's default creation extras
        // are used.
        val extras = extrasProducer?.invoke() ?: host.defaultViewModelCreationExtras
        val scope = host.getKoinScope()

        // No key is given, so Koin's default key for this class and qualifier applies.
        return resolveViewModel(
            SAMailingAddressViewModel::class,
            store,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
