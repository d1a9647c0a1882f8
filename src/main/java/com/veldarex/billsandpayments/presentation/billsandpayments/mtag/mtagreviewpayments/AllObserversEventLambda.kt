/*
 * Handles one event from the MTag review-payments view model as a two-argument suspend lambda.
 * create makes a copy that holds the event, and invoke builds that copy and runs its invokeSuspend
 * straight away. invokeSuspend responds to ShowSuccessDialog by showing a payment success bottom
 * sheet. The sheet's callback plays the fragment's out animation and then navigates to the
 * dashboard container. Step counters live in the companion and are shared by every instance; each
 * update keeps them in the range 0 to 127. The companion also has decode, which builds a string
 * through reflectively resolved helpers and buildName; in this file it is called only when
 * invokeSuspend runs with a label other than 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "DEPRECATION")

package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The arity 2 passed to SuspendLambda matches Function2, whose arguments are the event and the
 * continuation; every copy made by create reuses the same fragment.
 */
internal class AllObserversEventLambda internal constructor(
    private val fragment: MTagReviewPaymentsFragment,
    completion: Continuation<in AllObserversEventLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set by create on the new copy; invokeSuspend casts it to MTagReviewPaymentsViewModel.Events.
     */
    private var storedEvents: Any? = null
    /**
     * Only label 0 reaches the event handling; any other value takes the path that builds a
     * message and throws.
     */
    private var label = 0

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedSeed: Int = 212
        private var toggleA = 0
        private var toggleB = 1
        /**
         * Every write to these counters is reduced mod 128. For example, stepState 100 plus 41
         * gives 141, which is stored as 13.
         */
        private var stepState = 0
        private var stepCounter = 1
        /**
         * Substitution table read by decode; each entry is passed through a reflective char helper
         * before it is indexed.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Its code goes through the same helper to produce the key char that decode uses as the
         * grid's row width.
         */
        private var marker: Char = '\u0cf3'

        /**
         * Navigation is deferred to the animation callback, so this returns Unit as soon as the
         * animation is scheduled, before the dashboard is shown.
         */
        private fun showAfterAnimation(fragment: MTagReviewPaymentsFragment): Unit {
            fragment.buildOutAnimation(callback = {
                val step = stepState + 41
                stepCounter = step % 128
                val unit = navigateToDashboard(fragment)
                val after = stepCounter + 55
                stepState = after % 128
                unit
            })
            val step = stepCounter + 105
            stepState = step % 128
            return Unit
        }

        private fun navigateToDashboard(fragment: MTagReviewPaymentsFragment): Unit {
            val step = stepState + 111
            stepCounter = step % 128
            // Both branches navigate to dashboardFragmentContainer; the parity of step only
            // decides whether the explicit null argument is passed.
            if (step % 2 == 0) {
                fragment.navigate(R.id.dashboardFragmentContainer, null)
            } else {
                fragment.navigate(R.id.dashboardFragmentContainer)
            }
            return Unit
        }

        // Decodes a character block with the reflectively resolved key and table, storing the result in out[0].
        private fun decode(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // The index, row and column fields of state are read and written here and are also
            // passed to the reflective helpers.
            val state = ParsedFields()
            var table = charTable
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (position in 0 until size) {
                    val c = table[position]
                    val decodedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The helper is first looked up by id. When nothing is found, it is
                        // resolved with a name from buildName and a single Int parameter type.
                        var method = MethodLookup.lookup(1367257159)
                        if (method == null) {
                            val nameStart = Drawable.resolveOpacity(0, 0) + 320
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val seedChar = (Color.blue(0) + 3213).toChar()
                            val first = encodedBytes[2]
                            val next = (first + 1).toByte()
                            method = MethodLookup.resolve(nameStart, nameLength, seedChar, -283978279, false,
                                buildName(next.toShort(), next, (-first).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = decodedChar
                }
                val step = toggleB + 89
                toggleA = step % 128
                table = decodedTable
            }
            // The key char's code is the grid stride, so a table position is row times key plus
            // column.
            val keyChar: Char = try {
                val args = arrayOf<Any?>(marker.code)
                var method = MethodLookup.lookup(1367257159)
                if (method == null) {
                    val nameStart = 319 - TextUtils.indexOf("", '0', 0)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                    val seedChar = (MotionEvent.axisFromString("") + 3214).toChar()
                    val first = encodedBytes[2]
                    val next = (first + 1).toByte()
                    method = MethodLookup.resolve(nameStart, nameLength, seedChar, -283978279, false,
                        buildName(next.toShort(), next, (-first).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner, so only the offset is removed. For
            // length 5, pairEnd is 4 and decoded[4] is encoded[4] minus offset.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (encoded[pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                val step = toggleA + 33
                toggleB = step % 128
                if (step % 2 == 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                // Handles the pairs (index, index + 1) up to pairEnd.
                while (state.index < pairEnd) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // When both chars in a pair are the same, each one just has the offset
                    // subtracted and the table is not used.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - offset).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - offset).toChar()
                    } else {
                        // Otherwise a helper receives state and the key code. Comparing its result
                        // with secondColumn picks one of three cases.
                        val lookupResult: Int = try {
                            val args = arrayOf<Any?>(state, state, keyChar.code, state, state, keyChar.code,
                                state, state, keyChar.code, state, state, keyChar.code, state)
                            var method = MethodLookup.lookup(-171403031)
                            if (method == null) {
                                val nameStart = 111 - TextUtils.lastIndexOf("", '0', 0)
                                val nameLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val seedChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                val first = (encodedBytes[2] + 1).toByte()
                                val second = first
                                method = MethodLookup.resolve(nameStart, nameLength, seedChar, 1269103991, false,
                                    buildName(first.toShort(), second, (second + 3).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (lookupResult == state.secondColumn) {
                            val branchStep = toggleA + 55
                            toggleB = branchStep % 128
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state)
                                var method = MethodLookup.lookup(-269196218)
                                if (method == null) {
                                    val nameStart = 302 - (ViewConfiguration.getTouchSlop() shr 8)
                                    val nameLength = 6 - View.combineMeasuredStates(0, 0)
                                    val seedChar = (17106 - ExpandableListView.getPackedPositionType(0L)).toChar()
                                    val first = (encodedBytes[2] + 1).toByte()
                                    val second = first
                                    method = MethodLookup.resolve(nameStart, nameLength, seedChar, 1368916440, false,
                                        buildName(first.toShort(), second, second.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The second char keeps its own row and column; only the first index
                            // comes from the helper.
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val branchStep = toggleB + 93
                            toggleA = branchStep % 128
                            // In the same row, each column moves one step left with wrap-around.
                            // With key 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                            state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                            val firstIndex = state.firstRow * keyChar.code + state.firstColumn
                            val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                            val afterStep = toggleB + 5
                            toggleA = afterStep % 128
                        } else {
                            // With different rows and columns, the two chars swap columns. With
                            // key 5, (row 1, col 3) and (row 2, col 0) become indexes 1*5+0 = 5
                            // and 2*5+3 = 13.
                            val firstIndex = state.firstRow * keyChar.code + state.secondColumn
                            val secondIndex = state.secondRow * keyChar.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR is applied to every position, including the odd tail and equal pairs.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The caller reads the result from out[0], which acts as an out parameter.
            out[0] = String(decoded)
        }

        // Builds a method name from the encoded byte deltas.
        private fun buildName(start: Short, count: Byte, base: Int): String {
            // Each output byte is a running sum. With base 0 and deltas 3 and -2, the bytes are
            // 120, 123 and 121.
            var value = 120 - base
            // Reading starts at start*2+4; for example, start 1 reads from index 6.
            var position = start * 2 + 4
            val source = encodedBytes
            // The first byte is written before any delta is read, so last + 1 bytes use last
            // deltas.
            val last = count * 3
            val output = ByteArray(last + 1)
            var written = -1
            if (source == null) {
                var next = position
                next++
                written = -1
                value = position + last
                position = next
            }
            while (true) {
                written++
                output[written] = value.toByte()
                if (written == last) {
                    // Masking with 0xFF turns each byte into a char from 0 to 255 rather than a
                    // sign-extended value.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xFF).toChar() })
                }
                val delta = source[position]
                position++
                value = delta + value
            }
        }
    }

    /**
     * Runs the body of the suspend lambda. It completes in a single call and returns Unit rather
     * than suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = stepCounter + 89
        stepState = step % 128
        if (label == 0) {
            val innerStep = stepCounter + 57
            stepState = innerStep % 128
            val parity = innerStep % 2
            // Rethrows any failure carried in result before the event is used.
            result.getOrThrow()
            val events = storedEvents as MTagReviewPaymentsViewModel.Events
            if (parity != 0) {
                throw NullPointerException()
            }
            // Only ShowSuccessDialog is handled; any other event returns Unit with no effect.
            when (events) {
                is MTagReviewPaymentsViewModel.Events.ShowSuccessDialog -> {
                    // Keeps the rest of the model and replaces labelAmountSent with the localized
                    // string.
                    val model = events.model.copy(labelAmountSent = fragment.getString(R.string.amount_sent))
                    val fragment = fragment
                    // The callback runs when the dialog calls it and starts the out animation
                    // followed by dashboard navigation.
                    val dialog = PaymentSuccessDialogFragment.display(model) {
                        val dialogStep = stepState + 19
                        stepCounter = dialogStep % 128
                        val unit = showAfterAnimation(fragment)
                        val afterStep = stepState + 109
                        stepCounter = afterStep % 128
                        unit
                    } as BottomSheetDialogFragment
                    // Showing the dialog on the child fragment manager ties its lifetime to this
                    // fragment.
                    dialog.show(this.fragment.childFragmentManager)
                }
            }
            return Unit
        }
        // For any label other than 0, the message is built by decode, with its length and offset
        // computed from platform calls.
        val encoded = charArrayOf()
        val minVolume = AudioTrack.getMinVolume()
        val length = 47 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val offset = (88 - ExpandableListView.getPackedPositionChild(0L)).toByte()
        val out = arrayOfNulls<Any?>(1)
        decode(encoded, length, offset, out)
        // The decoded message is interned before it is thrown.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Function2 bridge: casts the untyped arguments and passes them to the typed invoke below.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stepState + 27
        stepCounter = step % 128
        val value = invoke(p1 as MTagReviewPaymentsViewModel.Events, p2 as Continuation<Unit>)
        val after = stepState + 1
        stepCounter = after % 128
        return value
    }

    /**
     * A fresh copy is created for each event, so this instance's storedEvents is never changed;
     * the copy's invokeSuspend result is returned.
     */
    fun invoke(events: MTagReviewPaymentsViewModel.Events, continuation: Continuation<Unit>): Any? {
        val step = stepState + 101
        stepCounter = step % 128
        val lambda = create(events, continuation) as AllObserversEventLambda
        if (step % 2 == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The copy shares the fragment, uses completion as its continuation and starts with label
        // 0.
        val lambda = AllObserversEventLambda(fragment, completion as Continuation<Any?>)
        lambda.storedEvents = value
        val step = stepCounter + 97
        stepState = step % 128
        if (step % 2 != 0) {
            val failure = 53 / 0
        }
        return lambda
    }
}
