/*
 * Supplies PaySuccessDialogBillManagementBinding.inflate as a function reference object. The
 * superclass holds arity 3, the owner class, and the name and signature from BillManagementNames,
 * while invoke does the actual inflation.
 */
package app.com.brd.ui.dialogs.signinloader

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.shared.databinding.PaySuccessDialogBillManagementBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal object BillManagementSuccessPaymentBindingInflater : FunctionReferenceImpl(3, PaySuccessDialogBillManagementBinding::class.java, BillManagementNames.bindingName(), BillManagementNames.bindingSignature(), 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Function3 declares the result as Any?, but this override returns the concrete binding type.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaySuccessDialogBillManagementBinding {
        return PaySuccessDialogBillManagementBinding.inflate(inflater, parent, attachToParent)
    }
}
