/*
 * Resolves PayDonationsViewModel through Koin when invoked. The owner producer supplies the
 * ViewModelStore, and the extras producer supplies CreationExtras, falling back to the fragment's
 * defaults. The fragment's Koin scope, the qualifier and the parameters complete the resolution.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class PayDonationsViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<*>,
    private val extrasProducer: Function0<*>?,
    private val parameters: Function0<*>?
) : Function0<PayDonationsViewModel> {

    /**
     * ownerProducer must return a ViewModelStoreOwner, or the cast throws. A missing extras
     * producer, or one returning null or anything other than CreationExtras, falls back to
     * defaultViewModelCreationExtras.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PayDonationsViewModel =
        resolveViewModel(
            PayDonationsViewModel::class,
            (ownerProducer() as ViewModelStoreOwner).viewModelStore,
            extras = (extrasProducer?.invoke() as? CreationExtras) ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters as ParametersDefinition?
        )
}
