/*
 * A bottom sheet confirming a bill payment, built like PaymentSuccessDialogFragment. display
 * stores the UBPModel in the arguments and the action callback on the instance, and onViewCreated
 * fills the fields and wires three buttons. Close runs the callback and then dismisses. Share and
 * Download each build a fresh receipt view from the model through Utils: Share sends it as a
 * screenshot, while Download measures it, draws it to a bitmap and saves that.
 */
package com.veldarex.shared.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.PaySuccessDialogBillManagementBinding
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.Utils
import kotlinx.parcelize.Parcelize

/**
 * The success sheet of a bill payment (one bill or several): who paid, the bills paid, the amount and the
 * date of [UBPModel]. Share sends the receipt ([Utils.getPaymentUBPBillManagement]); Download saves its
 * picture ([Utils.saveBitmap]). Its model is the app's `BillManagementSuccessPayment.Model` with the
 * paying account's type.
 */
class UBPBillManagementSuccessPayment :
    BaseBottomSheetDialogFragment<PaySuccessDialogBillManagementBinding>(PaySuccessDialogBillManagementBinding::inflate) {

    /**
     * Runs when Close is tapped, before the sheet dismisses; it is held on this instance, not in
     * the arguments.
     */
    private var onActionBtnClick: () -> Unit = {}

    companion object {
        private val EXTRA_MODEL: String = UBPModel::class.java.name

        fun display(model: UBPModel, onActionBtnClick: () -> Unit): UBPBillManagementSuccessPayment {
            val args = Bundle()
            args.putParcelable(EXTRA_MODEL, model)
            val fragment = UBPBillManagementSuccessPayment()
            fragment.onActionBtnClick = onActionBtnClick
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments ?: return
        with(binding) {
            // The double-bang throws if the arguments hold no model under EXTRA_MODEL.
            val model = bundle.getParcelable<UBPModel>(EXTRA_MODEL)!!
            textAmount.text = model.amountSent.formatAmount()
            // paidToName is shown as given, while paidFromName below is title-cased.
            textPaidToName.text = model.paidToName
            textPaidToAccountNumber.text = model.paidToAccountNumber
            textPaidFromName.text = model.paidFromName.toTitleCase()
            textPaidFromAccountNumber.text = model.paidFromAccountNumber
            textDate.text = model.date
            // Each optional label replaces the layout's text only when the model supplies one.
            model.returnMessage?.let { labelPaymentStatusDesc.text = it }
            model.title?.let { labelPaymentProcessed.text = it }
            model.labelAmountSent?.let { labelAmountSent.text = it }
            model.labelPaidto?.let { labelPaidTo.text = it }
            model.labelPaidFrom?.let { labelPaidFrom.text = it }

            btnClose.setSingleClickListener {
                onActionBtnClick()
                dismiss()
            }

            btnShare.setSingleClickListener {
                // Disabled until the share callback runs, so a second tap cannot start another
                // share meanwhile.
                btnShare.enable(false)
                saveShareScreenShot(
                    Utils.getPaymentUBPBillManagement(model, this@UBPBillManagementSuccessPayment),
                    callbackOnShared = {
                        btnShare.enable(true)
                    }
                )
            }

            btnDownload.setSingleClickListener {
                val receipt = Utils.getPaymentUBPBillManagement(model, this@UBPBillManagementSuccessPayment)
                // Measuring fixes the bitmap size: the width is exactly the screen's pixel width
                // and the height is unconstrained, so the full content fits. For example, a 1080
                // px wide display gives a 1080 px wide image as tall as the receipt needs.
                receipt.measure(
                    View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The bitmap is drawn at the measured size and handed to saveBitmap with the
                // fragment's context, which requireContext demands be attached.
                Utils.saveBitmap(
                    requireContext(),
                    Utils.drawToBitmap(receipt, receipt.measuredWidth, receipt.measuredHeight)
                )
            }
        }
    }

    @Parcelize
    data class UBPModel(
        var paidFromName: String,
        var paidFromAccountNumber: String,
        var paidToName: String,
        var paidToAccountNumber: String,
        var status: String = SharedAppBuilder.getString(R.string.paid),
        var amountSent: String,
        var date: String = currentDate(),
        var bankName: String? = null,
        var returnMessage: String? = null,
        var title: String? = null,
        var labelAmountSent: String? = null,
        var labelPaidto: String? = null,
        var labelPaidFrom: String? = null,
        var billsList: MutableList<GetBill.GNBBill>? = null,
        var accountType: String? = null,
    ) : Parcelable
}
