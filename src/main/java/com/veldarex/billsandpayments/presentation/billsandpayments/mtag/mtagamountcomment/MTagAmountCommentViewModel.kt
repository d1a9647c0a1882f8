/*
 * Validates the amount a user enters for an MTag payment and, when onAmountCommentResult is
 * called, writes that amount into the saved MTagDetailModel and emits a navigation event carrying
 * it. The model is read once from the SavedStateHandle when the view model is built and kept in a
 * LiveData that both overrides share. onProceedToPayClicked rejects blank, zero, unparseable,
 * below-50 and above-10000 amounts with error events on the base channel and hands every other
 * amount to the superclass. The saved-state key and the error texts are produced at runtime by the
 * companion's decoders, which pass each table character through methods resolved by reflection
 * before slicing, rotating, reversing and shifting the result.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagamountcomment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.IndexHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class MTagAmountCommentViewModel(savedState: SavedStateHandle) : AmountCommentBaseViewModel() {

    /**
     * Channel() with no capacity argument has no buffer, so each send suspends until the screen
     * collects, and receiveAsFlow hands every event to a single collector rather than broadcasting
     * it.
     */
    private val _amountCommentOneBillChannel = Channel<AmountCommentOneBillEvents>()
    val amountCommentOneBillChannel = _amountCommentOneBillChannel.receiveAsFlow()

    /**
     * Filled eagerly at construction; the !! makes a missing or null saved entry throw
     * NullPointerException right here, so the screen must be opened with the model already in its
     * saved state.
     */
    private val _payModel = MutableLiveData<MTagDetailModel>().apply {
        value = savedState.get<MTagDetailModel>(decodeString(intArrayOf(), byteArrayOf(), true).intern())!!
    }

    override fun onAmountCommentResult(amountComment: AmountComment) {
        vmScopeLaunch {
            // The amount is written into the existing model object, so the instance sent below and
            // anything else holding it see the new value; value!! relies on the init block having
            // set the LiveData.
            _payModel.value!!.amount = amountComment.amount
            // Runs inside the launched coroutine because send can suspend until the navigation
            // event is collected.
            _amountCommentOneBillChannel.send(
                AmountCommentOneBillEvents.NavigateToReview(
                    _payModel.value!!
                )
            )
        }
    }

    override fun onProceedToPayClicked(amount: String) =
        vmScopeLaunch {
            // A string that does not parse after unFormatAmount becomes 0.0 and so falls into the
            // first error branch, the same as an empty field.
            val unformattedAmount = amount.unFormatAmount().toDoubleOrNull() ?: 0.0
            // The checks run in this order so each amount yields exactly one message: blank or
            // zero first, then under 50, then over 10000. The comparisons are strict, so 50.0 and
            // 10000.0 pass; for example 49.99 hits the second branch and 10000.01 the third.
            if (amount.isBlank() || unformattedAmount == 0.0) {
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(decodeMessage(intArrayOf(), byteArrayOf(), false).intern())
                )
            } else if (unformattedAmount < 50.0) {
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(decodeMessage(intArrayOf(), byteArrayOf(), false).intern())
                )
            } else if (unformattedAmount > 10000.0) {
                baseEventsChannel.send(
                    BaseViewModel.BaseEvent.ShowErrorMessage(decodeMessage(intArrayOf(), byteArrayOf(), false).intern())
                )
            } else {
                // Only amounts in the closed range 50 to 10000 reach the base handling.
                super.onProceedToPayClicked(amount)
            }
        }

    /**
     * Navigation events for this screen; NavigateToReview carries the model after its amount has
     * been set by onAmountCommentResult.
     */
    sealed class AmountCommentOneBillEvents {
        data class NavigateToReview(val model: MTagDetailModel) : AmountCommentOneBillEvents()
    }

    companion object {
        /**
         * Source characters for decodeString; every entry is transformed through a reflected
         * method before any slice is taken.
         */
        private val STRING_TABLE = charArrayOf()
        /**
         * Byte differences read by methodName after the first character of a name.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Source characters for decodeMessage, handled the same way as STRING_TABLE.
         */
        private val MESSAGE_TABLE = charArrayOf()
        /**
         * Byte differences read by messageMethodName after the first character of a name.
         */
        private val MESSAGE_NAME_BYTES = byteArrayOf()

        /** Runs a reflective call and rethrows the cause of its failure, or the failure itself. */
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // rethrowing the cause surfaces the target's own exception; a failure with no
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Decodes a string out of [STRING_TABLE]; [key] holds start, length, shift and rotation,
         * [mask] selects the per-character transform.
         */
        private fun decodeString(key: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // The holder's index field is the loop counter shared with the reflected advance call
            // below, which is why it lives in an object passed by reference instead of a local
            // variable.
            val holder = IndexHolder()
            // key needs at least four entries, and start + length must fit inside STRING_TABLE,
            // otherwise the arraycopy below throws IndexOutOfBoundsException.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            val table = CharArray(STRING_TABLE.size)
            // The whole table is transformed character by character before the slice is cut, so
            // the cost grows with the table size rather than with length.
            for (i in STRING_TABLE.indices) {
                table[i] = unwrapInvocation {
                    // Looks the single-int transform up by id and builds it through
                    // MethodLookup.create only when lookup returns null; the result is cast to
                    // Method and invoked statically with a null receiver.
                    var method = MethodLookup.lookup(848394456)
                    if (method == null) {
                        method = MethodLookup.create(
                            78 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (TextUtils.getOffsetBefore("", 0) + 10756).toChar(),
                            -1929568954, false, methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, STRING_TABLE[i].code) as Char
                }
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                // Each output character is computed from the current input character and the
                // previous output character, so the transform chains left to right and a change in
                // one character affects every call after it.
                while (holder.index < length) {
                    // The position is captured before the call that advances holder.index, so the
                    // mask byte read and the write into masked use the same slot; mask must have
                    // at least length entries.
                    val position = holder.index
                    val current = chars[position]
                    masked[position] = unwrapInvocation {
                        // A mask byte of 1 selects the method with id -712647920 and any other
                        // value selects 2099920266; both receive the current and previous
                        // character codes.
                        if (mask[position].toInt() == 1) {
                            var method = MethodLookup.lookup(-712647920)
                            if (method == null) {
                                method = MethodLookup.create(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 484,
                                    6 - TextUtils.indexOf("", "", 0, 0),
                                    (33512 - View.getDefaultSize(0, 0)).toChar(),
                                    1810480782, false, methodName(-1, 2, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodLookup.lookup(2099920266)
                            if (method == null) {
                                method = MethodLookup.create(
                                    72 - (android.os.Process.myPid() shr 22),
                                    6 - TextUtils.indexOf("", ""),
                                    (18001 - Color.argb(0, 0, 0, 0)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Read before the advance call, so previous holds the character just written
                    // for this position.
                    previous = masked[holder.index]
                    // Advances holder.index.
                    unwrapInvocation {
                        var method = MethodLookup.lookup(541561906)
                        if (method == null) {
                            method = MethodLookup.create(
                                460 - (ViewConfiguration.getEdgeSlop() shr 16),
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 54379).toChar(),
                                -1641287252, false, methodName(-1, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = masked
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab,
            // because copy[0..1] moves to the end and copy[2..4] to the front. rotation must not
            // exceed length or arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal comes after rotation and the order matters: abcde rotated by 2 then
            // reversed gives baedc, while reversing first and then rotating would give cbaed.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts shift from every character code as the last step, so with shift 3 the code
            // of d becomes that of a; a shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            return String(chars)
        }

        /** Builds a reflective method name from [NAME_BYTES]. */
        private fun methodName(offset: Int, seed: Int, count: Int): String {
            // index starts at offset + 4 and is incremented before each read, so the first byte
            // consumed is NAME_BYTES[offset + 5].
            var index = offset + 4
            // value is the running character code: the first character is 106 - 2 * seed, and each
            // later one is the previous code minus the next table byte.
            var value = 106 - seed * 2
            val span = count * 3
            // With count 0, bytes has one slot and last is 0, so the loop writes the first value
            // and returns before touching NAME_BYTES; every call in this class passes count 0.
            val bytes = ByteArray(1 - span)
            val last = -span
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same code in 0 to 255,
                    // so the arithmetic on bytes directly gives the characters of the name.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -NAME_BYTES[index] + value
            }
        }

        /**
         * Decodes an error message out of [MESSAGE_TABLE]; [key] holds start, length, shift and rotation,
         * [mask] selects the per-character transform.
         */
        private fun decodeMessage(key: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // Performs the same steps as decodeString but with MESSAGE_TABLE and
            // messageMethodName, and looks up the same three method ids, so both decoders use
            // whatever MethodLookup returns for those ids.
            val holder = IndexHolder()
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            val table = CharArray(MESSAGE_TABLE.size)
            for (i in MESSAGE_TABLE.indices) {
                table[i] = unwrapInvocation {
                    var method = MethodLookup.lookup(848394456)
                    if (method == null) {
                        // These expressions reduce a platform call's result to -1, 0 or 1 by its
                        // sign and add that to a base value; they are evaluated only when the
                        // lookup misses and feed MethodLookup.create.
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameOffset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 79
                        val nameLength = 6 - (KeyEvent.getMaxKeyCode() shr 16)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val nameKey = (10756 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                        method = MethodLookup.create(
                            nameOffset, nameLength, nameKey,
                            -1929568954, false, messageMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, MESSAGE_TABLE[i].code) as Char
                }
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val position = holder.index
                    val current = chars[position]
                    masked[position] = unwrapInvocation {
                        // Same selection rule as in decodeString: mask byte 1 picks one two-int
                        // transform, anything else picks the other.
                        if (mask[position].toInt() == 1) {
                            var method = MethodLookup.lookup(-712647920)
                            if (method == null) {
                                method = MethodLookup.create(
                                    483 - TextUtils.indexOf("", '0', 0, 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (33512 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    1810480782, false, messageMethodName(0, 2, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodLookup.lookup(2099920266)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                method = MethodLookup.create(
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 71,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (18001 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    previous = masked[holder.index]
                    // Advances holder.index.
                    unwrapInvocation {
                        var method = MethodLookup.lookup(541561906)
                        if (method == null) {
                            method = MethodLookup.create(
                                459 - TextUtils.indexOf("", '0', 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                (TextUtils.getTrimmedLength("") + 54379).toChar(),
                                -1641287252, false, messageMethodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = masked
            }
            // Same left rotation as in decodeString, applied before the reverse and the shift
            // below, so the key values must match this order.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - shift).toChar()
                    holder.index++
                }
            }
            return String(chars)
        }

        /** Builds a reflective method name from [MESSAGE_NAME_BYTES]. */
        private fun messageMethodName(count: Int, seed: Int, offset: Int): String {
            // Unlike methodName, the result has count * 2 + 1 characters, and index starts at
            // offset * 4 + 4 and is read before being incremented. For count 1, seed 0 and table
            // bytes 3 then -2 at that index, the codes come out as 106, 103 and 105.
            var value = 106 - seed * 2
            var index = offset * 4 + 4
            // Every call in this class passes count 0, which yields a one-character name of code
            // 106 - 2 * seed without reading MESSAGE_NAME_BYTES.
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val next = MESSAGE_NAME_BYTES[index]
                index++
                value = -next + value
            }
        }
    }
}
