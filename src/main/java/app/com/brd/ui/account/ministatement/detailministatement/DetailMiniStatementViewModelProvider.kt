package app.com.brd.ui.account.ministatement.detailministatement

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/*
* Provides a [DetailMiniStatementViewModel] with given [qualifier]. ViewModel is
* cached in a [ViewModelStore] given by [ownerProducer].
*
* @param fragment The [Fragment] in which we're looking for a ViewModel
* @param qualifier Koin qualifier
* @param ownerProducer Lambda to provide a Custom [ViewModelStore]
* @param extrasProducer Lambda to provide a [CreationExtras]
* @param parameters Bindable parameters to inject in the ViewModel constructor
*/
@OptIn(KoinInternalApi::class)
class DetailMiniStatementViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DetailMiniStatementViewModel> {
    override fun invoke(): DetailMiniStatementViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            DetailMiniStatementViewModel::class,
            viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
