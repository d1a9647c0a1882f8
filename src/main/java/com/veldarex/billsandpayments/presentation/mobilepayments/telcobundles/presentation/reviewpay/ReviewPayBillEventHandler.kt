package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay.ReviewMobileBundleVM.ReviewPayBillEvent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.SuccessPaymentDialogFragment
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class ReviewPayBillEventHandler(private val fragment: ReviewMobileBundleFragment) {

    suspend fun handle(event: ReviewPayBillEvent) {
        when (event) {
            is ReviewPayBillEvent.ShowTransactionSuccessMessage -> with(event.model) {
                val msg = fragment.getString(R.string.please_check_your_payment_s_status_in_transaction_history)
                val title = fragment.getString(R.string.payment_successful)
                val totalAmountLabel = fragment.getString(R.string.amount_sent)
                val model = SuccessPaymentDialogFragment.Model(
                    paidFromName = paidFromName,
                    paidFromAccountNumber = paidFromAccountNumber,
                    paidToName = paidToName,
                    paidToAccountNumber = paidToAccountNumber,
                    labelAmountSent = totalAmountLabel,
                    amount = amountSent,
                    message = title,
                    showShareBtn = true
                )

                val dialog =
                    SuccessPaymentDialogFragment.display(model,
                        { saveSuccessScreenshot(fragment, event) },
                        { navigateAfterSuccess(fragment) })

                dialog.show(fragment.childFragmentManager)
            }

            is ReviewPayBillEvent.NavigateToSchedulePaymentScreen -> {
                val schedulePayContent = ScheduleContent(SPType.BILLS, BillType.TELCO_PACKAGES.value)

                val scheduleBillWithParam = SelectedRegisteredCompany(
                    any = event.scheduleBill!!,
                    scheduleTransferDropdown = null,
                    content = schedulePayContent,
                    outsideAmount = event.outsideAmount,
                    telcoBundleName = event.telcoBundleName
                )
                val scheduleGraphId = R.id.payment_schedule_payment_graph
                val startDest = R.id.paySchedulePaymentFragment
                val args = bundleOf(decodeString(0, 50706.toChar(), 4).intern() to scheduleBillWithParam)
                fragment.temporarilyChangeNestedGraphStartDestination(
                    graphId = scheduleGraphId,
                    destinationId = startDest
                ) {
                    navigateToSchedule(fragment, scheduleGraphId, args)
                }
            }

            is ReviewPayBillEvent.ShowErrorMessage -> DialogBox.ok(event.msg) { dismissedAction() }.show(fragment.childFragmentManager)
        }
    }

    private fun dismissedAction() = Unit

    private fun saveSuccessScreenshot(fragment: ReviewMobileBundleFragment, event: ReviewPayBillEvent) =
        fragment.saveShareScreenShot(
            Utils.getPaymentSuccessScreenShotView(
                (event as ReviewPayBillEvent.ShowTransactionSuccessMessage).model,
                fragment
            )
        )

    private fun navigateAfterSuccess(fragment: ReviewMobileBundleFragment) = fragment.buildOutAnimation { navigateToDashboard(fragment) }

    private fun navigateToDashboard(fragment: ReviewMobileBundleFragment) {
        fragment.mainActivitySharedViewModel.navigateToDashboardFragment()
        if (fragment.isAdded) {
            fragment.initReviewManagerGoogle()
        }
    }

    private fun navigateToSchedule(fragment: ReviewMobileBundleFragment, scheduleGraphId: Int, args: Bundle) {
        fragment
            .findNavController()
            .navigate(scheduleGraphId, args)
    }

    private companion object {
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = -6858216178344583933L
        private val methodNameData: ByteArray? = byteArrayOf()

        // Rebuilds a protected string from the encoded character table using reflectively resolved helpers.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            val cursor = IntHolder()
            val mixed = LongArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                val index = cursor.value
                val encoded = encodedChars[offset + index]
                mixed[index] = mixChar(charToLong(encoded), index.toLong(), DECODE_KEY, key)
                advance(cursor)
            }
            val decoded = CharArray(length)
            cursor.value = 0
            while (cursor.value < length) {
                decoded[cursor.value] = mixed[cursor.value].toInt().toChar()
                advance(cursor)
            }
            return String(decoded)
        }

        private fun charToLong(c: Char): Long = try {
            val method = MethodLookup.cached(-723015336)
                ?: MethodLookup.load(
                    112, 6, '\u0000', 1787546822, false,
                    decodeMethodName(0, -1, 0), arrayOf<Class<*>>(Integer.TYPE)
                )
            (method as Method).invoke(null, c.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        private fun mixChar(value: Long, index: Long, seed: Long, key: Char): Long = try {
            val method = MethodLookup.cached(-1106379734)
                ?: MethodLookup.load(
                    535, 3, '\u0000', 6396340, false,
                    decodeMethodName(1, -1, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                )
            (method as Method).invoke(null, value, index, seed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        private fun advance(cursor: IntHolder) {
            try {
                val method = MethodLookup.cached(-1087935850)
                    ?: MethodLookup.load(
                        414, 10, '\u0000', 21696264, false,
                        decodeMethodName(2, -1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeMethodName(start: Short, offset: Short, halfLength: Byte): String {
            val last = halfLength * 2
            var value = start * 2 + 105
            val data = methodNameData
            var index = offset + 4
            val out = ByteArray(last + 1)
            if (data == null) {
                value = index + -last
            }
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += -data!![index]
            }
        }
    }
}
