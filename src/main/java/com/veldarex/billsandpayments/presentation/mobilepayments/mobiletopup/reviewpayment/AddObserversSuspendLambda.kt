package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewpayment

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.SuccessPaymentDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import app.reflect.CharIntHolder
import reflection.MethodLookup
import java.lang.reflect.Method

internal class AddObserversSuspendLambda(
    private val fragment: BNPReviewTopUpPaymentFragment
){

    suspend fun invoke(events: ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents) {
        when (events) {
            is ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents.ShowErrorMessage -> {
                DialogBox.ok(
                    events.msg
                ) { }.show(fragment.childFragmentManager)
            }
            ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents.ShowOTPDialog -> {
                OTPDialog(
                    close = {
                        fragment.viewModel.payAllBillConfirmSubmit(it)
                    },
                    resendAction = {
                        fragment.viewModel.onResendOtp()
                    },
                ).show(fragment.childFragmentManager)
            }
            is ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents.ShowTransactionSuccessMessage -> {
                fragment.mainActivitySharedViewModel.setUpdateBalance(true)
                SuccessPaymentDialogFragment.display(
                    SuccessPaymentDialogFragment.Model(
                        paidFromName = events.model.paidFromName,
                        paidFromAccountNumber = events.model.paidFromAccountNumber,
                        paidToName = events.model.paidToName,
                        paidToAccountNumber = events.model.paidToAccountNumber,
                        labelAmountSent = fragment.getString(R.string.amount_sent),
                        amount = events.model.amountSent,
                        message = fragment.getString(R.string.payment_successful),
                        isCCAccount = events.model.isCreditCard
                    ),
                    onShare = {
                        showSuccessScreenShot(events)
                    },
                    onClose = {
                        closeAfterSuccess(fragment)
                    }
                ).show(fragment.childFragmentManager)
            }
            is ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents.NavigateToSchedulePaymentScreen -> {
                val scheduleContent = ScheduleContent(
                    SPType.BILLS,
                    BillType.MOBILE_TOP_UP.value
                )

                val scheduleModel = SelectedRegisteredCompany(
                    fragment.viewModel.bill!!,
                    null,
                    scheduleContent,
                    (fragment.viewModel.payTopUpModel.value as? PayTopUpModel)?.amountComment?.amount.orEmpty()
                )

                val nestedGraphId = R.id.payment_schedule_payment_graph
                val bundle = Bundle().apply {
                    putParcelable(
                        decode(
                            charArrayOf(),
                            charArrayOf(),
                            (View.getDefaultSize(0, 0) + 62788).toChar(),
                            ViewConfiguration.getJumpTapTimeout() shr 16,
                            charArrayOf()
                        ),
                        scheduleModel
                    )
                }
                fragment.buildOutAnimation {
                    navigateToSchedule(nestedGraphId, bundle)
                }
            }
        }
    }

    private fun showSuccessScreenShot(events: ReviewTopUpPaymentViewModel.ReviewTopUpPaymentEvents.ShowTransactionSuccessMessage) {
        val view = Utils.getPaymentSuccessScreenShotView(
            events.model,
            fragment
        )
        fragment.saveShareScreenShot(view)
    }

    private fun closeAfterSuccess(fragment: BNPReviewTopUpPaymentFragment) {
        fragment.buildOutAnimation {
            fragment.navigate(R.id.dashboardFragmentContainer)
            if (fragment.isAdded) {
                fragment.initReviewManagerGoogle()
            }
        }
    }

    private fun navigateToSchedule(graphId: Int, bundle: Bundle) {
        fragment.temporarilyChangeNestedGraphStartDestination(
            graphId = graphId,
            destinationId = R.id.paySchedulePaymentFragment
        ) {
            fragment.findNavController().navigate(
                graphId,
                bundle
            )
        }
    }

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 15
        private const val LONG_KEY = 4970463725918451325L
        private const val INT_KEY = -1873447299
        private const val CHAR_KEY = '\u76be'
        private const val KEY_MASK = 0x44faa26c9055767dL

        // Decodes an encoded string; the per-character mixing steps are resolved reflectively.
        private fun decode(
            keys: CharArray,
            data: CharArray,
            firstKeyXor: Char,
            tableShift: Int,
            table: CharArray
        ): String {
            val holder = CharIntHolder()
            val keyCopy = keys.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor firstKeyXor.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                try {
                    var first = MethodLookup.getCached(-616750766)
                    if (first == null) {
                        first = MethodLookup.load(
                            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 361,
                            TextUtils.lastIndexOf("", '0') + 7,
                            (48927 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            1699824844,
                            false,
                            buildName(NAME_SEED - 1, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val tableIndex = (first as Method).invoke(null, holder) as Int

                    var second = MethodLookup.getCached(-2127209001)
                    if (second == null) {
                        second = MethodLookup.load(
                            TextUtils.getCapsMode("", 0, 0) + 60,
                            6 - TextUtils.indexOf("", "", 0),
                            (43249 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val swapIndex = (second as Method).invoke(null, holder) as Int

                    val keyProduct = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[tableIndex]
                    var third = MethodLookup.getCached(1900689338)
                    if (third == null) {
                        third = MethodLookup.load(
                            java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 375,
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (58976 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            -819572188,
                            false,
                            buildName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (third as Method).invoke(null, holder, keyProduct, tableChar.code)

                    val nextProduct = keyCopy[swapIndex].code * 32718
                    val nextTableChar = tableCopy[tableIndex]
                    var fourth = MethodLookup.getCached(622277679)
                    if (fourth == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        fourth = MethodLookup.load(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 448,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (59491 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -1686416975,
                            false,
                            buildName(NAME_SEED and 1, 0, -1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    val nextChar = (fourth as Method).invoke(null, nextProduct, nextTableChar.code) as Char

                    tableCopy[swapIndex] = nextChar
                    keyCopy[swapIndex] = holder.charValue
                    val mixed = (data[holder.index].code xor keyCopy[swapIndex].code).toLong() xor
                        (LONG_KEY xor KEY_MASK) xor
                        (INT_KEY.toLong() xor KEY_MASK).toInt().toLong() xor
                        (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    result[holder.index] = mixed.toInt().toChar()
                    holder.index++
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Builds a method name for the reflective lookup from the name table.
        private fun buildName(start: Int, lengthFactor: Byte, offset: Int): String {
            val bytes = NAME_BYTES
            val length = lengthFactor * 4 + 1
            var index = offset + 4
            var current = start * 4 + 66
            val out = ByteArray(length)
            if (bytes == null) {
                current += -index
            }
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = current.toByte()
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                current += -bytes!![index]
                position = next
            }
        }
    }
}
