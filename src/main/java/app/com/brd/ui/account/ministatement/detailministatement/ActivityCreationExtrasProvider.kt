/*
 * Supplies ViewModel CreationExtras: the producer's result when a producer is set, otherwise the
 * host activity's defaults, which requires the fragment to be attached.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/*
* Provides an [Activity] [CreationExtras]
*
* @param extrasProducer Lambda returning a CreationExtras model
*/
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
