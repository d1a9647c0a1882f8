/*
 * Drives the bills-and-payments screen. On creation it loads the payment menu, from a cached JSON
 * copy when one exists and from the repository otherwise, keeps live items, drops one item for
 * non-staff users and publishes the result through paymentMenuList. User actions start coroutines
 * that call the repositories for bill data and FIDO registration, store the results in billData
 * and payments, and report outcomes as Events sent through a channel that the screen collects via
 * event. Labels, menu titles and several Events' toString texts are rebuilt at run time by
 * decoders that call reflectively resolved helper methods and advance shared counters kept in the
 * range 0 to 127.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import app.reflect.IntHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.google.gson.Gson
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.constant.PaymentMenuConstants
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.data.model.fido.toFidoInitiateRegistration
import com.veldarex.shared.data.api.helper.FidoHelper
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.toGetBillDataModel
import com.veldarex.shared.extensions.invalidRegistration
import com.veldarex.shared.extensions.isFidoDown
import com.veldarex.shared.extensions.isRetryLimitExceeded
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import protection.CipherBlock
import protection.DecodeState
import protection.MethodRegistry
import reflect.CounterHolder

/**
 * Holds the screen state. The saved-state handle is read once for the menu sequence id, repo
 * serves the menu and FIDO calls, and repoPay serves bill data.
 */
class BillsAndPaymentsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repo: BillsAndPaymentsRepo,
    private val repoPay: PaymentsRepoImpl
) : BaseViewModel() {
    /**
     * Holds decoding state and rolling counters. Because they live in the companion, every
     * instance of the view model shares them.
     */
    companion object {
        // Two name builders that the merged decoders call exist nowhere: their hidden tables are not part of this build.
        private fun decodeName(first: Byte, second: Short, third: Byte): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        private fun decodeStringShort(first: Byte, second: Short, third: Byte): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        private val NAME_BYTES = byteArrayOf()
        /**
         * Rolling counters updated by decodeString. Each update takes a sum modulo 128, so both
         * stay in 0..127.
         */
        private var opaqueState = 0
        private var opaqueCounter = 0
        /**
         * Source chars that decodeString reads by position. The code dereferences it with !!, so
         * it must be set before decodeString runs.
         */
        private var cipherChars: CharArray? = null
        /**
         * Key value passed unchanged to the per-char mixing helper for every position.
         */
        private var cipherKey = 0L

        // Decodes `length` chars of cipherChars starting at `offset` into out[0],
        // using helper methods resolved through reflection.
        private fun decodeString(offset: Int, keyChar: Char, length: Int, out: Array<Any?>) {
            // The loop index lives in an IntHolder so the reflected advance helper can update it.
            // Nothing else in the first loop changes holder.value.
            val holder = IntHolder()
            // Holds one Long per output char; the second loop narrows each one to a char.
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                // Advances the rolling counters and picks one of two branches by the parity of the
                // sum.
                val round = opaqueCounter + 95
                opaqueState = round % 128
                if (round % 2 == 0) {
                    val position = holder.value
                    // Reads the encoded char for this position, so offset plus length must stay
                    // within cipherChars.
                    val encoded = cipherChars!![offset + position]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        // Asks for a Method cached under a fixed id. Only when null comes back is
                        // one resolved from platform-derived arguments, a name and a single int
                        // parameter.
                        var method = reflect.MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = ((Process.getThreadPriority(0) + 20) shr 6) + 112
                            val second = 6 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            val nameByte: Byte = zero
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 1787546822, false,
                                decodeName(zero, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        // The helper is static, so invoke gets a null receiver. It takes the
                        // encoded char's code and returns a Long.
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps anything the helper throws in an
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                    val positionLong = position.toLong()
                    val key = cipherKey
                    val decoded: Long
                    try {
                        // The four arguments are filled in reverse but land in declaration order:
                        // the Long char value, the Long position, the Long key and the int key
                        // char.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyChar.code
                        args[2] = key
                        args[1] = positionLong
                        args[0] = charValue
                        // The mixing helper is looked up the same way, with three Long parameters
                        // followed by an int.
                        var method = reflect.MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val first = (ViewConfiguration.getTapTimeout() shr 16) + 535
                            val second = TextUtils.getOffsetBefore("", 0) + 3
                            val third = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 6396340, false,
                                decodeName(zero, two.toShort(), (two - 2).toByte()),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Long.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stores the mixed value at the current position before the index moves.
                    values[position] = decoded
                    try {
                        // The same holder is passed as both arguments. This call is the only thing
                        // that moves holder.value, so it must raise it for the loop to end.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = reflect.MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = 414 - View.combineMeasuredStates(0, 0)
                            val second = 10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val third = View.combineMeasuredStates(0, 0).toChar()
                            val lengthByte = NAME_BYTES.size.toByte()
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 21696264, false,
                                decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = holder.value
                    val encoded = cipherChars!![offset / position]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = reflect.MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = KeyEvent.keyCodeFromString("") + 112
                            val second = 6 - TextUtils.indexOf("", "")
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val third = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val nameByte: Byte = zero
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 1787546822, false,
                                decodeName(zero, nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val positionLong = position.toLong()
                    val key = cipherKey
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyChar.code
                        args[2] = key
                        args[1] = positionLong
                        args[0] = charValue
                        var method = reflect.MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val first = View.getDefaultSize(0, 0) + 535
                            val second = 2 - TextUtils.lastIndexOf("", '0')
                            val third = Color.red(0).toChar()
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 6396340, false,
                                decodeName(zero, two.toShort(), (two - 2).toByte()),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE, java.lang.Long.TYPE,
                                    java.lang.Long.TYPE, java.lang.Integer.TYPE
                                )
                            )
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = decoded
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = reflect.MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val first = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val second = ExpandableListView.getPackedPositionType(0L) + 10
                            val third = (MotionEvent.axisFromString("") + 1).toChar()
                            val lengthByte = NAME_BYTES.size.toByte()
                            method = reflect.MethodLookup.resolve(
                                first, second, third, 21696264, false,
                                decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass narrows each Long to 16 bits: toInt followed by toChar keeps the low
            // 16 bits, so 0x10041 becomes 0x0041.
            val chars = CharArray(length)
            // The index is reset because the first pass left it at length.
            holder.value = 0
            while (holder.value < length) {
                // Updates the counters in the opposite direction to the first loop, again modulo
                // 128.
                val round = opaqueState + 45
                opaqueCounter = round % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = reflect.MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 414
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 11
                        val third = View.resolveSize(0, 0).toChar()
                        val lengthByte = NAME_BYTES.size.toByte()
                        method = reflect.MethodLookup.resolve(
                            first, second, third, 21696264, false,
                            decodeName(0, lengthByte.toShort(), (lengthByte - 4).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is returned through the one-element out array rather than a return value;
            // callers read out[0] and cast it to String.
            out[0] = String(chars)
        }
    

        /**
         * Rolling counters used only by decodeChars, each kept below 128.
         */
        private var decodeIndex = 0
        private var decodeCounter = 0
        /**
         * Shared by defaultBillDataLabel, setData and the public entry points. Each update takes a
         * sum modulo 128 and then branches on its parity.
         */
        private var counterA = 0
        private var counterB = 0

        private var keyTable: CharArray? = null
        private var seedValue: Long = 0L
        /**
         * Optional grid source. When it is non-null, decodeChars maps each char through a
         * reflected helper before using the result as the lookup grid.
         */
        private var encodedChars: CharArray? = null
        /**
         * Mapped through the same helper to give the grid width used by decodeChars.
         */
        private var seedChar: Char = '\u0000'

        // Decodes [input] with [key] into a string of [length] chars and stores it in out[0].
        private fun decodeChars(key: Byte, length: Int, input: CharArray, out: Array<Any?>) {
            val zero: Byte = 0
            // ParsedFields carries the pair index, the two chars and their rows and columns
            // between this method and the reflected helpers.
            val state = ParsedFields()
            var table = encodedChars
            // Pairs of differing chars read table!!, so encodedChars must be set whenever such a
            // pair occurs.
            if (table != null) {
                val step = decodeIndex + 77
                decodeCounter = step % 128
                val decoded = CharArray(table.size)
                // Maps each table char one by one into a fresh array, leaving encodedChars itself
                // unchanged; the helper takes a char code and returns a Char.
                for (i in table.indices) {
                    val ch = table[i]
                    decoded[i] = try {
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
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // Width of the lookup grid. A grid index is row * width + column.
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
            val result = CharArray(length)
            val evenLength: Int
            // An odd length leaves a final unpaired char, which is shifted down by key on its own.
            // For length 5, evenLength is 4 and result[4] = input[4] - key.
            if (length % 2 != 0) {
                val step = decodeCounter + 93
                decodeIndex = step % 128
                evenLength = length - 1
                // The last char is handled before the pairs, so the pair loop only ever sees
                // complete pairs.
                result[evenLength] = (input[evenLength].code - key).toChar()
                val next = decodeIndex + 9
                decodeCounter = next % 128
            } else {
                evenLength = length
            }
            // Walks the input two chars at a time. state.index steps by 2, so the pairs are (0,1),
            // (2,3) and so on, and each output pair lines up with its input pair.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1].code
                    // Equal chars skip the grid and are shifted by key directly; the branch taken
                    // depends on the counter parity.
                    if (state.first.code == state.second) {
                        val step = decodeIndex + 3
                        decodeCounter = step % 128
                        if (step % 2 == 0) {
                            result[state.index] = (state.first.code + key).toChar()
                            result[state.index shl 1] = (state.second % key).toChar()
                        } else {
                            result[state.index] = (state.first.code - key).toChar()
                            result[state.index + 1] = (state.second - key).toChar()
                        }
                    } else {
                        // The helper receives the state and the width several times and returns a
                        // column value. The rows and columns read below are set only through these
                        // reflected calls.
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
                        // Three cases decide the output pair. When the helper's result equals
                        // secondColumn, a second helper gives the first index. When both chars
                        // share a row, each column moves one to the left and wraps. Otherwise the
                        // columns are swapped between the two rows.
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
                            // Grid index from row and column: with width 5, row 2 and column 3
                            // give 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulus moves one column left without
                            // going negative: with width 5, column 0 gives (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // In this case each char keeps its row and takes the other char's
                            // column. Rows 1 and 3, columns 0 and 4 and width 5 give indexes 1*5+4
                            // = 9 and 3*5+0 = 15.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The final pass XORs every char, the unpaired last one included, with 0x359a.
            // Applying the same XOR twice restores a char.
            var i = 0
            while (i < length) {
                val step = decodeIndex + 59
                decodeCounter = step % 128
                result[i] = (result[i].code xor 0x359a).toChar()
                i++
                val next = decodeCounter + 5
                decodeIndex = next % 128
            }
            out[0] = String(result)
        }

        // Default label passed to getBillData when the caller gives none.
        private fun defaultBillDataLabel(): String {
            // Advances counterA and counterB. With counterB at 0, counterA becomes 49 and counterB
            // becomes 12, and the even sum 140 selects the first branch.
            val first = counterB + 49
            var next = first % 128
            counterA = next
            next += 91
            counterB = next % 128
            val decoded: Any?
            if (next % 2 == 0) {
                // Both branches decode the same two input chars and differ only in the key and
                // length, which come from platform calls.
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
            // intern returns the canonical instance, so equal texts from repeated calls come back
            // as the same String object.
            return (decoded as String).intern()
        }
    

        private val nameBytes = byteArrayOf()
        @JvmField
        internal var callCounter: Int = 0
        private var stringTable: CharArray? = null
        private var stringSeed: Long = 0L
        private var stringKey: Char = '\u0000'
    

        private val stringBytes = byteArrayOf()
        internal var stringStep = 0
        private var stringChars: CharArray? = null
        private var stringMask = 0L
        private var onelineStringKey = '\u0000'
    

        private val encodedNameBytes = byteArrayOf()
        var flowCounter = 0
        private lateinit var payProKeyTable: CharArray
        private lateinit var charTable: CharArray
        private var charSeed = '\u0000'
    

        private val decodeTable = byteArrayOf()
        @JvmField
        var creationCount = 0
        private var keyChars: CharArray? = null
        private var buffer: CharArray? = null
        private var keyChar: Char = '\u0000'
    
    }

    /**
     * Closed set of one-time messages the view model sends to the screen through _event.
     */
    sealed class Events {
        /**
         * Navigation event with no payload. Its toString text is decoded on each call rather than
         * stored.
         */
        object NavigateToDisplayUtilityBillsFragment : Events() {
            /**
             * Set by initKeyTable during init and read by decode.
             */
            private var keyTable: IntArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 253
            /**
             * Counters in pairs, each update taken modulo 128, advanced by decode, toString,
             * hashCode and equals.
             */
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var methodCounter = 0
            private var methodToggle = 1
            private var initToggle = 0
            private var initCounter = 1

            init {
                // decode needs the key table, so init assigns it first.
                initKeyTable()
                val step = initCounter + 65
                initToggle = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Each pair of encoded ints yields four chars after 16 rounds keyed by the mapped key table.
            private fun decode(length: Int, encoded: IntArray, result: Array<Any?>) {
                // CipherBlock carries the two 32-bit halves and the pair index between this method
                // and the reflected helpers.
                val block = CipherBlock()
                val chunk = CharArray(4)
                // Each encoded int yields two chars, so four ints give eight chars before the cut
                // to length.
                val output = CharArray(encoded.size * 2)
                var table = keyTable
                // When keyTable is set, each key is mapped through a reflected int-to-int helper
                // into a new array; keyTable itself is not changed.
                if (table != null) {
                    val step = decodeCounter + 77
                    decodeToggle = step % 128
                    val mapped = IntArray(table.size)
                    for (i in table.indices) {
                        val round = decodeCounter + 107
                        decodeToggle = round % 128
                        val key = table[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = protection.MethodLookup.cached(-642622809)
                            if (method == null) {
                                val lookupIndex = 510 - TextUtils.indexOf("", '0', 0)
                                val lookupSize = 4 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                                val lookupChar = (37197 - MotionEvent.axisFromString("")).toChar()
                                val b = (nameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = protection.MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, 1742618425, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // The key count comes from the mapped table. The rounds below read keys[0] through
                // keys[17], so at least 18 keys are needed.
                val keyCount = table!!.size
                val keys = IntArray(keyCount)
                // A second mapping pass produces the array that is copied into keys and used as
                // the working key set.
                var source = keyTable
                if (source != null) {
                    val mapped = IntArray(source.size)
                    for (i in source.indices) {
                        val key = source[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = protection.MethodLookup.cached(-642622809)
                            if (method == null) {
                                val lookupIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 511
                                val lookupSize = 2 - Process.getGidForName("")
                                val lookupChar = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar()
                                val b = (nameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = protection.MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, 1742618425, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = mapped
                }
                System.arraycopy(source, 0, keys, 0, keyCount)
                block.index = 0
                // Each pass consumes two ints and writes four chars at block.index * 2. It relies
                // on the reflected call at the end to move block.index by 2, which keeps the
                // writes inside output.
                while (block.index < encoded.size) {
                    val step = decodeToggle + 99
                    decodeCounter = step % 128
                    // Splits each int into its high and low 16-bit chars: 0x00410042 gives 0x0041
                    // and 0x0042.
                    chunk[0] = (encoded[block.index] shr 16).toChar()
                    chunk[1] = encoded[block.index].toChar()
                    chunk[2] = (encoded[block.index + 1] shr 16).toChar()
                    chunk[3] = encoded[block.index + 1].toChar()
                    // Reassembles the same 32-bit values from the four chars as the left and right
                    // halves.
                    block.left = (chunk[0].code shl 16) + chunk[1].code
                    block.right = (chunk[2].code shl 16) + chunk[3].code
                    // prepareKeys is applied to the working keys before and after each block.
                    CipherBlock.prepareKeys(keys)
                    // Sixteen rounds. In each, the left half is XORed with that round's key and a
                    // reflected helper derives a value from the block and the mixed left half. The
                    // old right half then becomes the left and the helper's value becomes the
                    // right.
                    for (round in 0 until 16) {
                        block.left = block.left xor keys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = block
                            args[2] = block
                            args[1] = mixed
                            args[0] = block
                            var method: Any? = protection.MethodLookup.cached(1115630962)
                            if (method == null) {
                                val lookupIndex = 535 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val lookupSize = 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val lookupChar = (SystemClock.elapsedRealtime().sign - 1).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = protection.MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, -65845012, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                    }
                    // After the rounds the halves are swapped back and XORed with keys[16] and
                    // keys[17].
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    // ushr splits each half back into two unsigned 16-bit chars.
                    chunk[0] = (block.left ushr 16).toChar()
                    chunk[1] = block.left.toChar()
                    chunk[2] = (block.right ushr 16).toChar()
                    chunk[3] = block.right.toChar()
                    CipherBlock.prepareKeys(keys)
                    output[block.index * 2] = chunk[0]
                    output[block.index * 2 + 1] = chunk[1]
                    output[block.index * 2 + 2] = chunk[2]
                    output[block.index * 2 + 3] = chunk[3]
                    try {
                        val args = arrayOf<Any?>(block, block)
                        var method: Any? = protection.MethodLookup.cached(-286704317)
                        if (method == null) {
                            val lookupIndex = View.MeasureSpec.getMode(0) + 24
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = protection.MethodLookup.resolve(
                                lookupIndex,
                                6 - packedPosition.sign,
                                (ExpandableListView.getPackedPositionGroup(0L) + 10249).toChar(),
                                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, so length must not exceed the output size;
                // chars beyond it are dropped.
                result[0] = String(output, 0, length)
            }

            /**
             * Assigns the key table; init calls it before any decode.
             */
            @JvmStatic
            internal fun initKeyTable() {
                keyTable = intArrayOf()
            }

            /**
             * Decodes a fixed text on every call. The branch chosen by counter parity changes only
             * the length argument.
             */
            override fun toString(): String {
                val step = methodCounter + 17
                methodToggle = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val length = 113 / View.combineMeasuredStates(1, 0)
                    val encoded = intArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(length, encoded, result)
                    decoded = result[0]
                } else {
                    val length = View.combineMeasuredStates(0, 0) + 37
                    val encoded = intArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(length, encoded, result)
                    decoded = result[0]
                }
                return (decoded as String).intern()
            }

            /**
             * Returns a fixed hash, so every reference to this singleton hashes alike.
             */
            override fun hashCode(): Int {
                val step = methodToggle + 53
                methodCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return -171737949
            }

            /**
             * Identity or the same type counts as equal. The counters are updated on each call.
             */
            override fun equals(other: Any?): Boolean {
                var state = (methodToggle + 25) % 128
                methodCounter = state
                if (this === other) {
                    return true
                }
                if (other !is NavigateToDisplayUtilityBillsFragment) {
                    state += 91
                    methodToggle = state % 128
                    return false
                }
                state += 27
                methodToggle = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }

            /**
             * Builds a name from nameBytes. The first byte is 101 - s and each later byte
             * subtracts the next table entry. With b = -1, count is -3, so four bytes are written
             * and the last index is 3.
             */
            private fun decodeName(s: Short, b: Byte, s1: Short): String {
                val count = b * 3
                var value = 101 - s
                val bytes = nameBytes
                var position = s1 * 4 + 4
                val out = ByteArray(1 - count)
                val last = 0 - count
                var index: Int
                if (bytes == null) {
                    val start = position
                    index = 0
                    position++
                    value = start + -last
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        // Every byte becomes the char of the same unsigned value.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val next = bytes[position]
                    index++
                    position++
                    value -= next
                }
            }
        }
    

        /**
         * Navigation event carrying the aggregator model. It is written as a plain class with its
         * own equals, hashCode, copy and component1, so it supports the same uses as a data class.
         */
        class NavigateToOneLoadListScreen(model: BillAggregatorNavModel) : Events() {
            private val navModel: BillAggregatorNavModel = model

            /**
             * Returns navModel; the getter also advances the shared call counters.
             */
            val model: BillAggregatorNavModel
                get() {
                    var state = callState
                    val step = state + 1
                    callStep = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    val current = navModel
                    state += 99
                    callStep = state % 128
                    return current
                }

            /**
             * The text is a decoded prefix, then the model's own toString, then a decoded suffix.
             */
            override fun toString(): String {
                val current = navModel
                val prefixOffset = ViewConfiguration.getScrollDefaultDelay() shr 16
                val prefixKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val prefixLength = ExpandableListView.getPackedPositionGroup(0L) + 34
                val prefixOut = arrayOfNulls<Any>(1)
                decode(prefixOffset, prefixKey, prefixLength, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(current)
                val suffixOffset = 34 - (android.os.Process.myPid() shr 22)
                val suffixKey = (58072 - View.getDefaultSize(0, 0)).toChar()
                val suffixLength = 1 - ExpandableListView.getPackedPositionGroup(0L)
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixOffset, suffixKey, suffixLength, suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val step = callStep + 79
                callState = step % 128
                return text
            }

            /**
             * The hash comes only from navModel, matching equals, which compares navModel.
             */
            override fun hashCode(): Int {
                val step = callState + 107
                callStep = step % 128
                val hash = navModel.hashCode()
                val next = callState + 77
                callStep = next % 128
                return hash
            }

            /**
             * Equal when the other object is the same type and holds an equal navModel.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val step = callState + 121
                    callStep = step % 128
                    return step % 2 == 0
                }
                if (other !is NavigateToOneLoadListScreen) {
                    return false
                }
                if (navModel == other.navModel) {
                    return true
                }
                val step = callStep + 113
                callState = step % 128
                if (step % 2 == 0) {
                    val crash = 28 / 0
                }
                return false
            }

            /**
             * Returns a new event, by default with the same model.
             */
            fun copy(model: BillAggregatorNavModel = navModel): NavigateToOneLoadListScreen {
                val screen = NavigateToOneLoadListScreen(model)
                val step = callStep + 51
                callState = step % 128
                return screen
            }

            /**
             * Supports destructuring by returning navModel.
             */
            operator fun component1(): BillAggregatorNavModel {
                val currentStep = callStep
                val step = currentStep + 111
                callState = step % 128
                val current = navModel
                val next = currentStep + 125
                callState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return current
            }

            /**
             * State shared by all instances: decode counters, call counters and the mask passed to
             * the mixing helper.
             */
            private companion object {
                private val nameBytes: ByteArray? = byteArrayOf()
                private const val nameSeed = 246
                private var decodeStep = 0
                private var decodeState = 1
                private var callStep = 0
                private var callState = 1
                private var encodedChars = charArrayOf()
                private var decodeMask = -2936671427105193866L

                // Rebuilds a string from encodedChars through reflectively loaded helpers and stores it in out[0].
                private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                    // CounterHolder holds the loop index so the reflected advance helper can move
                    // it. Nothing else in the loops changes counter.index.
                    val counter = CounterHolder()
                    val values = LongArray(length)
                    counter.index = 0
                    try {
                        while (counter.index < length) {
                            val step = decodeStep + 99
                            decodeState = step % 128
                            val position = counter.index
                            if (step % 2 == 0) {
                                val encoded = encodedChars[offset shr position]
                                var charLookup = reflect.MethodLookup.cached(-723015336)
                                if (charLookup == null) {
                                    val first = (ViewConfiguration.getScrollBarSize() shr 8) + 112
                                    val second = Color.alpha(0) + 6
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                                    charLookup = reflect.MethodLookup.load(first, second, third, 1787546822, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                val charValue = (charLookup as Method).invoke(null, encoded.code) as Long
                                var mixLookup = reflect.MethodLookup.cached(-1106379734)
                                if (mixLookup == null) {
                                    val first = TextUtils.getOffsetBefore("", 0) + 535
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val second = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 2
                                    val realtime = SystemClock.elapsedRealtime()
                                    val third = (1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar()
                                    mixLookup = reflect.MethodLookup.load(first, second, third, 6396340, false,
                                        decodeName(0, 1, 0), arrayOf<Class<*>?>(Long::class.javaPrimitiveType,
                                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                // Combines the char's Long value with its position, decodeMask and
                                // the key char, and stores the result for that position.
                                val mixed = (mixLookup as Method).invoke(null, charValue, position.toLong(), decodeMask, key.code) as Long
                                values[position] = mixed
                                var advanceLookup = reflect.MethodLookup.cached(-1087935850)
                                if (advanceLookup == null) {
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val first = 415 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                    val second = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val third = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                    advanceLookup = reflect.MethodLookup.load(first, second, third, 21696264, false,
                                        decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (advanceLookup as Method).invoke(null, counter, counter)
                            } else {
                                // Reads encodedChars at offset + position, so offset + length must
                                // not pass its end.
                                val encoded = encodedChars[offset + position]
                                var charLookup = reflect.MethodLookup.cached(-723015336)
                                if (charLookup == null) {
                                    val first = 112 - View.combineMeasuredStates(0, 0)
                                    val second = android.os.Process.getGidForName("") + 7
                                    val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    charLookup = reflect.MethodLookup.load(first, second, third, 1787546822, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                val charValue = (charLookup as Method).invoke(null, encoded.code) as Long
                                var mixLookup = reflect.MethodLookup.cached(-1106379734)
                                if (mixLookup == null) {
                                    val first = 535 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val second = 3 - ExpandableListView.getPackedPositionType(0L)
                                    val third = TextUtils.getCapsMode("", 0, 0).toChar()
                                    mixLookup = reflect.MethodLookup.load(first, second, third, 6396340, false,
                                        decodeName(0, 1, 0), arrayOf<Class<*>?>(Long::class.javaPrimitiveType,
                                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                val mixed = (mixLookup as Method).invoke(null, charValue, position.toLong(), decodeMask, key.code) as Long
                                values[position] = mixed
                                var advanceLookup = reflect.MethodLookup.cached(-1087935850)
                                if (advanceLookup == null) {
                                    val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 414
                                    val second = TextUtils.getOffsetAfter("", 0) + 10
                                    val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    advanceLookup = reflect.MethodLookup.load(first, second, third, 21696264, false,
                                        decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (advanceLookup as Method).invoke(null, counter, counter)
                            }
                        }
                        // Narrows each Long to a char, keeping the low 16 bits.
                        val result = CharArray(length)
                        counter.index = 0
                        while (counter.index < length) {
                            result[counter.index] = values[counter.index].toInt().toChar()
                            var advanceLookup = reflect.MethodLookup.cached(-1087935850)
                            if (advanceLookup == null) {
                                val first = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val second = TextUtils.getCapsMode("", 0, 0) + 10
                                val third = TextUtils.indexOf("", "").toChar()
                                advanceLookup = reflect.MethodLookup.load(first, second, third, 21696264, false,
                                    decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (advanceLookup as Method).invoke(null, counter, counter)
                        }
                        val text = String(result)
                        val step = decodeState + 19
                        decodeStep = step % 128
                        out[0] = text
                    } catch (e: Throwable) {
                        // Reflection wraps helper exceptions, so the cause is rethrown to surface
                        // the helper's own exception.
                        throw e.cause ?: e
                    }
                }

                // Builds the name of a reflected helper from nameBytes.
                private fun decodeName(offset: Byte, start: Int, size: Int): String {
                    val bytes = nameBytes
                    // Bytes start at start * 2 + 105 and add successive nameBytes entries from
                    // index 4 - offset * 4. size 0 gives a single byte and reads no table entry.
                    var position = 3 - offset * 4
                    val scaled = size * 4
                    var value = start * 2 + 105
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (bytes == null) {
                        value = position + value
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        result[index] = value.toByte()
                        if (index == last) {
                            // Each byte is read as unsigned, so -1 becomes char 0xFF.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        position++
                        value += bytes!![position]
                    }
                }
            }
        }
    

        /**
         * Navigation event for the pay-pro list. equals, hashCode and toString are all overridden
         * rather than generated.
         */
        data class NavigateToPayProListScreen(val model: BillAggregatorNavModel) : Events() {

            /**
             * Joins a decoded prefix, the model and a decoded suffix.
             */
            override fun toString(): String {
                val model = this.model
                val prefixOut = arrayOfNulls<Any>(1)
                decode(1 - Color.red(0), charArrayOf(), prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(model)
                val suffixOut = arrayOfNulls<Any>(1)
                decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf(), suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                // The counters keep their parity, so this branch never throws
                val step = oddCounter + 107
                evenCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            /**
             * The hash comes from model alone, matching equals.
             */
            override fun hashCode(): Int {
                val step = oddCounter + 51
                evenCounter = step % 128
                val model = this.model
                if (step % 2 != 0) {
                    model.hashCode()
                    throw NullPointerException()
                }
                return model.hashCode()
            }

            /**
             * Equal when the other object is the same type and holds an equal model; the counters
             * are advanced on the unequal paths.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is NavigateToPayProListScreen) {
                    val step = evenCounter + 117
                    oddCounter = step % 128
                    return false
                }
                if (model == other.model) {
                    return true
                }
                val step = oddCounter + 119
                evenCounter = step % 128
                val next = evenCounter + 53
                oddCounter = next % 128
                return false
            }

            /**
             * Per-class decode state; the counters move in pairs modulo 128.
             */
            companion object {
                private val stringBytes = byteArrayOf()
                private val stringSeed = 15
                private var decodeEvenCounter = 0
                private var decodeOddCounter = 1
                private var evenCounter = 0
                private var oddCounter = 1
                /**
                 * Combined by XOR with a fixed constant before permuting, and passed unchanged to
                 * the per-char helper.
                 */
                private var decodeKey = -1151759105387764385L

                // Decodes an encrypted char sequence and stores the result in out[0]
                private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                    val permuter = CharPermuter()
                    // CharPermuter.permute produces the working chars from the masked key, the
                    // input and the length. The first four of its chars feed the XOR below and are
                    // cut from the output.
                    val decoded = CharPermuter.permute(decodeKey xor -0x25bb913bc27165a8L, chars, length)
                    permuter.cursor = 4
                    // Starts at index 4. Each later char is XORed with one of the first four
                    // (cursor % 4) and passed, with its offset cursor - 4 and the key, to a helper
                    // that returns the final char. At cursor 9 the partner is index 1 and the
                    // offset is 5.
                    while (permuter.cursor < decoded.size) {
                        val step = decodeEvenCounter + 55
                        decodeOddCounter = step % 128
                        permuter.offset = permuter.cursor - 4
                        val index = permuter.cursor
                        val mixed = (decoded[permuter.cursor].code xor decoded[permuter.cursor % 4].code).toLong()
                        val position = permuter.offset.toLong()
                        val key = decodeKey
                        try {
                            var method = MethodLookup.cached(-212998403)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.lookup(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 105,
                                    6 - View.resolveSizeAndState(0, 0, 0),
                                    (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    1294041955,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                                )
                            }
                            // The helper's Char overwrites the working char in place. Writes start
                            // at index 4, so the first four chars read through cursor % 4 are
                            // never overwritten.
                            decoded[index] = (method as Method).invoke(null, mixed, position, key) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Advances the permuter's cursor
                        try {
                            var method = MethodLookup.cached(1863778244)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.lookup(
                                    59 - Process.getGidForName(""),
                                    7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    (Drawable.resolveOpacity(0, 0) + 43249).toChar(),
                                    -780494246,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, permuter, permuter)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Drops the first four chars: ten working chars give a six-char result.
                    val result = String(decoded, 4, decoded.size - 4)
                    val step = decodeOddCounter + 53
                    decodeEvenCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    out[0] = result
                }

                /**
                 * Builds a name byte by byte. It starts at 67 - s * 3 and subtracts each next
                 * stringBytes entry from index 4 - b * 3. s1 = 0 gives length 1 and reads no table
                 * entry.
                 */
                private fun buildName(b: Byte, s: Short, s1: Short): String {
                    var value = 67 - s * 3
                    val length = s1 * 3 + 1
                    var index = 4 - b * 3
                    val bytes: ByteArray? = stringBytes
                    val out = ByteArray(length)
                    var pos: Int
                    if (bytes == null) {
                        var nextIndex = index
                        nextIndex++
                        pos = 0
                        value = -index + length
                        index = nextIndex
                    } else {
                        pos = 0
                    }
                    while (true) {
                        val nextPos = pos + 1
                        out[pos] = value.toByte()
                        if (nextPos == length) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        val current = bytes!![index]
                        index++
                        pos = nextPos
                        value = -current + value
                    }
                }
            }
        }
    

        /**
         * Dialog event carrying the server message; toString wraps msg between a decoded prefix
         * and a decoded suffix.
         */
        data class ShowRetryLimitExceededDialog(val msg: String) : Events() {

            override fun toString(): String {
                val msg = this.msg
                val minVolume = AudioTrack.getMinVolume()
                val prefix = arrayOfNulls<Any>(1)
                decodeString(
                    byteArrayOf(),
                    null,
                    127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    null,
                    prefix
                )
                val builder = StringBuilder((prefix[0] as String).intern()).append(msg)
                val suffix = arrayOfNulls<Any>(1)
                // The suffix is decoded from a single encoded byte.
                decodeString(byteArrayOf(-104), null, KeyEvent.getModifierMetaStateMask().toByte() + 128, null, suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * decodeTable feeds decodeStringShort, keyChars is the char table read by index,
                 * keySeed is mapped to the subtractive key, and the two flags choose which input
                 * form decodeString uses.
                 */
                private val decodeTable = byteArrayOf()
                private var keyChars: CharArray? = charArrayOf()
                private var keySeed = 2083946429
                private var useForward = true
                private var useReverse = true

                // Decodes an encoded string from the bytes, codes or chars given and stores it in result[0].
                private fun decodeString(encoded: ByteArray, table: IntArray?, offset: Int, chars: CharArray?, result: Array<Any?>) {
                    // DecodeState holds the length and position, so the reflected helper can
                    // advance the byte and char loops.
                    val com = DecodeState()
                    var temp = keyChars
                    // Maps the char table through a reflected helper into a copy, leaving keyChars
                    // unchanged.
                    if (temp != null) {
                        val length = temp.size
                        val copy = CharArray(length)
                        for (index in 0 until length) {
                            val value: Char
                            try {
                                var method = MethodRegistry.lookup(884647761)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        47 - TextUtils.indexOf("", '0'),
                                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        TextUtils.indexOf("", "").toChar(),
                                        -1965636913,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                    )
                                }
                                // The helper takes a char code and returns the mapped Char.
                                value = (method as Method).invoke(null, temp[index].code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[index] = value
                        }
                        temp = copy
                    }
                    val key: Int
                    try {
                        var method = MethodRegistry.lookup(-527748713)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodRegistry.resolve(
                                534 - TextUtils.lastIndexOf("", '0'),
                                3 - TextUtils.indexOf("", "", 0),
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar(),
                                1592218633,
                                false,
                                decodeStringShort(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // The key is derived once per call from keySeed and subtracted from every
                        // char looked up.
                        key = (method as Method).invoke(null, keySeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The input form is chosen in order: bytes when useReverse is set, else chars
                    // when useForward is set, else the int table. The first one that applies
                    // returns.
                    if (useReverse) {
                        com.length = encoded.size
                        val copy = CharArray(com.length)
                        com.position = 0
                        while (com.position < com.length) {
                            // Reads the input back to front, so three bytes produce outputs from
                            // encoded[2], encoded[1], encoded[0]. Each byte plus offset indexes
                            // the table, and key is subtracted.
                            copy[com.position] = (temp!![encoded[com.length - 1 - com.position] + offset].code - key).toChar()
                            try {
                                var method = MethodRegistry.lookup(-986271398)
                                if (method == null) {
                                    method = MethodRegistry.resolve(
                                        296 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        (MotionEvent.axisFromString("") + 1).toChar(),
                                        2069550276,
                                        false,
                                        decodeStringShort(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, com, com)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(copy)
                        return
                    }
                    if (useForward) {
                        com.length = chars!!.size
                        val copy = CharArray(com.length)
                        com.position = 0
                        while (com.position < com.length) {
                            // Same reverse walk over chars, except that offset is subtracted from
                            // each char code before indexing.
                            copy[com.position] = (temp!![chars[com.length - 1 - com.position].code - offset].code - key).toChar()
                            try {
                                var method = MethodRegistry.lookup(-986271398)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = MethodRegistry.resolve(
                                        297 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        Color.red(0) + 6,
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                        2069550276,
                                        false,
                                        decodeStringShort(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, com, com)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        result[0] = String(copy)
                        return
                    }
                    com.length = table!!.size
                    val copy = CharArray(com.length)
                    com.position = 0
                    // The int-table path advances its position directly instead of through a
                    // helper.
                    while (com.position < com.length) {
                        copy[com.position] = (temp!![table[com.length - 1 - com.position] - offset].code - key).toChar()
                        com.position++
                    }
                    result[0] = String(copy)
                }

                // Builds a reflective member name from decodeTable.
                private fun decodeStringShort(
                    keyRow: Byte,
                    keyCol: Short,
                    keyAdd: Short
                ): String {
                    // Starts at keyAdd * 4 + 112 and adds successive decodeTable entries from
                    // index 4 - keyRow * 2. keyCol sets the length to keyCol * 3 + 1, so keyCol 0
                    // yields one char and reads no table entry.
                    var index = 4 - keyRow * 2
                    val source = decodeTable
                    var value = keyAdd * 4 + 112
                    val last = keyCol * 3
                    val bytes = ByteArray(last + 1)
                    var position = 0
                    while (true) {
                        bytes[position] = value.toByte()
                        if (position == last) {
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        }
                        val step = source[index]
                        index++
                        value += step
                        position++
                    }
                }
            }
        }
    

        /**
         * Carries the chosen bill and the whole bill response for the pay screen; billData may be
         * null.
         */
        data class NavigateToPayScreen(val bill: GetBillData.GnbBillList, val billData: GetBillData?) : Events()
        data class NavigateToAddOneBillScreen(val bill: GetBillData.GnbBillList, val billData: GetBillData?) : Events()
        data class NavigateToQuickPayBillListScreen(val model: BillAggregatorNavModel) : Events()
        /**
         * Sent after FIDO registration has been verified.
         */
        data object ShowSuccessDialog : Events()
        /**
         * Sent when the initiate response reports FIDO as down.
         */
        data object ShowTryPassKeyDialog : Events()
        /**
         * Sent with the response message when the registration is reported invalid.
         */
        data class ShowInvalidUserDialog(val msg: String) : Events()
    }

    /**
     * Rendezvous channel: each send suspends until a collector receives the event.
     */
    internal val _event = Channel<Events>()
    /**
     * receiveAsFlow hands each event to only one collector, so an event is consumed once.
     */
    internal val event: Flow<Events> = _event.receiveAsFlow()

    // Payment Menu List
    internal val paymentMenuSeqId: Int = BillsAndPaymentsFragmentArgs.fromSavedStateHandle(savedStateHandle).paymentMenuSeqId
    /**
     * Starts empty, so collectors see an empty menu until setData assigns a list.
     */
    private val _paymentMenuList = MutableStateFlow<List<MenuItem>>(emptyList())
    internal val paymentMenuList: StateFlow<List<MenuItem>> = _paymentMenuList.asStateFlow()

    /**
     * Counts how often initiate reported FIDO as down; only that path increments it.
     */
    internal var sdkInitiateCallingCount = 0
    /**
     * Last successful bill response, assigned by getBillData before navigation.
     */
    internal var billData: GetBillData? = null
    /**
     * Supported billers sorted by companyName, replaced as a whole on each successful fetch.
     */
    internal var payments: List<GetBillData.GnbBillList> = emptyList()

    init {
        // Fetching starts as soon as the view model is created, so the menu loads once per
        // instance.
        fetchPaymentMenuList()
    }

    /**
     * The only writer of payments in this class.
     */
    private fun setPayments(list: List<GetBillData.GnbBillList>) {
        payments = list
    }



    /**
     * Launches the payload job for the given id with this view model and returns the Job, so
     * callers can cancel or join it.
     */
    fun getFidoRegistrationPayload(userId: String): Job {
        val job = vmScopeLaunch {
            FidoRegistrationPayloadJob(userId, this@BillsAndPaymentsViewModel).start()
        }
        val step = counterB + 47
        counterA = step % 128
        if (step % 2 != 0) {
            val crash = 70 / 0
        }
        return job
    }

    /**
     * Sends the registration response to the repository. On success it sets
     * FidoHelper.isFidoEnabled before sending ShowSuccessDialog, so the flag is already set when
     * the screen reacts.
     */
    fun fidoVerifyRegistration(registrationResponse: String): Job {
        val job = vmScopeLaunch {
            showLoader()
            when (val resp = repo.fidoVerifyRegistration(registrationResponse)) {
                is Result.Success -> {
                    // The loader is hidden before the response is inspected on both paths.
                    hideLoader()
                    val response = resp.data.toFidoInitiateRegistration()
                    if (response.response.isSuccessful) {
                        FidoHelper.isFidoEnabled = true
                        _event.send(Events.ShowSuccessDialog)
                    } else {
                        sendErrorEvent(response.returnMessage)
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    sendErrorEvent(resp.error)
                }
            }
        }
        val step = counterA + 105
        counterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    /**
     * Publishes the menu. Depending on counter parity and paymentMenuSeqId, it keeps the items
     * whose paymentMenuSeqId is 2, builds a fixed three-item menu, or leaves the list unchanged.
     */
    private fun setData(items: List<MenuItem>) {
        val step = counterA + 125
        counterB = step % 128
        val label: String
        val seqId: Int
        val filterItems: Boolean
        // Parity picks both the label text and which sequence id turns filtering on. In the odd
        // branch, id 2 filters and id 3 builds the fixed menu.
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
        // With filtering off, only sequence id 3 builds the fixed menu; every other id returns and
        // keeps the current list.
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
            // Apart from the decoded title and icon, the entry fields are fixed numbers, and the
            // label fills the last four fields.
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

            // Replaces the whole list at once, so collectors see all three entries together.
            flow.value = listOf(
                firstItem,
                secondItem,
                MenuItem(3.0, thirdTitle, 3.0, 16.0, thirdIcon, 3.0, label, label, label, label)
            )
            return
        }
        val flow = _paymentMenuList
        val filtered = ArrayList<MenuItem>()
        for (item in items) {
            // paymentMenuSeqId is a nullable Number, and null entries are skipped.
            val itemSeqId: Number? = item.paymentMenuSeqId
            if (itemSeqId != null) {
                val next = counterA + 87
                counterB = next % 128
                // Truncates to an int before comparing: 2.0 and 2.7 both match, while 1.9 does
                // not.
                if (itemSeqId.toDouble().toInt() == 2) {
                    filtered.add(item)
                    val after = counterB + 7
                    counterA = after % 128
                }
            }
        }
        // Assigning a new list notifies collectors, unless it equals the current value, in which
        // case StateFlow emits nothing.
        flow.value = filtered
    }

    /**
     * Loads bill data for the tapped item, using the decoded default text as the access key.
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

    /**
     * Starts the fido registration flow. It shows the loader, calls the repository,
     * and sends the matching dialog or error event based on the response.
     */
    fun fidoInitiateRegistration() = vmScopeLaunch {
        // The loader is shown before the suspend call.
        showLoader()
        val resp = repo.fidoInitiateRegistration()

        // The checks run in order: success, FIDO down, retry limit, then invalid registration. The
        // first match wins, and anything else becomes an error event.
        when (resp) {
            is Result.Success -> {
                val response = resp.data.toFidoInitiateRegistration()
                // On success the returned JSON is passed on to fetch the registration payload.
                if (response.response.isSuccessful) {
                    // (FIDO Registration Success)
                    getFidoRegistrationPayload(response.outResponseJson)
                } else if (response.response.isFidoDown) {
                    //(TryPassKey)
                    hideLoader()
                    // Incremented before the dialog is sent, so the count already includes this
                    // attempt when the screen handles the event.
                    sdkInitiateCallingCount++
                    _event.send(Events.ShowTryPassKeyDialog)
                } else if (response.response.isRetryLimitExceeded) {
                    //(Retry Limit exceed dialog)
                    hideLoader()
                    // Passes the server's return message into the dialog.
                    _event.send(Events.ShowRetryLimitExceededDialog(response.returnMessage))
                } else if (response.response.invalidRegistration()) {
                    //(Invalid User dialog)
                    hideLoader()
                    _event.send(Events.ShowInvalidUserDialog(response.returnMessage))
                } else {
                    sendErrorEvent(response.returnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(resp.error)
            }
        }
    }

    /**
     * Fetches bills for the access key, keeps only billers whose companyName is in the supported
     * list, sorts them and then navigates. The loader is hidden before the response is checked.
     */
    fun getBillData(item: MenuItem, accessKey: String) = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getBillData(accessKey)) {
            is Result.Success -> {
                val response = result.data.toGetBillDataModel()
                hideLoader()
                if (response.response.isSuccessful()) {
                    // Stored before navigateToListScreen runs, so it is already set when
                    // navigation happens.
                    billData = response
                    // Keep only the billers that are supported payment methods
                    val filteredList: MutableList<GetBillData.GnbBillList> =
                        mutableListOf<GetBillData.GnbBillList>()
                    // A missing dataset or list leaves filteredList empty rather than failing.
                    response.outDTDataset?.gnbBillList?.forEach {
                        if (PaymentMenuConstants.PaymentMethods.LIST.contains(it.companyName)) {
                            filteredList.add(it)
                        }
                    }
                    // sortedBy is stable, so billers with the same companyName keep their response
                    // order.
                    setPayments(filteredList.sortedBy { it.companyName })
                    navigateToListScreen(item)
                } else {
                    sendErrorEvent(response.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Copies the biller fields into a navigation model; isKuickPay maps to isQuickPay.
     */
    fun aggregatorModel(data: GetBillData.GnbBillList)= BillAggregatorNavModel(
        accessKey = data.accessKey,
        tcAccessKey = data.tcAccessKey,
        registeredConsumerId = data.registeredConsumerId,
        companyName = data.companyName,
        typeMinValue = data.typeMinValue,
        typeMaxValue = data.typeMaxValue,
        typeName = data.typeName,
        ttId = data.ttId,
        billId = data.billId,
        isQuickPay = data.isKuickPay,
        isOneLoad = data.isOneLoad,
        isPayPro = data.isPayPro)

    // Loads the payment menu from the cache when present, otherwise from the repository.
    // Non-staff users never see the menu item with psmId 18.
    private fun fetchPaymentMenuList() =
        vmScopeLaunch {
            // A blank cached string triggers the network request; otherwise the cached JSON is
            // parsed.
            if (CachedResponse.BILLS_AND_PAYMENTS.isBlank()) {
                showLoader()

                when (val result = repo.getPaymentMenuList()) {
                    is Result.Success -> {
                        result.data.let { response ->
                            hideLoader()

                            if (response.response.isSuccessful()) {
                                // Both paths keep live items and, for non-staff users, drop the
                                // item with psmId 18.0.
                                setData(
                                    response.dtMenuList?.filter { it.isForLive() }
                                        .orEmpty().filter {
                                            if (!UserSession.isStaff) {
                                                it.psmId != 18.0
                                            } else {
                                                true
                                            }
                                        }
                                )
                                // The unfiltered response is cached, so the staff check runs again
                                // on every cached load.
                                CachedResponse.BILLS_AND_PAYMENTS = Gson().toJson(response)
                            } else {
                                sendErrorEvent(response.strReturnMessage)
                            }
                        }
                    }
                    is Result.Error -> {
                        sendErrorEvent(result.error)
                    }

                }
            } else {
                // Parses the cached JSON into the same response type it was written from.
                setData(
                    Gson().fromJson(
                        CachedResponse.BILLS_AND_PAYMENTS,
                        GetPaymentMenuListResponse::class.java
                    )
                        .dtMenuList?.filter { it.isForLive() }.orEmpty()
                        .filter {
                            if (!UserSession.isStaff) {
                                it.psmId != 18.0
                            } else {
                                true
                            }

                        }
                )
            }
        }
}
