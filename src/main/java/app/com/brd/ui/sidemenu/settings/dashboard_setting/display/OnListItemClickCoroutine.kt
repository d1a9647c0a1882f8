/*
 * Runs a dashboard-setting click as a Kotlin coroutine body. The two-argument invoke casts its
 * arguments and calls the typed invoke, which uses create to build a fresh instance carrying the
 * same code and view model. It then calls invokeSuspend on that instance, which dispatches the
 * code to one of two view-model callbacks and completes with Unit. Each entry point also advances
 * counters in the companion object, which all instances share. If invokeSuspend runs with a label
 * other than zero, it builds a message through decodeEncodedString and throws
 * IllegalStateException with it; that method's table mapping and index helpers are methods that
 * MethodLookup resolves reflectively and caches under numeric keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.sidemenu.settings.dashboard_setting.display

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the click code and the view model that a run acts on. As a SuspendLambda of arity 2 it is
 * started through invoke, which always goes through create, so each run works on a new instance.
 */
internal class OnListItemClickCoroutine(
    private val code: Int,
    private val viewModel: DefaultDashboardSelectionVM,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. This class only reads it, so every instance has 0 and
     * invokeSuspend takes the dispatch branch.
     */
    private var label = 0

    /**
     * Completes in a single step with no suspension point. result.getOrThrow rethrows any failure
     * handed in before the view model is touched.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val entry = branchSeed + 47
        branchState = entry % 128
        if (label == 0) {
            val step = branchSeed + 1
            branchState = step % 128
            val parity = step % 2
            result.getOrThrow()
            if (parity != 0) {
                throw NullPointerException()
            }
            // Code 0 selects the default dashboard. Code 1 and any other value, negatives
            // included, go to the glow handler, so an out-of-range code still triggers a callback.
            when (code) {
                0 -> viewModel.onDefaultDashboardClicked()
                1 -> viewModel.onDashboardGlowClicked()
                else -> viewModel.onDashboardGlowClicked()
            }
            // Returning Unit instead of the suspension marker tells the caller that the coroutine
            // finished synchronously.
            return Unit
        }
        // Any label other than 0 ends here. The one-slot array receives the decoded message, which
        // is interned and thrown. The length argument is 47 because TextUtils.lastIndexOf on an
        // empty string returns -1, and 46 - (-1) = 47.
        val os = arrayOfNulls<Any>(1)
        decodeEncodedString(
            charArrayOf(),
            46 - TextUtils.lastIndexOf("", '0'),
            (63 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
            os,
        )
        throw IllegalStateException((os[0] as String).intern())
    }

    /**
     * Typed start of a run. invokeSuspend is called directly with a successful Unit result, so the
     * click is handled on the caller's thread before this returns.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val entry = branchSeed + 107
        branchState = entry % 128
        // The cast is needed because create is declared to return Continuation<Unit>, while
        // invokeSuspend belongs to this class.
        val value = (create(scope, continuation) as OnListItemClickCoroutine).invokeSuspend(Result.success(Unit))
        val exit = branchSeed + 13
        branchState = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Untyped entry required by Function2. The casts throw if p1 is not a CoroutineScope or p2 is
     * not a Continuation; the generic argument of the Continuation is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = branchState + 15
        branchSeed = entry % 128
        val value = invoke(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val exit = branchState + 41
        branchSeed = exit % 128
        return value
    }

    /**
     * Ignores value, because the body never reads the scope. Copying code and viewModel into a new
     * instance gives the copy a label of 0.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val first = OnListItemClickCoroutine(
            code,
            viewModel,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
        val step = branchState + 59
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return first
    }

    /**
     * These statics are read and written without synchronization by every instance and every
     * thread that uses this class.
     */
    private companion object {
        // Counters read by the parity checks of the coroutine entry points.
        private var branchState = 0
        private var branchSeed = 1

        // Counters read by the parity checks of the string decoder.
        private var decodeState = 0
        private var decodeSeed = 1

        /**
         * Every call in this class passes s = 0 to decodeByteString, so it needs only the starting
         * value and never reads bytes from this array.
         */
        private val BYTE_ARRAY: ByteArray? = byteArrayOf()
        /**
         * Source grid for decodeEncodedString. Each char is mapped through a reflected
         * char-to-char method, and the result is indexed as row * width + column.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Passed through the same reflected char mapping to give the grid width.
         */
        private var tableKey: Char = '\u0cf3'

        /**
         * Decodes [cs] into a string through a pair cipher whose table and helpers
         * are resolved by reflection, and stores the result in `os[0]`.
         */
        private fun decodeEncodedString(
            cs: CharArray,
            length: Int,
            b: Byte,
            os: Array<Any?>,
        ) {
            val intType = Int::class.javaPrimitiveType
            val anyType = Any::class.java
            // The reflected index helpers receive om as arguments. The branches below read om's
            // row and column fields after those calls.
            val om = ParsedFields()
            // Only this local reference is replaced by the mapped copy, so encodedChars keeps its
            // unmapped contents for later calls.
            var table = encodedChars
            if (table != null) {
                val seed = decodeSeed + 61
                decodeState = seed % 128
                val size: Int
                val decoded: CharArray
                if (seed % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                } else {
                    size = table.size
                    decoded = CharArray(size)
                }
                var i = 0
                // Maps each table char through the method cached under a fixed key. The method is
                // resolved only when cached returns null, and the cache is consulted again on each
                // later use.
                while (i < size) {
                    val step = decodeState + 113
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        val c = table[i]
                        val value = try {
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                val b1: Byte = 1
                                val b2 = (b1 - 1).toByte()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (KeyEvent.getDeadChar(0, 0) + 3213).toChar(),
                                    -283978279,
                                    false,
                                    decodeByteString(b1, b2.toShort(), b2),
                                    arrayOf<Class<*>?>(intType),
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps whatever its target throws in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // real error. A throwable with no cause is rethrown unchanged.
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i %= 0
                        continue
                    }
                    val c = table[i]
                    val value = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val b1: Byte = 1
                            val b2 = (b1 - 1).toByte()
                            method = MethodLookup.resolve(
                                (Process.myTid() shr 22) + 320,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                (3213 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                -283978279,
                                false,
                                decodeByteString(b1, b2.toShort(), b2),
                                arrayOf<Class<*>?>(intType),
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                }
                table = decoded
            }
            // The table key goes through the same mapping, and the code of the result becomes the
            // width for every row * width + column index below.
            val keyValue = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val b1: Byte = 1
                    val b2 = (b1 - 1).toByte()
                    method = MethodLookup.resolve(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 319,
                        Color.green(0) + 6,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        decodeByteString(b1, b2.toShort(), b2),
                        arrayOf<Class<*>?>(intType),
                    )
                }
                (method as Method).invoke(null, tableKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = keyValue.code
            // Output buffer with one slot per input char. It is filled in pairs and then XORed in
            // place.
            val sliceEnd = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last char unpaired, and that char is shifted down by b
            // alone. For length 47, the pairs cover indices 0 to 45 and index 46 is only shifted.
            if (length % 2 != 0) {
                val step = decodeSeed + 117
                decodeState = step % 128
                pairLength = length - 1
                sliceEnd[pairLength] = (cs[pairLength].code - b).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                om.index = 0
                while (om.index < pairLength) {
                    val step = decodeSeed + 75
                    decodeState = step % 128
                    // On an odd step both slots read the same char, which sends the pair into the
                    // equal-char branch.
                    if (step % 2 != 0) {
                        om.firstChar = cs[om.index]
                        om.secondChar = cs[om.index]
                    } else {
                        om.firstChar = cs[om.index]
                        om.secondChar = cs[om.index + 1]
                    }
                    // Equal chars skip the grid entirely, and each one is just shifted down by b.
                    if (om.firstChar == om.secondChar) {
                        sliceEnd[om.index] = (om.firstChar.code - b).toChar()
                        sliceEnd[om.index + 1] = (om.secondChar.code - b).toChar()
                        val next = decodeState + 81
                        decodeSeed = next % 128
                    } else {
                        // A reflected helper computes a position from om and the width. Comparing
                        // that position with om.secondColumn chooses among the three cases below.
                        val position = try {
                            val args = arrayOf<Any?>(
                                om, om, width, om, om, width, om, om, width, om, om, width, om,
                            )
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val b1: Byte = 3
                                val b2 = (b1 - 3).toByte()
                                method = MethodLookup.resolve(
                                    113 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                    KeyEvent.getDeadChar(0, 0) + 6,
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    1269103991,
                                    false,
                                    decodeByteString(b1, b2.toShort(), b2),
                                    arrayOf<Class<*>?>(
                                        anyType, anyType, intType, anyType, anyType, intType, anyType,
                                        anyType, intType, anyType, anyType, intType, anyType,
                                    ),
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching case: the first index comes from another reflected helper, and
                        // the second is computed inline. For example, row 2 and column 3 with
                        // width 5 give 2 * 5 + 3 = 13.
                        if (position == om.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    om, om, width, width, om, om, width, width, om, width, om,
                                )
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val b1: Byte = 0
                                    val b2 = b1
                                    method = MethodLookup.resolve(
                                        301 - TextUtils.lastIndexOf("", '0'),
                                        6 - ExpandableListView.getPackedPositionGroup(0L),
                                        (17106 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                        1368916440,
                                        false,
                                        decodeByteString(b1, b2.toShort(), b2),
                                        arrayOf<Class<*>?>(
                                            anyType, anyType, intType, intType, anyType, anyType,
                                            intType, intType, anyType, intType, anyType,
                                        ),
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = om.secondRow * width + om.secondColumn
                            sliceEnd[om.index] = table!![firstIndex]
                            sliceEnd[om.index + 1] = table[secondIndex]
                        } else if (om.firstRow == om.secondRow) {
                            val next = decodeState + 91
                            decodeSeed = next % 128
                            om.firstColumn = (om.firstColumn + width - 1) % width
                            om.secondColumn = (om.secondColumn + width - 1) % width
                            val firstIndex = om.firstRow * width + om.firstColumn
                            val secondIndex = om.secondRow * width + om.secondColumn
                            sliceEnd[om.index] = table!![firstIndex]
                            sliceEnd[om.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = om.firstRow * width + om.secondColumn
                            val secondIndex = om.secondRow * width + om.firstColumn
                            sliceEnd[om.index] = table!![firstIndex]
                            sliceEnd[om.index + 1] = table[secondIndex]
                        }
                    }
                    // Pairs advance two at a time. Because pairLength is even, om.index + 1 never
                    // passes the last paired slot.
                    om.index += 2
                }
            }
            var i = 0
            while (i < length) {
                // Every slot, paired or not, is XORed with 0x359a as the final step, so the shifts
                // and table lookups above produce values that are not yet XORed.
                sliceEnd[i] = (sliceEnd[i].code xor 0x359a).toChar()
                i++
            }
            // The method returns nothing, so the caller reads the result from os[0].
            os[0] = String(sliceEnd)
        }

        /** Builds the name of a reflective helper from [BYTE_ARRAY]. */
        private fun decodeByteString(b: Byte, s: Short, b2: Byte): String {
            val bytes = BYTE_ARRAY
            // value starts at 120 - b and offset at 4 - 2 * b2. Each later byte subtracts
            // bytes[offset] from the previous value.
            var value = 120 - b
            var offset = 4 - b2 * 2
            // size = 2 * s + 1. With s = 0 there is one byte, so the loop returns after writing
            // the starting value.
            val size = s * 2 + 1
            val bArr = ByteArray(size)
            // A null array flips the starting value against size and moves the offset forward one
            // place.
            if (bytes == null) {
                value = -value + size
                offset++
            }
            var i = 0
            while (true) {
                val next = i + 1
                bArr[i] = value.toByte()
                if (next == size) {
                    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    return java.lang.String(bArr, 0).toString()
                }
                value = -bytes!![offset] + value
                offset++
                i = next
            }
        }
    }
}
