/*
 * Resolves an AddISPBillViewModel through Koin and keeps it in the view-model store of whatever
 * owner ownerProducer returns, so that owner decides how widely the instance is shared. Extras
 * come from extrasProducer or, failing that, the fragment's own defaults. Creation uses the
 * fragment's Koin scope with the optional qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class ViewModelResolver(
  public val fragment: Fragment,
  public val qualifier: Qualifier?,
  public val ownerProducer: () -> ViewModelStoreOwner,
  public val extrasProducer: (() -> CreationExtras)?,
  public val parameters: (() -> ParametersHolder)?,
) : () -> AddISPBillViewModel {
  public override operator fun invoke(): AddISPBillViewModel = resolveViewModel(
      AddISPBillViewModel::class,
       ownerProducer.invoke().viewModelStore,
      key = null, extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      qualifier, fragment.getKoinScope(),
      parameters
    )
}
