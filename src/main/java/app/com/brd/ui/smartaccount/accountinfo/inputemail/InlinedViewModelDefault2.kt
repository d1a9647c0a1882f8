/*
 * Resolves an SAInputEmailViewModel through Koin each time it is invoked, so it can serve as the
 * factory behind a lazy ViewModel lookup. The owner producer is called on each invocation to get
 * the ViewModel store. The fragment's Koin scope supplies the definitions, and the qualifier and
 * parameter producer are passed through unchanged.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class InlinedViewModelDefault2(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?) : Function0<ViewModel> {
  /**
   * When no extras producer is given, the fragment's default creation extras are used instead,
   * read at invocation.
   */
  override fun invoke(): ViewModel = resolveViewModel(vmClass = SAInputEmailViewModel::class, viewModelStore = ownerProducer().viewModelStore, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters)
}
