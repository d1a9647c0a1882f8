/*
 * Reacts to bill-loading events for the mobile postpaid payee fragment by changing its UI or
 * navigating away. emit branches on the event type. An empty result reveals and animates the
 * add-payee card. A payee choice opens the details screen. A schedule request wraps the view
 * model's stored bill in a parcelable and opens the schedule-payment graph. An error shows an OK
 * dialog. The bundle key for that parcelable is built at runtime by decodeString, which maps key
 * values through a char table and an offset returned by reflectively loaded methods; decodeName
 * supplies names passed to those loads. The companion's counters persist across calls and are
 * shared by every instance.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.displayPayee

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import decoding.DecodeCursor
import decoding.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

internal class AddObservers3Collector(private val payeeFragment: DisplayMobilePayeeFragment) :
    FlowCollector<LoadPostPaidBillsViewModel.LoadBillsEvent> {
    /**
     * Each branch acts on the fragment's binding, view model, navigation or child fragment manager
     * straight away, so it works with whatever state the fragment has when the event arrives.
     */
    override suspend fun emit(value: LoadPostPaidBillsViewModel.LoadBillsEvent) {
        when (value) {
            is LoadPostPaidBillsViewModel.LoadBillsEvent.NoDataFound -> {
                // The card is made visible before buildIn runs, so the animated view is on screen.
                payeeFragment.binding.compAddPayee.root.visibility =
                    View.VISIBLE

                // The array holds one model, so only the add-payee card is animated, with the CARD
                // style.
                payeeFragment.buildIn(
                    arrayOf(
                        AnimModel(
                            payeeFragment.binding.compAddPayee.root,
                            ComponentAnimation.CARD
                        )
                    )
                )
            }

            is LoadPostPaidBillsViewModel.LoadBillsEvent.NavigateToPayeeDetailsScreen -> {
                // The event's payBillModel is the only argument passed to the details destination.
                payeeFragment.navigateTo(
                    DisplayMobilePayeeFragmentDirections.actionDisplayMobilePayeeFragmentToMobilePayeeDetailsFragment(
                        payBillModel = value.payBillModel
                    )
                )
            }

            is LoadPostPaidBillsViewModel.LoadBillsEvent.NavigateToSchedulePayment -> {
                val scheduleContent =
                    ScheduleContent(SPType.BILLS, BillType.MOBILE_BILL.value)

                // The !! below throws NullPointerException if scheduleBill is still null, so the
                // view model must set it before emitting this event.
                val scheduleBill = payeeFragment.viewModel.scheduleBill

                // For example, the payable amount becomes its toString() text and is then passed
                // through formatAmount before being stored with the bill and schedule content.
                val selectedRegisteredCompany =
                    SelectedRegisteredCompany(
                        scheduleBill!!,
                        null,
                        scheduleContent,
                        value.payableAmount.toString().formatAmount()
                    )
                // The same graph ID is both the graph whose start destination is changed and the
                // navigation target.
                val destination = R.id.payment_schedule_payment_graph
                val bundle = Bundle()
                val keyBytes = byteArrayOf()
                // decodeString writes its result into slot 0 of this one-element array.
                val decodedKey = arrayOfNulls<Any>(1)
                // Because useByteKey is set, only keyBytes and the shift are read, and the null
                // int and char keys are never touched.
                decodeString(keyBytes, null, TextUtils.lastIndexOf("", '0', 0) + 128, null, decodedKey)
                // The bundle key exists only after decodeString has filled slot 0, so this line
                // must follow that call.
                bundle.putParcelable((decodedKey[0] as String).intern(), selectedRegisteredCompany)
                payeeFragment.temporarilyChangeNestedGraphStartDestination(
                    destination,
                    R.id.paySchedulePaymentFragment
                ) {
                    // Navigates by graph ID rather than fragment ID, carrying the bundle with the
                    // selected company.
                    payeeFragment.findNavController().navigate(destination, bundle)
                }
            }

            is LoadPostPaidBillsViewModel.LoadBillsEvent.ShowErrorMessage -> {
                val message = value.errorMsg
                // The empty onClick means pressing OK starts no further action from this
                // collector.
                val dialog =
                    DialogBox.ok(msg = message, onClick = {})

                dialog.show(payeeFragment.childFragmentManager)
            }
        }
    }

    companion object {
        /**
         * decodeName reads this array by index.
         */
        private val nameData: ByteArray? = byteArrayOf()
        private val nameSeed = 136
        /**
         * decodeString updates decodeCounter and decodeStep on each call, and the values carry
         * over to the next call.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private val charTable: CharArray? = charArrayOf()
        /**
         * This value goes through a reflected method, and the Int it returns is subtracted from
         * every output char.
         */
        private val charOffsetSeed = 2083946486
        /**
         * useByteKey is checked first, so as set here the byte-key path always produces the result
         * and the char and int paths are not reached.
         */
        private val useCharKey = true
        private val useByteKey = true

        // Decodes an obfuscated string from one of the key arrays into out[0], using methods resolved at runtime.
        private fun decodeString(
            keyBytes: ByteArray?,
            keyInts: IntArray?,
            shift: Int,
            keyChars: CharArray?,
            out: Array<Any?>
        ) {
            // In the byte and char paths, cursor.index changes only through the reflected call
            // that receives the cursor, so that call must advance it or the loop does not end.
            val cursor = DecodeCursor()
            // When charTable is present, it is converted into a fresh array and table then points
            // to that copy, so the companion array itself is not modified.
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    // Each element sets decodeCounter to (decodeStep + 19) mod 128. The parity of
                    // that sum picks the branch, but both branches convert table[i].code through
                    // the same cached method ID.
                    val step = decodeStep + 19
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val charValue = try {
                            var method = MethodCache.cached(884647761)
                            // When the cache has no method for this ID, MethodCache.load is called
                            // with arguments computed from platform calls.
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodCache.load(
                                    48 - TextUtils.getOffsetAfter("", 0),
                                    6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    View.resolveSize(0, 0).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, table[i].code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown by the invoked method in
                            // InvocationTargetException, so rethrowing the cause exposes the
                            // original exception.
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                        i = i ushr 1
                        continue
                    }
                    val charValue = try {
                        var method = MethodCache.cached(884647761)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val elapsed = SystemClock.elapsedRealtime()
                            method = MethodCache.load(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                (1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                    i++
                }
                // From here on, lookups use the converted chars.
                table = decoded
            }
            // charShift is computed once per call and applied to every output char.
            val charShift = try {
                var method = MethodCache.cached(-527748713)
                if (method == null) {
                    method = MethodCache.load(
                        535 - TextUtils.indexOf("", ""),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                        1592218633,
                        false,
                        decodeName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, charOffsetSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteKey) {
                // Keys are read from last to first. With length 3, output 0 uses keyBytes[2]. The
                // key byte plus shift indexes the table, so with a byte of 5 and shift 128 the
                // char is table[133].code - charShift.
                cursor.length = keyBytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![keyBytes[cursor.length - 1 - cursor.index] + shift].code - charShift).toChar()
                    try {
                        // This is the only place cursor.index moves in this loop.
                        var method = MethodCache.cached(-986271398)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.load(
                                296 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                5 - TextUtils.indexOf("", '0', 0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                2069550276,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The method returns right after writing, so later paths run only when useByteKey
                // is false.
                out[0] = String(decoded)
                return
            }
            if (useCharKey) {
                // Only this path advances decodeStep, to (decodeCounter + 9) mod 128.
                val step = decodeCounter + 9
                decodeStep = step % 128
                cursor.length = keyChars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![keyChars[cursor.length - 1 - cursor.index].code - shift].code - charShift).toChar()
                    try {
                        var method = MethodCache.cached(-986271398)
                        if (method == null) {
                            method = MethodCache.load(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 296,
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                Color.green(0).toChar(),
                                2069550276,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // This path runs when neither flag is set. It increments cursor.index itself and needs
            // no reflected call.
            cursor.length = keyInts!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![keyInts[cursor.length - 1 - cursor.index] - shift].code - charShift).toChar()
                cursor.index++
            }
            out[0] = String(decoded)
        }

        // Rebuilds a method name from nameData; each byte becomes one char with a zero high byte.
        private fun decodeName(seed: Int, offset: Byte, count: Int): String {
            // With count 0, as in every call shown, bytes has one slot and end is 0, so the loop
            // stores value and returns before reading nameData.
            val scaledCount = count * 3
            var value = 116 - seed * 4
            val data = nameData
            var position = 4 - offset * 2
            // The size is 1 - 3 * count, so only counts of zero or below give a valid array, and
            // end is its last index.
            val bytes = ByteArray(1 - scaledCount)
            val end = 0 - scaledCount
            var i = 0
            // When nameData is null, position and value are adjusted first. The loop would then
            // fail at data!! if it ran past the first byte.
            if (data == null) {
                position++
                value = -value + end
            }
            while (true) {
                bytes[i] = value.toByte()
                val next = i + 1
                // The loop exits only after writing bytes[end]. Each earlier pass subtracts the
                // next nameData byte from value.
                if (i == end) {
                    // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val current = data!![position]
                position++
                value = -current + value
                i = next
            }
        }
    }
}
