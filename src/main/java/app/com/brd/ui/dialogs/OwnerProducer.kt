/*
 * Calls the given producer and casts its result to ViewModelStoreOwner; a result of another type
 * throws ClassCastException.
 */
package app.com.brd.ui.dialogs

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
