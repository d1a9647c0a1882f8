/*
 * Wraps the payment success binding's static inflate in a Function3 object, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package app.com.brd.ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import app.com.brd.databinding.FragmentTwaPaymentSuccessDialogForCocBinding

import kotlin.jvm.functions.Function3

/**
 * Reference to [FragmentTwaPaymentSuccessDialogForCocBinding.inflate], used to create the dialog's view binding.
 */
internal object PaymentSuccessDialogFragmentForCOCBindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTwaPaymentSuccessDialogForCocBinding> {
    /**
     * All three arguments, including attachToParent, are passed through unchanged.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentTwaPaymentSuccessDialogForCocBinding {
        return FragmentTwaPaymentSuccessDialogForCocBinding.inflate(inflater, container, attachToParent)
    }
}
