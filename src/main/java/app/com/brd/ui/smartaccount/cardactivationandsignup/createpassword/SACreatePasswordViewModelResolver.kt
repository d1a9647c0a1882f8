/*
 * Acts as a callable factory that gets SACreatePasswordViewModel from Koin and stores it in the
 * view model store of the owner that ownerProducer returns. Creation extras come from
 * extrasProducer when it is given, otherwise from the fragment's defaults. Koin resolves through
 * the fragment's scope, and the file opts in to Koin API marked internal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/*
* Resolves the SACreatePasswordViewModel instance through the fragment's Koin scope,
* falling back to the fragment's default creation extras.
* */
class SACreatePasswordViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SACreatePasswordViewModel {
    /**
     * The producers run on every invoke, so the owner, extras and parameters are read when the
     * view model is requested, not when the resolver is built.
     */
    override fun invoke(): SACreatePasswordViewModel =
        resolveViewModel(
            SACreatePasswordViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
