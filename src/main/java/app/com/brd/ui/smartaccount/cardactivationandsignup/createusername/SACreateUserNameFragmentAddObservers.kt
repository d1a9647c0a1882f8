/*
 * Reacts to each view-model event delivered to the create-username screen, run as a two-argument
 * suspend lambda. invoke builds a fresh instance through create, which stores the event, and then
 * runs invokeSuspend from state 0. In that state an OK dialog is shown for ShowErrorMessage
 * events, and every other event is ignored. Any other label raises IllegalStateException with a
 * message built by the companion's decode. decode rebuilds a character grid and its width through
 * reflectively resolved methods, remaps character pairs through that grid and XORs each char with
 * 0x359a; methodName supplies the names for those reflective lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.smartaccount.cardactivationandsignup.createusername

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.ParsedFields

/*
  Handles the view-model events observed in SACreateUserNameFragment.addObservers
 */

internal class SACreateUserNameFragmentAddObservers(
    private val fragment: SACreateUserNameFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<BaseViewModel.BaseEvent?, Continuation<Unit>, Any?> {

    /**
     * Set only by create on the new instance, and read once in state 0 as the event to handle.
     */
    private var event: Any? = null
    /**
     * Resume state of the lambda. Nothing in this class changes it, so each instance runs state 0
     * once and then finishes.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows a failure passed into the continuation before any event is handled;
                // invoke always passes success, so this returns normally there.
                result.getOrThrow()
                var evt = event as BaseViewModel.BaseEvent?
                when (evt) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK callback is empty, so dismissing the dialog has no further
                        // effect.
                        val dlg = DialogBox.ok(evt.msg) { }
                        // Uses the fragment's child manager, so the dialog belongs to this
                        // fragment rather than to its host activity.
                        dlg.show(fragment.childFragmentManager)
                    }
                    else -> Unit
                }
            }
            else -> {
                // Reached only when label is not 0. The message text is produced at throw time by
                // decode and interned.
                throw IllegalStateException(
                    decode(
                        charArrayOf(),
                        47 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 80).toByte()
                    ).intern()
                )
            }
        }

        // Returning Unit rather than a suspension marker tells the coroutine machinery the lambda
        // finished synchronously.
        return Unit
    }

    /**
     * Entry point for each emitted event. Routing through create gives every event its own
     * instance, so one event never overwrites another's stored value.
     */
    override fun invoke(event: BaseViewModel.BaseEvent?, continuation: Continuation<Unit>): Any? {
        // Starts at label 0 with a success result, so the getOrThrow check in invokeSuspend
        // passes.
        return (create(event, continuation) as SACreateUserNameFragmentAddObservers).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same fragment; the completion is cast to match the
        // constructor's parameter type.
        val res = SACreateUserNameFragmentAddObservers(fragment, completion as (Continuation<Any?>?))
        res.event = value
        return res
    }

    private companion object {
        // Encoded lookup table for decode(); each entry is decoded through reflection before use
        private val keyTable = charArrayOf()
        /**
         * Passed through the same reflective method as the table entries; the char code that comes
         * back becomes the grid width in decode.
         */
        private const val KEY_SEED = '\u0cf3'
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string: pairwise lookups in the decoded key table, then XOR with 0x359a
        fun decode(encoded: CharArray, length: Int, shift: Byte): String {
            val state = ParsedFields()
            // Builds one char per keyTable entry, each converted by the method cached or resolved
            // under key 1367257159.
            val table = CharArray(keyTable.size) { position ->
                try {
                    // resolve runs only when lookup returns null, so a method already found is
                    // reused.
                    val method = MethodLookup.lookup(1367257159) ?: MethodLookup.resolve(
                        (ViewConfiguration.getTouchSlop() shr 8) + 320,
                        -16777210 - Color.rgb(0, 0, 0),
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        methodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, keyTable[position].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException; rethrowing the
                    // cause surfaces the underlying error instead.
                    throw e.cause ?: e
                }
            }
            // Row length of the grid: a cell at row r and column c lives at table[r * width + c].
            val width = try {
                val method = MethodLookup.lookup(1367257159) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 320,
                    7 - Process.getElapsedCpuTime().sign,
                    (3214 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                    -283978279,
                    false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
                ((method as Method).invoke(null, KEY_SEED.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val out = CharArray(length)
            val end: Int
            // An odd-length input leaves the last char without a partner, so it is only shifted.
            // For length 5, end is 4, out[4] = encoded[4] - shift, and pairs start at 0 and 2.
            if (length % 2 != 0) {
                end = length - 1
                out[end] = encoded[end] - shift.toInt()
            } else {
                end = length
            }
            // When end is 0, as for length 0 or 1, the pair loop is skipped and only the XOR pass
            // runs.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Identical chars in a pair bypass the table and are each just shifted.
                    if (state.firstChar == state.secondChar) {
                        out[state.index] = state.firstChar - shift.toInt()
                        out[state.index + 1] = state.secondChar - shift.toInt()
                    } else {
                        // The reflective call receives state and width; its result is compared
                        // with state.secondColumn to choose which of the three mappings applies.
                        val column = try {
                            val method = MethodLookup.lookup(-171403031) ?: MethodLookup.resolve(
                                112 - TextUtils.indexOf("", "", 0, 0),
                                6 - ExpandableListView.getPackedPositionType(0L),
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                1269103991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width,
                                state, state, width, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first index comes from another reflective method,
                        // and the second is computed directly from secondRow and secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val method = MethodLookup.lookup(-269196218) ?: MethodLookup.resolve(
                                    ExpandableListView.getPackedPositionForChild(0, 0).sign + 303,
                                    7 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17106).toChar(),
                                    1368916440,
                                    false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width,
                                    state, width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: each column moves one step left with wraparound.
                            // Adding width - 1 before the modulo keeps the value non-negative, so
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char keeps its row and takes the
                            // other's column. With width 5, first (1,2) and second (3,4) give
                            // indexes 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            out[state.index] = table[firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair. Because end is even, index + 1 stays below end.
                    state.index += 2
                }
            }
            for (position in 0 until length) {
                // Applied to every position, including a trailing odd char handled before the
                // loop.
                out[position] = (out[position].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds a reflective method name from the running sums of nameBytes
        fun methodName(start: Byte, seed: Short, offset: Byte): String {
            // The first byte is seed + 117; each later byte adds the next nameBytes entry to the
            // running sum.
            var value = seed + 117
            // The result has start * 4 + 1 bytes, so start 0 yields a single byte.
            val last = start * 4
            // Reading in nameBytes begins at offset * 3 + 4.
            var position = offset * 3 + 4
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps modulo 256.
                out[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Read only when another byte is still needed, so a call with start 0 never
                // touches nameBytes.
                val step = nameBytes[position]
                index++
                position++
                value += step
            }
        }
    }
}
