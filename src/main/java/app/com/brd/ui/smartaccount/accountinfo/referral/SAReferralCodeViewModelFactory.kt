/*
 * Resolves SAReferralCodeViewModel through Koin when invoked. It asks the owner producer for a
 * ViewModelStore, picks the creation extras and takes the fragment's Koin scope. It then calls
 * resolveViewModel, which returns the instance already held in that store when one exists.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.referral

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class SAReferralCodeViewModelFactory(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras?)?,
  private val parameters: ParametersDefinition?
) : () -> SAReferralCodeViewModel {
  public override fun invoke(): SAReferralCodeViewModel {
    val owner = ownerProducer()
    val store = owner.viewModelStore
    // Falls back to the fragment's default extras both when no extras producer is given and when
    // the producer returns null.
    val defaultExtras = if (extrasProducer == null) fragment.defaultViewModelCreationExtras else
        extrasProducer.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    return resolveViewModel(SAReferralCodeViewModel::class, store, extras = defaultExtras,
        qualifier = qualifier, scope = scope, parameters = parameters)
  }
}
