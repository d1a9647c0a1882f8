/*
 * A bottom sheet confirming a payment. display puts the Model in the arguments bundle and keeps
 * the close callback on the instance. onViewCreated reads the model back, fills the fixed fields,
 * replaces label texts only where the model has them, and wires the buttons. Close runs the
 * callback and then dismisses. Share disables itself, renders a separate receipt view from the
 * model, and is enabled again when the share callback fires.
 */
package com.veldarex.shared.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.constant.Currencies
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.FragmentTwaPaymentSuccessDialogBinding
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.saveShareScreenShotMultipleBills
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setTopMargin
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.utils.Utils
import kotlinx.parcelize.Parcelize

/**
 * The success sheet shown after a payment: who paid whom, the amount and the date of [Model],
 * with a button that shares the receipt ([Utils.getPaymentSuccessScreenShotView]) and one that closes it.
 */
class PaymentSuccessDialogFragment :
    BaseBottomSheetDialogFragment<FragmentTwaPaymentSuccessDialogBinding>(FragmentTwaPaymentSuccessDialogBinding::inflate) {

    /**
     * Set only by display and kept on this instance; unlike the model, it is not stored in the
     * arguments bundle.
     */
    private var onClose: () -> Unit = {}

    companion object {
        /**
         * The model class's name is the bundle key, so display and onViewCreated agree on it
         * without a separate constant.
         */
        private val EXTRA_MODEL: String = Model::class.java.name

        fun display(model: Model, onClose: () -> Unit): PaymentSuccessDialogFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_MODEL, model)
            val fragment = PaymentSuccessDialogFragment()
            fragment.onClose = onClose
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the sheet keeps the layout's default texts and no buttons are wired.
        val bundle = arguments ?: return
        with(binding) {
            // The double-bang throws if the arguments exist but hold no model under EXTRA_MODEL.
            val model = bundle.getParcelable<Model>(EXTRA_MODEL)!!
            textAmount.text = model.amountSent.formatAmount()
            textPaidToName.text = model.paidToName.toTitleCase()
            textPaidToAccountNumber.text = model.paidToAccountNumber
            textPaidFromName.text = model.paidFromName.toTitleCase()
            textPaidFromAccountNumber.text = model.paidFromAccountNumber
            textDate.text = model.date

            // Each optional label below replaces the layout's text only when the model has a
            // value; null leaves the default in place.
            model.returnMessage?.let {
                labelPaymentStatusDesc.text = it
            }

            model.title?.let {
                labelPaymentProcessed.text = it
            }

            model.labelAmountSent?.let {
                labelAmountSent.text = it
            }

            model.labelPaidto?.let {
                labelPaidTo.text = it
            }

            model.labelPaidFrom?.let {
                labelPaidFrom.text = it
            }

            // When present, the profit label replaces the paid-to account number text and pushes
            // that view down by the _15sdp margin.
            model.labelProfitPayment?.let {
                textPaidToAccountNumber.setTopMargin(R.dimen._15sdp)
                textPaidToAccountNumber.text = it
            }
            // The profit value view is made visible only when the model carries a value.
            model.profitPayment?.let {
                textProfitPayment.visible()
                textProfitPayment.text = it
            }

            btnClose.setSingleClickListener {
                onClose()
                dismiss()
            }

            btnShare.setSingleClickListener {
                // Share stays disabled until callbackOnShared runs, so repeated taps cannot start
                // overlapping shares.
                btnShare.enable(false)
                val list = model.billsList
                // More than two bills take the multi-bill path, which is passed the count beyond
                // two; for example, 5 bills give 3. A null list or one with at most two bills
                // takes the plain screenshot path.
                if (list != null && list.size > 2) {
                    saveShareScreenShotMultipleBills(
                        list.size - 2,
                        Utils.getPaymentSuccessScreenShotView(model, this@PaymentSuccessDialogFragment),
                        callbackOnShared = {
                            btnShare.enable(true)
                        }
                    )
                } else {
                    saveShareScreenShot(
                        Utils.getPaymentSuccessScreenShotView(model, this@PaymentSuccessDialogFragment),
                        callbackOnShared = {
                            btnShare.enable(true)
                        }
                    )
                }
            }
        }
    }

    /**
     * Parcelable so it can travel in the arguments bundle. The date and status defaults are
     * evaluated when a Model is constructed, not when the sheet is shown.
     */
    @Parcelize
    data class Model(
        var paidFromName: String,
        var paidFromAccountNumber: String,
        var paidToName: String,
        var paidToAccountNumber: String,
        var amountSent: String,
        var currency: String = Currencies.PKR,
        var date: String = currentDate(),
        var bankName: String? = null,
        var transactionId: String? = null,
        var returnMessage: String? = null,
        var title: String? = null,
        var debit: String? = null,
        var credit: String? = null,
        var labelAmountSent: String? = null,
        var labelPaidto: String? = null,
        var labelPaidFrom: String? = null,
        var labelProfitPayment: String? = null,
        var profitPayment: String? = null,
        var billsList: List<GetBill.GNBBill>? = null,
        var status: String = SharedAppBuilder.getString(R.string.paid),
        var isCreditCard: Boolean = false,
        var dbTranAmt: String? = null,
        var crTranAmt: String? = null,
        var dbCrMarker: String? = null,
    ) : Parcelable
}
