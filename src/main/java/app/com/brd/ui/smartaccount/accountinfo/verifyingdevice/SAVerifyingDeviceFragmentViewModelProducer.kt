/*
 * Resolves SAVerifyingDeviceViewModel through Koin whenever it is invoked. It gets the store from
 * the produced owner, picks the creation extras and takes the Koin scope from the fragment. It
 * then passes these, with the optional qualifier and parameters, to resolveViewModel. The
 * file-level opt-in permits the Koin calls marked as internal API.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.com.brd.ui.smartaccount.accountinfo.verifyingdevice

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class SAVerifyingDeviceFragmentViewModelProducer(
  private val thisViewModel: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: ()->ViewModelStoreOwner,
  private val extrasProducer: (()->CreationExtras)?,
  private val parameters: ParametersDefinition?,
) : ()->SAVerifyingDeviceViewModel {
  override fun invoke(): SAVerifyingDeviceViewModel {
    val fragment = thisViewModel
    val vmQualifier = qualifier
    val producer = ownerProducer
    val extrasFactory = extrasProducer
    val vmParameters = parameters
    // The owner producer runs on every invoke, so the store comes from whichever owner it returns
    // at that moment.
    val owner = producer.invoke()
    val store = owner.viewModelStore
    val producedExtras = extrasFactory?.invoke()
    // Fall back to the fragment's default extras when none are produced
    val extras = if (producedExtras == null) {
      fragment.defaultViewModelCreationExtras
    } else {
      producedExtras
    }
    // Fragment implements ComponentCallbacks, so this cast holds and exposes the getKoinScope
    // extension.
    val scope = (fragment as ComponentCallbacks).getKoinScope()
    val viewModelClass = SAVerifyingDeviceViewModel::class
    return resolveViewModel(
      viewModelClass,
      store,
      extras = extras,
      qualifier = vmQualifier,
      scope = scope,
      parameters = vmParameters
    )
  }
}
