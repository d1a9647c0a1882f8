/*
 * Resolves FavouritesViewModel through Koin, using the fragment's Koin scope, the store of the
 * owner that is supplied, and the supplied or fragment-default creation extras. Each call to
 * invoke reads the owner and extras producers again, while the qualifier and the parameters are
 * passed through unchanged.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FavouritesViewModelProducer(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  override fun invoke(): ViewModel = resolveViewModel(
      FavouritesViewModel::class,
      viewModelStore = ownerProducer().viewModelStore,
      key = null,
      extras = this.extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier = qualifier,
      scope = fragment.getKoinScope(),
      parameters = this.parameters
  )
}
