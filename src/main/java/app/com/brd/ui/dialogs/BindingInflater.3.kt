/*
 * Adapts the generated DialogNpcPaymentSuccessfulBinding.inflate to a plain three-argument
 * function object, passing the inflater, parent and attach flag straight through and returning the
 * binding.
 */
package app.com.brd.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.DialogNpcPaymentSuccessfulBinding

internal object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogNpcPaymentSuccessfulBinding {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): DialogNpcPaymentSuccessfulBinding {
        return DialogNpcPaymentSuccessfulBinding.inflate(
            inflater, parent, attachToParent
        )
    }
}
