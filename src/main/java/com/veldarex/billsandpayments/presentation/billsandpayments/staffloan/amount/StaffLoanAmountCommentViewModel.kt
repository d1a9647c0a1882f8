/*
 * Backs a staff-loan amount screen: it reads a StaffLoanNavModel from saved state, shows its full
 * payoff as a fixed amount with a comment field, and checks the confirmed amount against that
 * payoff. A confirmed amount above the payoff sends an error through the base event channel. Any
 * other amount is emitted as a navigation event carrying an updated copy of the model. The
 * companion object builds the saved-state key, the amount prefix, the field name and the error
 * text at runtime. It does this through reflectively resolved methods and counters that every
 * instance shares.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.amount

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * The base is given a payoff amount that cannot be edited and a visible comment field. When the
 * saved-state entry or its loanType is missing, orEmpty turns the null payoff into an empty string
 * before formatting, so construction does not throw there.
 */
class StaffLoanAmountCommentViewModel(savedStateHandle: SavedStateHandle) :
    AmountCommentBaseViewModel(
        amt =
            savedStateHandle.get<StaffLoanNavModel>(
                decodeString(byteArrayOf(), null, 126 - ImageFormat.getBitsPerPixel(0), null).intern()
            )
                ?.loanType
                ?.fullPayOff
                .orEmpty()
                .toFormattedAmount()
                .let { amount ->
                    decodeString(byteArrayOf(), null, signOf(SystemClock.elapsedRealtime()) + 126, null).intern() + amount
                },
        name =
            decodeString(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null).intern(),
        isEditable = false,
        commentVisibility = true
    ) {

    // Reads the same saved-state entry that the constructor reads. If it is absent, a
    // default-constructed StaffLoanNavModel is used, so this property itself is never null.
    val data: StaffLoanNavModel =
        savedStateHandle.get<StaffLoanNavModel>(
            decodeString(byteArrayOf(), null, TextUtils.indexOf("", '0', 0) + 128, null).intern()
        ) ?: StaffLoanNavModel()

    // Kept private so only this class can emit. With no replay or buffer, an event emitted while
    // nothing collects events is dropped rather than queued.
    private val _events = MutableSharedFlow<StaffLoanAmountCommentViewModel.Events>()
    val events: SharedFlow<StaffLoanAmountCommentViewModel.Events> = _events.asSharedFlow()

    // Sealed, so a when over Events in a collector can be exhaustive. At present the only case is
    // navigation to the pay screen.
    sealed class Events {
        class NavigateToStaffLoanPayScreen(val model: StaffLoanNavModel) : Events()
    }

    // The base class calls this with the user's confirmed entry. The work runs inside
    // vmScopeLaunch because both baseEventsChannel.send and _events.emit are suspending calls.
    override fun onAmountCommentResult(amountComment: AmountComment) {
        vmScopeLaunch {
            val isEnteredAmountGreaterThanBalance =
                amountComment.amount.toDouble() > data.loanType!!.fullPayOff.toDouble()
            // The error goes through the shared base channel instead of events, so the screen
            // stays where it is and no navigation event is emitted.
            if (isEnteredAmountGreaterThanBalance)
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(
                        decodeMessage(
                            47 - View.getDefaultSize(0, 0),
                            (signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F)) + 29948).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 41
                        ).intern()
                    )
                )
            else _events.emit(
                Events.NavigateToStaffLoanPayScreen(
                    model = data.copy(
                        payableAmount = amountComment.amount,
                        amountComment = amountComment.comment ?: ""
                    )
                )
            )
        }
    }

    // Everything here is static, so the counters decodeCount, decodeStep and messageDecodeStep are
    // shared by every instance and persist between calls.
    companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private var decodeCount = 0
        private var decodeStep = 1
        private val stringTable = charArrayOf()
        /**
         * This integer is not used directly; decodeString first passes it through a reflectively
         * resolved int-to-int method to get the key it subtracts.
         */
        private val stringKey = 2083946303
        private val decodeFromChars = true
        private val decodeFromBytes = true

        private val MESSAGE_METHOD_NAME_BYTES = byteArrayOf()
        private var messageDecodeCount = 0
        private var messageDecodeStep = 1
        private val messageTable = charArrayOf()
        /**
         * Passed unchanged as the third argument of the four-argument method that produces each
         * message value.
         */
        private val messageKey = 7398851073234455184L

        /**
         * Maps a Long to -1, 0 or 1, e.g. -5 gives -1 and 42 gives 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * A NaN input fails both the greater-than test and the equality test, so it yields -1, the
         * same as a negative number.
         */
        private fun signOf(value: Float): Int = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause surfaces the target's own
                // exception, and a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Builds a method name for the reflective lookups of the string decoder.
        private fun methodName(seed: Byte, start: Int, offset: Short): String {
            // The output length is 1 - 2*seed, so seed 0 yields exactly one byte and each unit of
            // negative seed adds two more bytes.
            val doubledSeed = seed * 2
            // With seed 0 the loop stores this first value and returns at once, so source is never
            // read. For example, start 0 gives 112 and start 1 gives 116, which are the two calls
            // made by decodeString.
            var value = start * 4 + 112
            var position = offset * 4 + 4
            val source = METHOD_NAME_BYTES
            val out = ByteArray(1 - doubledSeed)
            val last = 0 - doubledSeed
            var index = -1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xFF maps each byte to 0 to 255 instead of a sign-extended
                    // negative value, so every byte becomes a char below 256.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[position]
                position++
            }
        }

        // Builds a method name for the reflective lookups of the message decoder.
        private fun messageMethodName(seed: Byte, start: Short, offset: Short): String {
            // Here start lowers the first value: start 0, 1 and 2 give 109, 107 and 105. With seed
            // 0 these are the only bytes produced, because the loop returns before source is read.
            var value = 109 - start * 2
            var position = 3 - offset * 4
            val source = MESSAGE_METHOD_NAME_BYTES
            val doubledSeed = seed * 2
            val out = ByteArray(1 - doubledSeed)
            val last = 0 - doubledSeed
            var index = -1
            while (true) {
                // position is advanced before it is used, so for offset 0 the first read, if any,
                // is source[4].
                position++
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // Each following byte is the previous value minus the next source byte, the
                // reverse of the additive step in methodName.
                value = -source[position] + value
            }
        }

        // Decodes an obfuscated string constant from the given indices into the string table.
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val cursor = IntPair()
            var table = stringTable
            // Each table char is mapped through a reflectively resolved int-to-char method into a
            // fresh array. stringTable itself is left unchanged, so every call starts again from
            // the same input.
            val mapped = CharArray(table.size)
            for (position in table.indices) {
                mapped[position] = unwrapping {
                    // A cached Method is tried first by its integer id; resolve is reached only
                    // when that returns null, and its arguments describe the method to look up.
                    val method = MethodLookup.cached(884647761)
                        ?: MethodLookup.resolve(
                            Color.blue(0) + 48,
                            6 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    (method as Method).invoke(null, table[position].code) as Char
                }
            }
            // From here on, table lookups read the mapped chars, not the stored ones.
            table = mapped
            val key = unwrapping {
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(
                        KeyEvent.getDeadChar(0, 0) + 535,
                        signOf(ExpandableListView.getPackedPositionForGroup(0)) + 3,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        1592218633,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                (method as Method).invoke(null, stringKey) as Int
            }
            // Characters are taken from bytes in reverse. For bytes [a, b, c], result[0] comes
            // from c and result[2] from a, each as table[byte + offset] minus key.
            if (decodeFromBytes) {
                // Starting from decodeCount 0, decodeStep becomes 75 and then decodeCount becomes
                // (75 + 101) % 128 = 48. These values carry into the next call.
                decodeStep = (decodeCount + 75) % 128
                cursor.count = bytes.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                decodeCount = (decodeStep + 101) % 128
                while (cursor.index < cursor.count) {
                    decodeCount = (decodeStep + 5) % 128
                    result[cursor.index] =
                        (table[bytes[cursor.count - 1 - cursor.index] + offset].code - key).toChar()
                    // Nothing else in this loop changes cursor.index, so the loop ends only if
                    // this reflective call moves the cursor forward.
                    unwrapping {
                        val method = MethodLookup.cached(-986271398)
                            ?: MethodLookup.resolve(
                                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 297,
                                6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                2069550276,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            // Same reverse walk as the byte branch, but the table index is the char's code minus
            // offset instead of the byte plus offset.
            if (decodeFromChars) {
                cursor.count = chars!!.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    result[cursor.index] =
                        (table[chars[cursor.count - 1 - cursor.index].code - offset].code - key).toChar()
                    // As in the byte branch, cursor.index advances only through this call.
                    unwrapping {
                        val method = MethodLookup.cached(-986271398)
                            ?: MethodLookup.resolve(
                                296 - (Process.myTid() shr 22),
                                6 - signOf(TypedValue.complexToFloat(0)),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                2069550276,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                return String(result)
            }
            // Reads ints from the end; the parity of decodeStep + 81 chooses between the two index
            // formulas below.
            cursor.count = ints!!.size
            val result = CharArray(cursor.count)
            cursor.index = 0
            while (cursor.index < cursor.count) {
                val step = decodeStep + 81
                decodeCount = step % 128
                val next: Int
                if (step % 2 != 0) {
                    result[cursor.index] =
                        (table[ints[cursor.count + cursor.index] shr offset].code ushr key).toChar()
                    next = cursor.index
                } else {
                    result[cursor.index] =
                        (table[ints[cursor.count - 1 - cursor.index] - offset].code - key).toChar()
                    next = cursor.index + 1
                }
                cursor.index = next
            }
            return String(result)
        }

        // Decodes an obfuscated message of the given length starting at the given table position.
        private fun decodeMessage(start: Int, key: Char, length: Int): String {
            // Each char becomes a Long first, through two reflective calls, and is turned into
            // text only after all length values are filled.
            val cursor = IntHolder()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // messageDecodeCount is never assigned here, so it stays 0. step is then 13, which
                // is odd, so the else branch runs and messageDecodeStep becomes 13.
                val step = messageDecodeCount + 13
                messageDecodeStep = step % 128
                if (step % 2 == 0) {
                    val position = cursor.index
                    // This branch walks messageTable backwards from start, e.g. start 10 reads
                    // positions 10, 9, 8 and so on.
                    val encoded = messageTable[start - position]
                    val mapped = unwrapping {
                        val method = MethodLookup.cached(-723015336)
                            ?: MethodLookup.resolve(
                                TextUtils.getCapsMode("", 0, 0) + 112,
                                (Process.myTid() shr 22) + 6,
                                (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1787546822,
                                false,
                                messageMethodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, encoded.code) as Long
                    }
                    val positionValue = position.toLong()
                    val keyValue = messageKey
                    // The mapped code, the position, messageKey and the key char are combined into
                    // the stored value, so equal table chars at different positions can give
                    // different results.
                    values[position] = unwrapping {
                        val method = MethodLookup.cached(-1106379734)
                            ?: MethodLookup.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 535,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                6396340,
                                false,
                                messageMethodName(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        (method as Method).invoke(null, mapped, positionValue, keyValue, key.code) as Long
                    }
                    // cursor.index changes only through this call, which both branches make after
                    // storing a value.
                    unwrapping {
                        val method = MethodLookup.cached(-1087935850)
                            ?: MethodLookup.resolve(
                                414 - TextUtils.indexOf("", ""),
                                (KeyEvent.getMaxKeyCode() shr 16) + 10,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                21696264,
                                false,
                                messageMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                } else {
                    val position = cursor.index
                    // This branch walks messageTable forwards, reading positions start, start + 1
                    // and so on up to start + length - 1.
                    val encoded = messageTable[start + position]
                    val mapped = unwrapping {
                        val method = MethodLookup.cached(-723015336)
                            ?: MethodLookup.resolve(
                                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 113,
                                6 - KeyEvent.keyCodeFromString(""),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                1787546822,
                                false,
                                messageMethodName(0, 2, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, encoded.code) as Long
                    }
                    val positionValue = position.toLong()
                    val keyValue = messageKey
                    values[position] = unwrapping {
                        val method = MethodLookup.cached(-1106379734)
                            ?: MethodLookup.resolve(
                                536 - signOf(ViewConfiguration.getScrollFriction()),
                                3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                6396340,
                                false,
                                messageMethodName(0, 1, 0),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        (method as Method).invoke(null, mapped, positionValue, keyValue, key.code) as Long
                    }
                    unwrapping {
                        val method = MethodLookup.cached(-1087935850)
                            ?: MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0') + 415,
                                10 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                                (1 - signOf(SystemClock.elapsedRealtimeNanos())).toChar(),
                                21696264,
                                false,
                                messageMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
            }
            // toInt and then toChar keep the low 16 bits of each Long, so any higher bits from the
            // combining method are discarded.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                // This loop, too, advances cursor.index only through the reflective call.
                unwrapping {
                    val method = MethodLookup.cached(-1087935850)
                        ?: MethodLookup.resolve(
                            ImageFormat.getBitsPerPixel(0) + 415,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            21696264,
                            false,
                            messageMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            val result = String(chars)
            // With messageDecodeCount at 0, step is 23, so messageDecodeStep is left at 23 when
            // the method returns.
            val step = messageDecodeCount + 23
            messageDecodeStep = step % 128
            if (step % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val failure = 32 / 0
            }
            return result
        }
    }
}
