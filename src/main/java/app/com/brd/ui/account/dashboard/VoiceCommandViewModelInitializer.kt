/*
 * Builds or reuses a VoiceCommandViewModel through Koin when invoked, keeping it in the
 * ViewModelStore of whichever owner the producer returns. The owner is fetched only at invocation
 * time, so the fragment must be ready by then.
 */
package app.com.brd.ui.account.dashboard

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class VoiceCommandViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VoiceCommandViewModel> {

    override fun invoke(): VoiceCommandViewModel {
        val owner = ownerProducer()
        return resolveViewModel(
            VoiceCommandViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke()
                ?: (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
