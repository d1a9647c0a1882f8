/*
 * Resolves an AccountBalanceViewModel through Koin each time it is invoked as a no-argument
 * function. It reads the owner's ViewModelStore, picks the creation extras, and passes them with
 * the qualifier, the fragment's Koin scope and the parameter producer to resolveViewModel.
 */
package app.com.brd.ui.account.certificates.accountbalance

import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
public class AccountBalanceViewModelResolver(
  private val fragment: androidx.fragment.app.Fragment,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val ownerProducer: kotlin.Function0<androidx.lifecycle.ViewModelStoreOwner>,
  private val extrasProducer: kotlin.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
  private val parameters: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?
) : kotlin.Function0<androidx.lifecycle.ViewModel> {
  /**
   * The producers run on each call rather than at construction, so the owner and extras are read
   * only when the view model is requested.
   */
  public override operator fun invoke(): ViewModel =
      resolveViewModel(
    AccountBalanceViewModel::class,
    ownerProducer().viewModelStore,
    null,
    // Falls back to the fragment's own creation extras when no producer is given or it yields null
    extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
    qualifier,
    fragment.getKoinScope(),
    parameters
  )
}
