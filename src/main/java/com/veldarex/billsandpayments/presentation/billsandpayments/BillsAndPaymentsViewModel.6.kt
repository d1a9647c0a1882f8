/*
 * Keeps a payment menu in a StateFlow and decodes display strings at runtime from scrambled char
 * data. setData either keeps the incoming items whose paymentMenuSeqId is 2 or publishes three
 * fixed items whose titles and icons come from decodeString and decodeChars. decodeChars
 * substitutes the input two chars at a time through a grid built from encodedChars, then XORs
 * every char with one constant. Every method steps the companion counters modulo 128, and several
 * use the parity of a step to pick a branch, so the order of earlier calls decides which branch
 * runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model whose behaviour in setData depends on paymentMenuSeqId, fixed at construction.
 */
class BillsAndPaymentsViewModel(
    private val paymentMenuSeqId: Int
) : BaseViewModel() {
    /**
     * State here lives in the companion, so every instance of the view model shares and advances
     * the same counters and decode inputs.
     */
    companion object {
        /**
         * decodeIndex and decodeCounter are stepped only inside decodeChars, and each step is
         * reduced modulo 128, so both stay in 0..127.
         */
        private var decodeIndex = 0
        private var decodeCounter = 0
        /**
         * counterA and counterB are stepped by the instance methods and by defaultBillDataLabel,
         * and each is kept in 0..127 by taking the step modulo 128.
         */
        private var counterA = 0
        private var counterB = 0

        private var keyTable: CharArray? = null
        private var seedValue: Long = 0L
        /**
         * When non-null, each char is passed through a reflective call to build the grid that
         * decodeChars reads from.
         */
        private var encodedChars: CharArray? = null
        /**
         * Passed through the same reflective call as the table chars to give the grid width.
         */
        private var seedChar: Char = '\u0000'

        // Decodes [input] with [key] into a string of [length] chars and stores it in out[0].
        private fun decodeChars(key: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            val zero: Byte = 0
            // The reflective calls below receive this object, and the row and column fields read
            // later are not set anywhere else in this method.
            val state = ParsedFields()
            var table = encodedChars
            // Every table char goes through the method with id 1367257159, and the transformed
            // copy replaces table for all later lookups.
            if (table != null) {
                val step = decodeIndex + 77
                decodeCounter = step % 128
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    val ch = table[i]
                    decoded[i] = try {
                        // MethodLookup.cached returns a stored Method for the id, and load builds
                        // it only on a miss; invoke(null, ...) calls it as a static method.
                        val method = MethodLookup.cached(1367257159) ?: run {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            MethodLookup.load(
                                319 - TextUtils.indexOf("", '0'),
                                7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (3212 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                -283978279,
                                false,
                                decodeStringShort(zero, (zero.toInt() or 0xe).toByte().toShort(), zero),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the callee's own exception.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // The grid width is seedChar mapped through the same method as the table chars, and
            // every grid index below is row * width + column.
            val width: Char = try {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.load(
                    320 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    6 - View.MeasureSpec.getMode(0),
                    (3213 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    -283978279,
                    false,
                    decodeStringShort(zero, (zero.toInt() or 0xe).toByte().toShort(), zero),
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, seedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Decoding always yields exactly length chars, whatever size input has.
            val result = CharArray(length)
            val evenLength: Int
            // With an odd length, the last char has no partner, so it is only shifted back by key
            // and the pair loop stops before it, e.g. length 5 gives evenLength 4, pairs (0,1) and
            // (2,3), and result[4] = input[4] - key.
            if (length % 2 != 0) {
                val step = decodeCounter + 93
                decodeIndex = step % 128
                evenLength = length - 1
                result[evenLength] = (input[evenLength].code - key).toChar()
                val next = decodeIndex + 9
                decodeCounter = next % 128
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical chars skips the grid and is adjusted arithmetically by
                    // key, with the parity of the counter step choosing how.
                    if (state.first == state.second) {
                        val step = decodeIndex + 3
                        decodeCounter = step % 128
                        if (step % 2 == 0) {
                            result[state.index] = (state.first.code + key).toChar()
                            result[state.index shl 1] = (state.second.code % key).toChar()
                        } else {
                            result[state.index] = (state.first.code - key).toChar()
                            result[state.index + 1] = (state.second.code - key).toChar()
                        }
                    } else {
                        // The reflective call returns a position, and comparing it with
                        // secondColumn picks which grid rule decodes this pair.
                        val position: Int = try {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.load(
                                TextUtils.getTrimmedLength("") + 112,
                                6 - TextUtils.indexOf("", "", 0),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                1269103991,
                                false,
                                decodeStringShort(zero, (zero.toInt() or 0xc).toByte().toShort(), zero),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (position == state.secondColumn) {
                            val step = decodeCounter + 39
                            decodeIndex = step % 128
                            val firstIndex: Int = try {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.load(
                                    302 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    6 - View.getDefaultSize(0, 0),
                                    (17106 - View.combineMeasuredStates(0, 0)).toChar(),
                                    1368916440,
                                    false,
                                    decodeStringShort(zero, (zero.toInt() or 0xf).toByte().toShort(), zero),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Both chars of the pair are read back from the table at row * width +
                            // column.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // If both chars share a row, each column moves one step left and
                            // wraps, e.g. with width 5, column 0 becomes (0 + 4) % 5 = 4 and
                            // column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // If the chars differ in both row and column, they swap columns: the
                            // first char keeps its row and takes the second's column, and the
                            // second does the reverse.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR runs over the whole result, including the odd tail char set before the pair
            // loop.
            var i = 0
            while (i < length) {
                val step = decodeIndex + 59
                decodeCounter = step % 128
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
                val next = decodeCounter + 5
                decodeIndex = next % 128
            }
            // The decoded value goes back through the one-slot array rather than as a return
            // value.
            out[0] = String(result)
        }

        // Default label passed to getBillData when the caller gives none.
        private fun defaultBillDataLabel(): String {
            // The counter step's parity picks between two key and length pairs, both applied to
            // the same two input chars.
            val first = counterB + 49
            var next = first % 128
            counterA = next
            next += 91
            counterB = next % 128
            val decoded: Any?
            if (next % 2 == 0) {
                val key = (TextUtils.indexOf("", "", 0, 0) + 10).toByte()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = 4 - (if (zoomControlsTimeout < 1L) -1 else if (zoomControlsTimeout == 1L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(key, length, charArrayOf('\u000f', '\r'), out)
                decoded = out[0]
            } else {
                val key = (TextUtils.indexOf("", "", 0, 0) + 69).toByte()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val length = 3 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                decodeChars(key, length, charArrayOf('\u000f', '\r'), out)
                decoded = out[0]
            }
            // Interned so that repeated calls hand getBillData the same String instance for equal
            // text.
            return (decoded as String).intern()
        }
    }

    /**
     * Starts empty and is replaced whole by setData, never changed in place.
     */
    private val _paymentMenuList: MutableStateFlow<List<MenuItem>> = MutableStateFlow(emptyList())

    /**
     * The launched block is empty, so the returned Job tracks a coroutine that does nothing.
     */
    fun getFidoRegistrationPayload(userId: String): Job {
        val job = vmScopeLaunch {
        }
        // The step advances the shared counterA, which changes the parity that later calls see.
        val step = counterB + 47
        counterA = step % 128
        if (step % 2 != 0) {
            val crash = 70 / 0
        }
        return job
    }

    /**
     * Like getFidoRegistrationPayload, it launches an empty coroutine and only advances the shared
     * counters before returning its Job.
     */
    fun fidoVerifyRegistration(registrationResponse: String): Job {
        val job = vmScopeLaunch {
        }
        val step = counterA + 105
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    /**
     * Rebuilds the menu flow from items or from fixed entries. The result depends on both
     * paymentMenuSeqId and the parity of the counter step, e.g. with seqId 2 an odd step filters
     * items and an even step returns without touching the flow.
     */
    private fun setData(items: List<MenuItem>) {
        val step = counterA + 125
        counterB = step % 128
        val label: String
        val seqId: Int
        val filterItems: Boolean
        // The parity of the step decides which decoded label is used and which seqId turns on
        // filtering: 3 when the step is even, 2 when it is odd.
        if (step % 2 == 0) {
            val value = 126 % TextUtils.indexOf("", "", 0, 0)
            val symbol = (1 shr KeyEvent.getModifierMetaStateMask().toByte().toInt()).toChar()
            val length = PointF.length(1.0f, 2.0f)
            val offset = if (length > 1.0f) 1 else if (length == 1.0f) 0 else -1
            val out = arrayOfNulls<Any>(1)
            decodeString(value, symbol, offset, out)
            label = (out[0] as String).intern()
            seqId = this.paymentMenuSeqId
            filterItems = seqId == 3
        } else {
            val value = TextUtils.indexOf("", "", 0, 0) + 31
            val symbol = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString(value, symbol, offset, out)
            label = (out[0] as String).intern()
            seqId = this.paymentMenuSeqId
            filterItems = seqId == 2
        }
        // When filtering is off, only seqId 3 publishes anything. Any other seqId leaves the
        // current list as it was.
        if (!filterItems) {
            if (seqId != 3) {
                return
            }
            val flow = _paymentMenuList

            val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val out1 = arrayOfNulls<Any>(1)
            decodeString(
                (Process.myTid() shr 22) + 16,
                ((if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 63768).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15,
                out1
            )
            val firstTitle = (out1[0] as String).intern()
            val firstKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 91).toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            val firstLength = 14 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val out2 = arrayOfNulls<Any>(1)
            decodeChars(firstKey, firstLength, charArrayOf(), out2)
            val firstIcon = (out2[0] as String).intern()
            // Each fixed item takes the same first and third numbers. The fourth number runs 14,
            // 15, 16 and the sixth 1, 2, 3 across the three items, and the decoded label fills the
            // last four fields.
            val firstItem = MenuItem(3.0, firstTitle, 3.0, 14.0, firstIcon, 1.0, label, label, label, label)

            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val out3 = arrayOfNulls<Any>(1)
            decodeString(
                16 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 63768).toChar(),
                15 - ExpandableListView.getPackedPositionGroup(0L),
                out3
            )
            val secondTitle = (out3[0] as String).intern()
            val uptimeMillis1 = SystemClock.uptimeMillis()
            val out4 = arrayOfNulls<Any>(1)
            decodeString(
                32 - View.MeasureSpec.makeMeasureSpec(0, 0),
                ((if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1) - 1).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21,
                out4
            )
            val secondIcon = (out4[0] as String).intern()
            val secondItem = MenuItem(3.0, secondTitle, 3.0, 15.0, secondIcon, 2.0, label, label, label, label)

            val out5 = arrayOfNulls<Any>(1)
            decodeString(
                16 - View.resolveSizeAndState(0, 0, 0),
                (TextUtils.getOffsetBefore("", 0) + 63768).toChar(),
                15 - (Process.myTid() shr 22),
                out5
            )
            val thirdTitle = (out5[0] as String).intern()
            val thirdKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 21).toByte()
            val thirdLength = Process.getGidForName("") + 16
            val out6 = arrayOfNulls<Any>(1)
            decodeChars(thirdKey, thirdLength, charArrayOf(), out6)
            val thirdIcon = (out6[0] as String).intern()

            // One assignment publishes all three fixed items together, so collectors never see
            // part of the list.
            flow.value = listOf(
                firstItem,
                secondItem,
                MenuItem(3.0, thirdTitle, 3.0, 16.0, thirdIcon, 3.0, label, label, label, label)
            )
            return
        }
        // A fresh list is built and assigned, so an empty items list publishes an empty menu.
        val flow = _paymentMenuList
        val filtered = ArrayList<MenuItem>()
        for (item in items) {
            // Items with a null paymentMenuSeqId are skipped.
            val itemSeqId: Number? = item.paymentMenuSeqId
            if (itemSeqId != null) {
                val next = counterA + 87
                counterB = next % 128
                if (itemSeqId.toDouble().toInt() == 2) {
                    filtered.add(item)
                    val after = counterB + 7
                    counterA = after % 128
                }
            }
        }
        // Kept items stay in their input order.
        flow.value = filtered
    }

    /**
     * Passes the clicked item and the decoded default label to getBillData, advancing the shared
     * counters before and after the call.
     */
    fun onOnlinePaymentsOptionClicked(menuItem: MenuItem) {
        val step = counterB + 77
        counterA = step % 128
        getBillData(menuItem, defaultBillDataLabel())
        val next = counterB + 89
        counterA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
