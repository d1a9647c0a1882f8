/*
 * Supplies ViewModel creation extras for a fragment through a no-argument function.
 */
package app.com.brd.ui.account.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A caller-supplied producer wins; otherwise the host activity's defaults are used, which
     * throws if the fragment is detached.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
