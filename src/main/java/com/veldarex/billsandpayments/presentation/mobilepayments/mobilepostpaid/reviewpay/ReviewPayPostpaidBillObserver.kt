package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.reviewpay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.SuccessPaymentDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.schedulepayment.SPType

import app.reflect.MethodLookup
import app.reflect.ParsedFields

import java.lang.reflect.Method

import kotlinx.coroutines.flow.FlowCollector

class ReviewPayPostpaidBillObserver(private val fragment: ReviewPayPostpaidBillFragment) :
    FlowCollector<ReviewPayPostpaidBillViewModel.ReviewPayBillEvent> {
    override suspend fun emit(value: ReviewPayPostpaidBillViewModel.ReviewPayBillEvent) {
        when (value) {
            is ReviewPayPostpaidBillViewModel.ReviewPayBillEvent.ShowTransactionSuccessMessage -> {
                CachedResponse.BILLS_AND_PAYMENTS = ""
                fragment.apply {
                    SuccessPaymentDialogFragment.display(
                        model = SuccessPaymentDialogFragment.Model(
                            paidFromName = value.paidFromName,
                            paidFromAccountNumber = value.paidFromAccount,
                            paidToName = value.paidToName,
                            paidToAccountNumber = value.paidToAccount,
                            currency = value.currency,
                            labelAmountSent = getString(R.string.amount_sent),
                            amount = value.amount,
                            message = getString(R.string.payment_successful),
                            showShareBtn = true
                        ),
                        onShare = {
                            saveShareScreenShot(
                                Utils.getPaymentSuccessScreenShotView(
                                    PaymentSuccessDialogFragment.Model(
                                        value.paidFromName,
                                        value.paidFromAccount,
                                        value.paidToName,
                                        value.paidToAccount,
                                        value.amount,
                                        date = currentDate()
                                    ),
                                    fragment
                                )
                            )
                        }
                    ) {
                        buildOutAnimation {
                            mainActivitySharedViewModel.navigateToDashboardFragment()
                            if (isAdded) {
                                initReviewManagerGoogle()
                            }
                        }
                    }.show(childFragmentManager)


                }
            }
            is ReviewPayPostpaidBillViewModel.ReviewPayBillEvent.NavigateToSchedulePaymentScreen -> {
                val payment = ScheduleContent(
                    SPType.BILLS,
                    fragment.viewModel.postpaidBillModel.value?.bill?.billType?.value ?: ""
                )

                val scheduleBill = fragment.viewModel.scheduleBill

                val amount = fragment.viewModel.postpaidBillModel.value?.let { payBillModel ->
                    payBillModel.amountComment?.let {
                        it.amount?.formatAmount()
                    }
                }

                val selectedPlannedPayment = SelectedRegisteredCompany(
                    scheduleBill!!,
                    null,
                    payment,
                    amount
                )

                val directions = Bundle().apply {
                    val decodedKey = arrayOfNulls<Any>(1)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    decodeString(
                        charArrayOf(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                        ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 80).toByte(),
                        decodedKey
                    )
                    putParcelable(
                        (decodedKey[0] as String).intern(), selectedPlannedPayment
                    )
                }

                fragment.temporarilyChangeNestedGraphStartDestination(
                    graphId = R.id.payment_schedule_payment_graph,
                    destinationId = R.id.paySchedulePaymentFragment
                ) {
                    fragment.findNavController().navigate(
                        R.id.payment_schedule_payment_graph,
                        directions
                    )
                }
            }

            is ReviewPayPostpaidBillViewModel.ReviewPayBillEvent.ShowOTPDialog -> {
                fragment.apply {
                    OTPDialog(
                        close = {
                            viewModel.pay(it)
                        },
                        resendAction = {
                            viewModel.onResendOtp()
                        }
                    ).show(childFragmentManager)
                }
            }
            is ReviewPayPostpaidBillViewModel.ReviewPayBillEvent.ShowErrorMessage -> {
                fragment.apply {
                    DialogBox.ok(
                        msg = value.msg
                    ) {}.show(childFragmentManager)
                }
            }
        }
    }

    private companion object {
        // Source bytes from which the reflective method names are decoded
        private val nameBytes = byteArrayOf()

        // Substitution table for decodeString; its characters are decoded before use
        private val alphabet = charArrayOf()

        // Encoded width of the substitution table
        private const val ENCODED_GRID_SIZE = '\u0cf4'

        // Decodes an encoded string through a character-pair substitution table and stores it in out[0]
        private fun decodeString(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
            val state = ParsedFields()
            val table = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                table[index] = try {
                    var method = MethodLookup.getCached(1367257159)
                    if (method == null) {
                        val nameByte = (nameBytes[3] - 1).toByte()
                        method = MethodLookup.load(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 320,
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (3213 - Drawable.resolveOpacity(0, 0)).toChar(),
                            -283978279,
                            false,
                            decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, alphabet[index].code) as Char
                } catch (e: Throwable) {
                    // surface the exception thrown inside the reflective call
                    throw e.cause ?: e
                }
            }

            val gridSize = try {
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val nameByte = (nameBytes[3] - 1).toByte()
                    method = MethodLookup.load(
                        View.getDefaultSize(0, 0) + 320,
                        6 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (3213 - View.resolveSize(0, 0)).toChar(),
                        -283978279,
                        false,
                        decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 2).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, ENCODED_GRID_SIZE.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val result = CharArray(length)
            val pairEnd: Int
            if (length % 2 != 0) {
                // an odd trailing character is only shifted by the key
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }

            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code - key).toChar()
                    } else {
                        val locatedColumn = try {
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val nameByte = (nameBytes[3] - 1).toByte()
                                method = MethodLookup.load(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 112,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                                    Color.blue(0).toChar(),
                                    1269103991,
                                    false,
                                    decodeName(nameByte.toInt(), nameByte.toShort(), nameByte),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridSize.code, state, state, gridSize.code,
                                state, state, gridSize.code, state, state, gridSize.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        if (locatedColumn == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val nameByte = (nameBytes[3] - 1).toByte()
                                    method = MethodLookup.load(
                                        302 - ExpandableListView.getPackedPositionType(0L),
                                        5 - MotionEvent.axisFromString(""),
                                        (17106 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(nameByte.toInt(), nameByte.toShort(), (nameByte + 3).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, gridSize.code, gridSize.code, state, state,
                                    gridSize.code, gridSize.code, state, gridSize.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // same row: both characters move one column back, wrapping around
                            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
                            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
                            val firstIndex = state.firstRow * gridSize.code + state.firstColumn
                            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // different rows and columns: the columns are swapped
                            val firstIndex = state.firstRow * gridSize.code + state.secondColumn
                            val secondIndex = state.secondRow * gridSize.code + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }

            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Decodes a method name from nameBytes
        private fun decodeName(start: Int, count: Short, seed: Byte): String {
            val source = nameBytes
            val last = count * 3
            var position = start * 2 + 4
            var current = seed + 117
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    // every byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index++
                current += -step
                position++
            }
        }
    }
}
